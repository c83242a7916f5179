/*
 * Wraps an inflated summary row whose root is a LinearLayout. bind finds three text views (title,
 * subtitle and value) in that order and returns a holder for them, or throws a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class SummaryBinding3 {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    private SummaryBinding3(LinearLayout rootView, TextView titleText, TextView subtitleText,
            TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SummaryBinding3 bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so if both subtitle and value are missing the message
        // names only the subtitle. The root is cast to LinearLayout only after all three views are
        // found.
        missingId: {
            id = ResourceIds.resSummaryTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.resSummarySubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.resSummaryValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new SummaryBinding3((LinearLayout) rootView, titleText, subtitleText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

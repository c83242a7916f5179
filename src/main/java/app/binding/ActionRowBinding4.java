/*
 * Holds typed references to the views of one row layout: a button, an icon image and three text
 * views, plus its LinearLayout root. Instances come only from bind, which takes a view that
 * already exists, looks up five children by id in a fixed order and passes them to the private
 * constructor. Each reference is a final field set once, so an instance reflects the view tree as
 * it was when bound.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * ボタン・画像・テキストを含むAndroidレイアウトをバインディングするためのクラスです。
 */
public final class ActionRowBinding4 {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final AppCompatTextView tertiaryText;

    /**
     * This is the same object as container, because bind passes the cast rootView for both
     * arguments, so getRoot() and container are one LinearLayout.
     */
    private final @NonNull LinearLayout root;

    private ActionRowBinding4(
            @NonNull LinearLayout root,
            @NonNull AppCompatButton actionButton,
            @NonNull LinearLayout container,
            @NonNull ImageView iconImage,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText,
            @NonNull AppCompatTextView tertiaryText) {
        this.root = root;
        this.actionButton = actionButton;
        this.container = container;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionRowBinding4 bind(@NonNull View rootView) {
        // id always holds the resource id tried most recently. When a lookup returns null and
        // breaks out of the labeled block, the exception after the block therefore names that
        // view. Only the first missing view is reported.
        int id;
        missingId: {
            id = ResourceIds.actionRowActionButton;
            // findChildViewById searches the children of rootView, not rootView itself. That is
            // why the root reaches the container field by a cast and not by a lookup.
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // ルートビュー自身もコンテナとして保持する
            LinearLayout container = (LinearLayout) rootView;

            id = ResourceIds.actionRowIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.actionRowPrimaryText;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ResourceIds.actionRowSecondaryText;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ResourceIds.actionRowTertiaryText;
            AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            // container is passed twice, once as root and once as container. A rootView that is
            // not a LinearLayout fails at the earlier cast with a ClassCastException, not with the
            // missing-view exception.
            return new ActionRowBinding4(container, actionButton, container, iconImage, primaryText,
                    secondaryText, tertiaryText);
        }
        // This line is reached only through a break. Example: the button and icon are found but
        // the primary text is not, so id holds ResourceIds.actionRowPrimaryText. getResourceName
        // turns it into its full resource name, which is appended to the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}

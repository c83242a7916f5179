/*
 * Gives typed access to a sheet whose root is a RelativeLayout holding two buttons, an icon and
 * three text labels. inflate builds the layout resource and passes the new view to bind. bind
 * finds each required child and either returns a filled instance or throws, naming the first child
 * it could not find. Every field is final and set once by the private constructor, so bind and
 * inflate are the only ways to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class ButtonsSheetBinding {
    public final AppCompatButton buttonOne;

    public final AppCompatButton buttonTwo;

    public final ImageView icon;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    /**
     * The same view that was passed to bind, cast to RelativeLayout and exposed through getRoot.
     */
    private final RelativeLayout rootView;

    private ButtonsSheetBinding(RelativeLayout relativeLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.buttonOne = appCompatButton;
        this.buttonTwo = appCompatButton2;
        this.icon = imageView;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
    }

    /**
     * Checks the six children in a fixed order and stops at the first absent one, storing its ID
     * in i for the single throw below. For example, if both the icon and the second label are
     * missing, the message names buttonsIcon, because the icon is checked earlier. A root that is
     * not a RelativeLayout fails with ClassCastException, but only after all six children are
     * found.
     */
    public static ButtonsSheetBinding bind(View view) {
        int i;
        // findChildViewById searches the descendants of view, not view itself, and returns null
        // when no child has the ID.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, AppIds.primaryButton);
        if (appCompatButton != null) {
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, AppIds.secondaryButton);
            if (appCompatButton2 != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, AppIds.buttonsIcon);
                if (imageView != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, AppIds.buttonsLabelOne);
                    if (textView != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, AppIds.buttonsLabelTwo);
                        if (textView2 != null) {
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, AppIds.buttonsLabelThree);
                            if (textView3 != null) {
                                return new ButtonsSheetBinding((RelativeLayout) view, appCompatButton, appCompatButton2, imageView, textView, textView2, textView3);
                            }
                            i = AppIds.buttonsLabelThree;
                        } else {
                            i = AppIds.buttonsLabelTwo;
                        }
                    } else {
                        i = AppIds.buttonsLabelOne;
                    }
                } else {
                    i = AppIds.buttonsIcon;
                }
            } else {
                i = AppIds.secondaryButton;
            }
        } else {
            i = AppIds.primaryButton;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ButtonsSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without attaching
        // the view. The view is added only when attachToParent is true, and then viewGroup must
        // not be null.
        View inflate = layoutInflater.inflate(AppLayouts.buttons, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Wraps an already-inflated view tree whose root is a LinearLayout and exposes its guideline, two
 * buttons, two icons and two auto-fitting text views as final fields. The static bind method is
 * the only way to build an instance. It looks each child up by id in a fixed order, and the first
 * lookup that comes back null ends the chain with a NullPointerException naming that id. Nothing
 * is inflated here: the caller owns the tree and passes its root in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;

import app.resources.R;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

public final class ButtonsBinding {
    private final LinearLayout rootLayout;
    public final Guideline guideline;
    public final AppCompatButton edit;
    public final AppCompatButton cancel;
    public final LinearLayout content;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final AutofitTextView titleText;
    public final AutofitTextView subtitleText;

    /**
     * The constructor is private, so bind is its only caller. Arguments are positional, and
     * several share a type (the two buttons, the two icons, the two text views), so passing two of
     * them in swapped places would still compile and bind the wrong views.
     */
    private ButtonsBinding(LinearLayout rootLayout, Guideline guideline, AppCompatButton edit, AppCompatButton cancel, LinearLayout content, ImageView iconLeft, ImageView iconRight, AutofitTextView titleText, AutofitTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.edit = edit;
        this.cancel = cancel;
        this.content = content;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ButtonsBinding bind(View rootView) {
        // id is reassigned just before each lookup and never after one fails, so when a null check
        // falls through to the throw, id names the view that was absent. For example, with
        // icon_right missing, id holds R.id.icon_right at the throw.
        int id;
        id = R.id.guideline;
        Guideline _guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (_guideline != null) {
            // The view with id primary_button ends up in the edit field, and the one with id
            // secondary_button ends up in cancel. Callers see only the field names, not the ids.
            id = R.id.primary_button;
            AppCompatButton _primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (_primaryButton != null) {
                id = R.id.secondary_button;
                AppCompatButton _secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (_secondaryButton != null) {
                    // The root itself is cast here, not looked up, so content and rootLayout are
                    // the same object. A root that is not a LinearLayout throws ClassCastException
                    // here, not the missing-view message, and only after the guideline and both
                    // buttons were found.
                    LinearLayout _buttonContainer = (LinearLayout) rootView;
                    id = R.id.icon_left;
                    ImageView _iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (_iconLeft != null) {
                        id = R.id.icon_right;
                        ImageView _iconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (_iconRight != null) {
                            id = R.id.autofit_title;
                            AutofitTextView _titleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                            if (_titleText != null) {
                                id = R.id.autofit_subtitle;
                                AutofitTextView _subtitleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
                                if (_subtitleText != null) {
                                    return new ButtonsBinding((LinearLayout) rootView, _guideline, _primaryButton,
                                            _secondaryButton, _buttonContainer, _iconLeft, _iconRight, _titleText,
                                            _subtitleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message. It throws Resources.NotFoundException instead if the id cannot be resolved, and
        // that exception would replace the missing-view error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

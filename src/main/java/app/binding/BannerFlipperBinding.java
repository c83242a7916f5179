/*
 * Binds a layout whose root view is itself a ViewFlipper: bind rejects a null view, casts it (a
 * root of another class throws ClassCastException), and stores that one object as both the private
 * root and the public flipper field.
 */
package app.binding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

public final class BannerFlipperBinding {
    @NonNull
    private final ViewFlipper rootView;

    @NonNull
    public final ViewFlipper flipper;

    private BannerFlipperBinding(ViewFlipper rootView, ViewFlipper flipper) {
        this.rootView = rootView;
        this.flipper = flipper;
    }

    @NonNull
    public static BannerFlipperBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ViewFlipper flipper = (ViewFlipper)rootView;

        return new BannerFlipperBinding((ViewFlipper) rootView, flipper);
    }
}

package animation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * The animation settings the app's screens share: one interpolator for their entry slides.
 */
public final class AnimationConfig {

    private static final AnimationConfig INSTANCE = new AnimationConfig();

    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private AnimationConfig() {
    }

    public static AnimationConfig getInstance() {
        return INSTANCE;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }
}

package ui;

import android.view.animation.Interpolator;

/**
 * A damped oscillation: the value swings around 1 with the given frequency while the swing
 * shrinks with the given amplitude (the smaller, the faster it settles). Used to shake a notice.
 */
public class ShakeInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public ShakeInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}

package app.ads;

import android.view.animation.Interpolator;

/**
 * Interpolator for {@code y = 1 - exp(-x / amplitude) * cos(frequency * x)}
 * amplitude controls the rate of the decay
 * frequency controls the speed of the oscillation
 */
public final class DampedOscillationInterpolator implements Interpolator {
    public double amplitude = 1.0d;
    public double frequency = 10.0d;

    public DampedOscillationInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float x) {
        // For x = 0, decay is -1 and the output is 0.
        double decay = -1.0d * Math.pow(Math.E, -x / this.amplitude);
        // Overshoots 1 before settling; with the defaults, x = 1 gives about 1.31.
        return (float) (Math.cos(this.frequency * x) * decay + 1.0d);
    }
}

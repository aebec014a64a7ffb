/*
 * Keeps one shared instance of each of several standard Android interpolators. Also maps a
 * fraction within a sub-range of an animation onto a value range, pinned to the end values outside
 * that sub-range.
 */
package app.animation;

import util.Numbers;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class InterpolatorHelper {
    /**
     * Each interpolator is created once when the class loads and is shared by every caller.
     */
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction)
            return startValue;
        if (fraction >= endFraction)
            return endValue;
        // The fraction is rescaled to 0..1 inside the sub-range before being passed on:
        // startFraction 0.2, endFraction 0.6 and fraction 0.4 give (0.4 - 0.2) / (0.6 - 0.2) =
        // 0.5. The early returns above mean this line is reached only when startFraction <
        // endFraction, so equal or reversed bounds never divide by zero.
        return Numbers.interpolate(endValue, startValue, (fraction - startFraction) / (endFraction - startFraction), startValue);
    }

}

/*
 * A single stateless linear interpolation whose argument order puts the end value first.
 */
package util

object Numbers {
    /**
     * (a - b) * fraction + base; interpolate(end, start, fraction, start) runs from start to end.
     */
    @JvmStatic
    fun interpolate(a: Float, b: Float, fraction: Float, base: Float): Float = (a - b) * fraction + base
}

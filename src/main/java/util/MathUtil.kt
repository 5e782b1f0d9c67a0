package util

object MathUtil {
    /** Maps value from the range [fromLow, fromHigh] linearly onto [toLow, toHigh]; values outside extrapolate. */
    fun mapRange(value: Double, fromLow: Double, fromHigh: Double, toLow: Double, toHigh: Double): Double {
        return toLow + (value - fromLow) / (fromHigh - fromLow) * (toHigh - toLow)
    }
}

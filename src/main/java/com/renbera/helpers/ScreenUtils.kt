package com.renbera.helpers

import android.content.Context
import kotlin.math.roundToInt

/**
 * Screen measures.
 */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = (dp * (context?.resources?.displayMetrics?.density ?: 1f)).roundToInt()
}

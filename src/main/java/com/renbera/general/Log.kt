package com.renbera.general

/**
 * The app's debug log; debug lines only when BuildConfig.ENABLE_DEBUG_LOG is set.
 */
object Log {
    @JvmStatic
    fun d(tag: String, msg: String?) {
        // Debug lines are skipped entirely unless the build flag is set; a null message is logged
        // as empty.
        if (BuildConfig.ENABLE_DEBUG_LOG) android.util.Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        // Errors are logged in every build.
        android.util.Log.e(tag, msg ?: "")
    }
}

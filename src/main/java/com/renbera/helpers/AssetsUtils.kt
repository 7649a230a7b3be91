/*
 * Reads a text file from the app's assets into one string. It returns null when opening or reading
 * fails with an IOException, which is logged.
 */
package com.renbera.helpers

import android.app.Activity

import com.renbera.general.CommonUtilities

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class AssetsUtils {


    companion object {
        @JvmStatic
        fun getHtmlFromAsset(activity: Activity, fileName: String? = ""): String? {
            val buf = StringBuilder()

            var inputStream: InputStream? = null

            try {
                inputStream = activity.getAssets()!!.open(fileName!!)
                if (inputStream != null) {
                    val reader = BufferedReader(InputStreamReader(inputStream))

                    var str: String?
                    while (reader.readLine().also { str = it } != null) {
                        buf.append(str)

                    }
                    return buf.toString()
                }
            } catch (e: IOException) {
                CommonUtilities.logException(e)
            }
            return null
        }
    }
}

/*
 * Sends the app's diagnostic messages to the Android device log under one tag: plain messages at
 * info level and exceptions at error level. logExceptionToLocalAndInsightOps first passes an
 * exception to CommonUtilities.logException and then writes its stack trace here. The other
 * helpers each build one text line and pass it to logToInsightOps. Call setContext before
 * logDiagnosticsToInsightOps, because until then the package name in that line prints as null.
 */
package com.renbera.general

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.renbera.helpers.messaging.Message

/**
 * The app's diagnostic log. The remote log service (InsightOps) can't be had here, so its lines go to
 * the device log under the tag INSIGHT_OPS.
 */
class LogUtils {
    companion object {
        private const val TAG = "INSIGHT_OPS"
        /**
         * Holds the application context rather than the caller's, so this static field doesn't
         * keep a single screen alive.
         */
        private var context: Context? = null

        @JvmStatic
        fun setContext(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun logToInsightOps(message: String) {
            android.util.Log.i(TAG, message)
        }

        @JvmStatic
        fun logException(e: Throwable, source: Any?) {
            // The line starts with the source's simple class name, so a null source prints as
            // "null: " followed by the stack trace.
            android.util.Log.e(TAG, "${source?.javaClass?.simpleName}: ${android.util.Log.getStackTraceString(e)}")
        }

        @JvmStatic
        fun logExceptionToLocalAndInsightOps(e: Throwable?, source: Any?) {
            // A null throwable is dropped without logging anything.
            if (e == null) return
            CommonUtilities.logException(e)
            logException(e, source)
        }

        /**
         * Kotlin callers use the extension form, as in e.logExceptionToLocalAndInsightOps(this);
         * Java sees it under the JVM name logThrowableToLocalAndInsightOps.
         */
        @JvmName("logThrowableToLocalAndInsightOps")
        fun Throwable?.logExceptionToLocalAndInsightOps(source: Any?) = logExceptionToLocalAndInsightOps(this, source)

        @JvmStatic
        fun logDiagnosticsToInsightOps(message: String, email: String) {
            logToInsightOps("Diagnostics from $email (${context?.packageName}): $message")
        }

        @JvmStatic
        fun logFirebaseRemoteMessage(remoteMessage: RemoteMessage, tag: String, message: String) {
            logToInsightOps("$tag: $message ${remoteMessage.data}")
        }

        @JvmStatic
        fun logPushNotification(pushMessage: Message, tag: String, message: String) {
            logToInsightOps("$tag: $message $pushMessage")
        }
    }
}

package com.renbera.general

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.renbera.general.appsetup.LaunchActivity
import com.renbera.helpers.DotVersion
import java.util.GregorianCalendar
import org.apache.commons.text.StringEscapeUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Common logic
 */
object CommonUtilities
{
	private const val KEY_RESTART_INTENTS = "key_restart_intents"

	private const val EXTRA_MESSAGE = "message"

	@JvmStatic
	fun logException(e: Throwable)
	{
		// TODO: get this app id from somewhere else
		logException(e, BuildConfig.APP_ID.toString())
	}

	@JvmStatic
	fun logException(e: Throwable, appId: String?)
	{
		// In edge cases, the app context may not be set.
		try {
			// Without an app context the log call below could fail, so logging is skipped rather
			// than risking a crash while handling another error.
			if (Aware3Application.getAppContext() == null)
			{
				return
			}
		} catch (e1: Exception) {
			// getAppContext() can throw an exception if not set
			return
		}
		val jsonObject = JSONObject()
		try
		{
			jsonObject.put("app_id", appId ?: "unknown")
			jsonObject.put("AppVersion", DotVersion(BuildConfig.VERSION_NAME).version)
			jsonObject.put("AppBuild", BuildConfig.VERSION_CODE)
			jsonObject.put("OSVersion", Build.VERSION.RELEASE)
			jsonObject.put("StackTrace", android.util.Log.getStackTraceString(e))
			Log.e("ANDROID_LOGGING", jsonObject.toString())
		} catch (jsonException: JSONException)
		{
			// Falls back to the bare stack trace so the exception is still logged if building the
			// JSON fails.
			Log.e("ANDROID_LOGGING", "Exception generated: " + android.util.Log.getStackTraceString(e))
		}
	}

	fun triggerAppRestart(context: Context)
	{
		triggerAppRestart(context, getRestartIntent(context))
	}

	private fun triggerAppRestart(context: Context, vararg nextIntents: Intent)
	{
		val intent = Intent(context, LaunchActivity::class.java)
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		// The next intents ride along as a parcelable list under KEY_RESTART_INTENTS for
		// LaunchActivity to read.
		intent.putParcelableArrayListExtra(KEY_RESTART_INTENTS, ArrayList(nextIntents.asList()))
		context.startActivity(intent)
		if (context is Activity)
		{
			context.finish()
		}

		// Kills the whole process after the launch request so the restart begins from a fresh
		// process and not the old state.
		Runtime.getRuntime().exit(0)
	}

	private fun getRestartIntent(context: Context): Intent
	{
		val packageName = context.packageName
		// Throws when the package has no launchable activity, which stops the restart.
		val defaultIntent = context.packageManager.getLaunchIntentForPackage(packageName)
			?: throw IllegalStateException("Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?")
		// CLEAR_TASK with NEW_TASK drops the existing back stack so the app opens on its entry
		// screen.
		defaultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
		return defaultIntent
	}

	fun getLauncherClassName(context: Context): String?
	{
		val pm: PackageManager = context.packageManager
		//create the intent with default action and category
		val mainIntent = Intent(Intent.ACTION_MAIN)
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
		//so now the queryIntentActivities should return only the apps that do this.
		val activities = pm.queryIntentActivities(mainIntent, 0)
		for (app in activities) {
			// Package names are compared ignoring case; the first launcher activity of this
			// package wins, and null means none.
			if (app.activityInfo.applicationInfo.packageName.equals(context.packageName, true)) {
				return app.activityInfo.name
			}
		}
		return null
	}

	/**
	 * Given a string which may contain HTML; strip all the tags from it and unescape entities.
	 */
	@JvmStatic
	fun stripHtml(text: String?): String
	{
		// Throws on null input. Removes anything shaped like a tag before unescaping, so an
		// escaped "&lt;b&gt;" survives as literal "<b>".
		val html = text!!.replace(Regex("<[^>]+>"), "")
		return StringEscapeUtils.unescapeHtml4(html)
	}
	
	@JvmStatic
	fun isEmulator(context: Context): Boolean {
		val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
		var emu: Boolean

		// Any one of these checks marks the device an emulator; a missing ANDROID_ID also counts.
		emu = Build.PRODUCT.contains("sdk")
		emu = emu or Build.HARDWARE.contains("ranchu")
		emu = emu or Build.HARDWARE.contains("goldfish")
		emu = emu or (deviceId == null)

		return emu
	}
	
	fun getTimeZoneOffset(): String
	{
		val calendar = GregorianCalendar()
		val tz = calendar.timeZone
		// Raw offset ignores daylight saving; for example UTC-5 gives -18000000 ms, returned as
		// "-300".
		val offset = tz.rawOffset / 1000 / 60 // offset in minuts
		return offset.toString()
	}
}

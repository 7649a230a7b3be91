package com.renbera

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.database.FirebaseDatabase
import com.renbera.general.Aware3Application
import com.renbera.general.base.BaseActivity
import com.renbera.helpers.messaging.MessageReceiver
import com.renbera.helpers.sharedpreferences.SharedPrefsHelperImpl
import com.renbera.stubs.PlatformServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the app as its host does: the manifest's Application and launcher, against the replacement
 * platform server, following each screen that the app starts.
 */
object AppHost {
    /**
     * Started once, when the object is first used, and shared by every test in the run; reset()
     * reseeds it instead of starting another.
     */
    val server: PlatformServer = PlatformServer.start()

    /** Fresh server state and device: seed data, no stored preferences, a device id. */
    fun reset() {
        // The system property must name the seed data directory. Without it Path.of gets null and
        // throws before any test runs.
        server.seed(Path.of(System.getProperty("stub.server.data")))
        FirebaseDatabase.reset()
        // A fixed ANDROID_ID, so every test starts on the same device identity.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // The device's browser, which AppAuth looks for
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "host.browser"; signatures = arrayOf(Signature("00")); applicationInfo = ApplicationInfo().apply { packageName = "host.browser" }
        })
        // AppAuth looks for a browser by querying for a browsable http view. This entry answers
        // that query, and the installed package above backs it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "host.browser"; name = "host.browser.Browser" }
                filter = IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") }
            })
    }

    /**
     * Goes past the school sign-in gate: if it asks to sign in, does the browser's part (signs in at the
     * accounts service as [login] and hands its redirect back to the app); returns the screen it goes on to.
     */
    fun signIn(gate: Activity, login: String = "parent"): Activity? {
        var intent: Intent? = null
        // Waits for whatever the gate starts. If nothing starts within the wait, intent stays null
        // and the next line returns null.
        waitFor { intent = shadowOf(app).nextStartedActivity; intent != null }
        // Any start other than AppAuth's management activity means no sign-in was asked for, so
        // that screen is simply started.
        if (intent?.component?.className != AuthorizationManagementActivity::class.java.name) return intent?.let { start(it) }
        val browser = intent!!.getParcelableExtra<Intent>("authIntent")!!
        // Appends with "&", so the authorization URL must already carry a query string.
        val page = URL(browser.data.toString() + "&login=" + login).openConnection() as HttpURLConnection
        // The redirect back to the app is read from its Location header, so it must not be
        // followed.
        page.instanceFollowRedirects = false
        val redirect = Uri.parse(page.getHeaderField("Location"))
        val flow = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, intent).setup()
        // Drops the browser start that setup() just recorded, so next() does not try to start it.
        shadowOf(app).nextStartedActivity
        flow.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, redirect))
        // If the response did not finish the flow right away, a pause and resume lets the activity
        // handle it in onResume.
        if (!flow.get().isFinishing) flow.pause().resume()
        // Results are not delivered between Robolectric activities, so the flow's result is passed
        // to the gate by hand.
        shadowOf(gate).receiveResult(intent, shadowOf(flow.get()).resultCode, shadowOf(flow.get()).resultIntent)
        return next()
    }

    /**
     * A getter, so every call sees the current test's application.
     */
    val app: Aware3Application get() = ApplicationProvider.getApplicationContext()

    /** Gives this device the seed's user, as if it had made a profile before. */
    fun withProfile() {
        val device = SharedPrefsHelperImpl(app).deviceIdentifier
        // Moves the seed user from its seed device to this device. A second call before reset()
        // throws, because the seed key is already gone.
        val user = server.usersByDevice.remove("seed-device-1")!!
        user.addProperty("identifier", device)
        server.usersByDevice[device] = user
    }

    /** Runs the main looper, with the app's background work, until the condition holds (or the time passes). */
    fun waitFor(millis: Long = 20000, condition: () -> Boolean): Boolean {
        // Wall-clock timing. With millis of 0 or less the condition is never checked and the
        // result is false. Callers pass `{ false }` to get a fixed pause.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            // Gives background threads time to post work before the looper idles again.
            Thread.sleep(25)
        }
        return false
    }

    /** Starts the activity that the intent names, as the system would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits for the next screen that the app starts, and starts it (all of them, in order, when it starts several at once). */
    fun next(millis: Long = 20000): Activity? {
        val intents = ArrayList<Intent>()
        // The reversal restores the order in which the app started them, so the last one started
        // is returned. The wait ends on the first batch seen.
        waitFor(millis) { intents.addAll(generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()); intents.isNotEmpty() }
        return intents.map { start(it) }.lastOrNull()
    }

    /** Starts the app from its launcher (or the intent given, as a notification does) and follows it to the screen it settles on. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity {
        val launchScreen = start(intent)
        // The first step waits the full 20 s. Later screens get 1.5 s each, and the chain ends at
        // the first screen that starts nothing more.
        var screen = next() ?: return launchScreen
        while (true) screen = next(1500) ?: return screen
    }

    /** The drawer's header row of the screen (profile, home, the inbox's bell, the chat button), as the drawer shows it. */
    fun drawerHeader(screen: Activity): View {
        val list = (screen as BaseActivity<*, *>).getNavigationList()!!
        // Group 0 is the header row. A null convertView has the adapter build the row afresh.
        return list.expandableListAdapter.getGroupView(0, false, null, list)
    }

    /** Delivers a push message with this data to the app's messaging service, as Firebase Messaging does. */
    fun deliver(data: Map<String, String>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // Start flags 0, start id 1.
        Robolectric.buildService(MessageReceiver::class.java, intent).create().startCommand(0, 1)
        // A fixed pause, so work triggered by the message runs before the caller checks.
        waitFor(500) { false }
    }

    /** Whether the app shows a dialog with this text. */
    fun dialogShows(text: String): Boolean = waitFor { dialog()?.window?.decorView?.let { texts(it).contains(text) } == true }

    /** The texts that the screen shows. */
    fun texts(view: View): List<String> = when {
        // A view that is not VISIBLE hides its whole subtree, children included.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are dropped. Order is depth-first, children in index order.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the screen out at the display's size, as a frame would. */
    fun layout(activity: Activity) {
        val root = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        // EXACTLY forces the root to the display size whatever its content asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /** The dialog that the app shows, if any. */
    fun dialog(): android.app.Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun screenshot(activity: Activity, file: File) {
        // Lets pending work settle before the frame is drawn.
        waitFor(1500) { false }
        layout(activity)
        draw(activity.window.decorView, file)
    }

    /** Draws the view, laid out, into a PNG file. */
    fun draw(root: View, file: File) {
        // createBitmap rejects a zero size, so an unlaid view yields a 1×1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

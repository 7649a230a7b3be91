package com.renbera

import android.Manifest
import android.app.NotificationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.GeofencingClient
import com.renbera.general.R
import com.renbera.general.home.HomeActivity
import com.renbera.modules.factsfamily.auth.FactsActivity
import com.renbera.modules.onboarding.OnboardingActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): runs the app from its launcher against the replacement server,
 * prints the screen it reaches and saves it as a PNG (past the first start's welcome, to Home); with -Dtiles="A,B" it taps those Home tiles in
 * turn (a title that is no tile is tapped in Home's drawer), with -Dstub.setup=FILE the server uses that setup in place
 * of the seed, with -Dprofile the device begins as the seed's user, and with -Dpush the
 * app gets a push message whose notification it then taps. A dialog that a screen shows is printed and
 * saved too.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Reset first so the profile, launch and taps below start from the host's initial state.
        AppHost.reset()
        if (System.getProperty("profile") != null) AppHost.withProfile()
        var home = AppHost.launch()
        show(home, "start")
        // A start that lands on the welcome is dismissed first, so later tile taps act on the
        // screen that follows it.
        if (home is OnboardingActivity) {
            println("Tapping \"Not now\" on the welcome")
            home.findViewById<View>(R.id.welcome_dismiss).performClick()
            // If dismissing opens nothing, the run ends here with no tiles tapped and no push
            // delivered.
            home = AppHost.next() ?: return
            show(home, "home")
        }
        // Titles are trimmed and blanks dropped, so -Dtiles="A, ,B" taps A and then B.
        System.getProperty("tiles")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach { title ->
            val tile = (home as? HomeActivity)?.let { scrollTo(it, title); findTile(it.findViewById(R.id.home_tile_recycler_view), title) ?: drawerRow(it, title) }
            // A missing title skips only itself and later titles still run. On a screen other than
            // Home, every title is reported missing.
            if (tile == null) {
                println("No tile titled \"$title\" on ${home.javaClass.simpleName}")
                return@forEach
            }
            tile.performClick()
            // A tile that opens the facts screen is also signed in, and the screen after signing
            // in is printed too.
            AppHost.next()?.let { show(it, title); if (it is FactsActivity) AppHost.signIn(it)?.let { screen -> show(screen, "$title signed in") } }
                ?: println("Tapping \"$title\" opened nothing")
        }
        // Each pair splits at its first "=". A pair without "=" maps the text to itself ("id"
        // gives "id" to "id"), and a value can't contain a comma.
        System.getProperty("push")?.let { push(it.split(",").associate { pair -> pair.substringBefore("=").trim() to pair.substringAfter("=").trim() }) }
    }

    /**
     * Delivers a push message (-Dpush="id=p1,message=Hello,module_id=f1"; a geotargeted one adds lat, lng, radius and end,
     * and the device then enters its geofence), prints the notification it posts and taps it.
     */
    private fun push(data: Map<String, String>) {
        // Location permission is granted before the message arrives, ahead of any geofence it may
        // register.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppHost.deliver(data)
        // Only an id with a registered geofence is entered; any other goes straight to the
        // notification check.
        if (data["id"] in GeofencingClient.registered()) {
            println("Entering the geofence of ${data["id"]}")
            GeofencingClient.enter(AppHost.app, data["id"])
            // The condition never holds, so this only lets pending work run for the full wait.
            AppHost.waitFor(500) { false }
        }
        // Only the last posted notification is tapped.
        val notification = shadowOf(AppHost.app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull()
            ?: return println("The push posted no notification")
        println("Notification: " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + "; tapping it")
        show(AppHost.launch(shadowOf(notification.contentIntent).savedIntent), "push")
    }

    private fun scrollTo(home: HomeActivity, title: String) {
        val index = home.viewModel.features?.indexOfFirst { it.title == title } ?: -1
        // For a title that is not a feature, nothing scrolls and the search sees only rows already
        // laid out.
        if (index < 0) return
        home.findViewById<RecyclerView>(R.id.home_tile_recycler_view).scrollToPosition(index)
        // Layout after scrolling so the tile's view exists before findTile walks the tree.
        AppHost.layout(home)
    }

    /** Opens Home's drawer (printed once), then finds the row with this title, scrolling the drawer's list to each row. */
    private fun drawerRow(home: HomeActivity, title: String): View? {
        val drawer = home.getNavigationDrawer() ?: return null
        // Opened without animation so its rows lay out at once. The drawer screen is saved only
        // when the drawer was closed.
        if (!drawer.isDrawerOpen(android.view.Gravity.END)) drawer.openDrawer(android.view.Gravity.END, false).also { show(home, "drawer") }
        val list = home.getNavigationList()
        for (position in 0 until list.count) {
            list.setSelection(position)
            AppHost.layout(home)
            // The child index counts from the first visible row; a row that isn't laid out is
            // skipped.
            val row = list.getChildAt(position - list.firstVisiblePosition) ?: continue
            // The row is item-clicked here as well as returned to the caller.
            if (findTile(row, title) != null) return row.also { list.performItemClick(it, position, 0) }
        }
        return null
    }

    private fun findTile(view: View, title: String): View? {
        // Returns the text's parent so the click lands on the tile around it; a TextView with no
        // parent view returns itself.
        if (view is android.widget.TextView && view.text.toString() == title) return view.parent as? View ?: view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findTile(view.getChildAt(i), title)?.let { return it }
        return null
    }

    private fun webViews(view: View): List<android.webkit.WebView> = when (view) {
        is android.webkit.WebView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(screen: android.app.Activity, name: String) {
        // Each run of other characters becomes one dash: "Sign in!" saves as "Sign-in-.png".
        val file = File("target/screens/${name.replace(Regex("[^A-Za-z0-9]+"), "-")}.png")
        AppHost.screenshot(screen, file)
        println("Screen: ${screen.javaClass.name}")
        println("Texts: " + AppHost.texts(screen.window.decorView).joinToString(" | "))
        println("Saved: ${file.absolutePath}")
        webViews(screen.window.decorView).forEach { println("Web view loads: " + org.robolectric.Shadows.shadowOf(it).lastLoadedUrl) }
        // Only a dialog whose context chain reaches this screen is drawn, so a dialog left from
        // another screen isn't saved under this name.
        val dialog = AppHost.dialog()?.takeIf { d -> generateSequence(d.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === screen } } ?: return
        val root = dialog.window!!.decorView
        val metrics = screen.resources.displayMetrics
        // AT_MOST lets the dialog take its own size, capped at the display.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        // Every ".png" in the path is replaced: "a.png" becomes "a-dialog.png".
        val dialogFile = File(file.path.replace(".png", "-dialog.png"))
        AppHost.draw(root, dialogFile)
        println("Dialog: " + AppHost.texts(root).joinToString(" | "))
        println("Saved: ${dialogFile.absolutePath}")
    }
}

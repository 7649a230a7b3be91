/*
 * Runs the app's start paths under Robolectric and checks the screen, dialog or intent each one
 * reaches. Each test begins from AppHost.reset(). Where a test needs a different case, it first
 * edits the server's seed setup in place and only then launches, so the launch loads the edited
 * JSON. Tests that need a signed-in user go through home(), which puts the seed's profile on the
 * device before launching. A screen opened by a tap is read from AppHost.next() or from the shadow
 * application's next started intent.
 */
package com.renbera

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import com.renbera.general.R
import com.renbera.general.ScreenshotActivity
import com.renbera.general.appsetup.LaunchActivity
import com.renbera.general.home.HomeActivity
import com.renbera.modules.aboutus.AboutUs
import com.renbera.modules.appsearch.AppSearchActivity
import com.renbera.modules.onboarding.OnboardingActivity
import com.renbera.modules.system.SystemSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: launch, container apps, onboarding, Home, the drawer, the feature header and the boot screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * This comes from AppHost, so every test here edits the same server object, and setUp resets
     * AppHost before each test.
     */
    private val server = AppHost.server
    /**
     * This is re-read on each access, and it throws once setup "0" has been removed, so
     * failedSetupStopsTheApp never reads it after its removal.
     */
    private val setup get() = server.setups["0"]!!.getAsJsonObject("configuration")

    @Before
    fun setUp() = AppHost.reset()

    /**
     * Setting the profile first makes the launch skip onboarding. The cast fails the test if any
     * screen other than Home comes up.
     */
    private fun home(): HomeActivity {
        AppHost.withProfile()
        return AppHost.launch() as HomeActivity
    }

    @Test
    fun launchLoadsSetupProfileTokenAndNotificationsThenShowsHome() {
        val home = home()
        val manager = home.appSetupManager
        assertEquals("u1", manager.currentUser?.endUserId)
        // The token the app stores must map to u1 in the server's token table, which ties the
        // stored token to the profile's user.
        assertEquals("u1", server.tokens[manager.authToken])
        assertTrue(manager.hasUnreadNotifications())
        // This starts LaunchActivity on its own, apart from the launch above, only to read its
        // footer text.
        val launch = AppHost.start(Intent(AppHost.app, LaunchActivity::class.java))
        assertEquals("Powered by Aware3 • 40.11.0", launch.findViewById<TextView>(R.id.poweredByVersion).text.toString())
    }

    @Test
    fun firstLaunchWithoutProfileShowsOnboardingOnceThenHome() {
        // There is no withProfile here, so the first launch has to show onboarding.
        val onboarding = AppHost.launch()
        assertTrue(onboarding is OnboardingActivity)
        onboarding.findViewById<TextView>(R.id.welcome_dismiss).performClick()
        assertTrue(AppHost.next() is HomeActivity)
        // A second launch goes straight to Home, which shows the dismissal is remembered across
        // launches.
        assertTrue(AppHost.launch() is HomeActivity)
    }

    /**
     * Starts LaunchActivity fresh and reports whether a dialog with this text is showing. Each
     * test below changes the seed beforehand so that the launch takes one failure path.
     */
    private fun launchShowsDialog(text: String): Boolean {
        AppHost.start(Intent(AppHost.app, LaunchActivity::class.java))
        return AppHost.dialogShows(text)
    }

    @Test
    fun cancelledAppIsDisabled() {
        setup.addProperty("appStatus", "cancelled")
        assertTrue(launchShowsDialog("App Disabled"))
    }

    @Test
    fun newerSupportedVersionAsksForAnUpdate() {
        // 40.12.0 is above the 40.11.0 that the launch footer shows as the app's version, so the
        // launch asks for an update.
        setup.getAsJsonObject("versions").getAsJsonObject("androidVersionConfig").addProperty("version", "40.12.0")
        assertTrue(launchShowsDialog("Update Needed"))
    }

    @Test
    fun failedSetupStopsTheApp() {
        // With no setup "0" the setup load fails. The `setup` getter must not be touched after
        // this, since it would throw.
        server.setups.remove("0")
        assertTrue(launchShowsDialog("Application setup Failed!"))
    }

    @Test
    fun containerAppOpensTheAppLinkedToItsAddress() {
        setup.addProperty("applicationType", "container")
        server.setups["101"]!!.getAsJsonObject("configuration").addProperty("applicationType", "container_child")
        server.apps.first { it["appId"].asString == "101" }.getAsJsonArray("linkedIps").add(JsonPrimitive("127.0.0.1"))
        val home = AppHost.launch() as HomeActivity
        assertEquals("101", home.appSetupManager.currentApp?.appId)
    }

    @Test
    fun containerAppWithoutLinkSearchesAppsAndRunsThePickedOne() {
        // Without a linked address, a container launch opens the app search.
        setup.addProperty("applicationType", "container")
        val search = AppHost.launch() as AppSearchActivity
        search.findViewById<EditText>(R.id.app_search_query).setText("river")
        search.search("river")
        val results = search.findViewById<android.widget.ListView>(R.id.app_search_results)
        // Results arrive asynchronously, so waitFor polls until exactly one match for "river" is
        // listed.
        assertTrue(AppHost.waitFor { results.adapter?.count == 1 })
        results.performItemClick(null, 0, 0)
        // Picking the result makes 101 the current app and restarts LaunchActivity for it.
        val next = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        assertEquals("101", search.appSetupManager.currentApp?.appId)
    }

    @Test
    fun homeShowsTheTilesAndATapOpensTheFeatureAndLogsItAndTheDrawersHomeShowsTheTilesAgain() {
        val home = home()
        val tiles = home.findViewById<RecyclerView>(R.id.home_tile_recycler_view)
        // Home shows one tile per feature in the seed.
        assertEquals(server.setups["0"]!!.getAsJsonArray("features").size(), tiles.adapter!!.itemCount)
        // Tile 0 is About Us, and tapping its container layout opens that screen.
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tile_container_layout).performClick()
        val opened = AppHost.next()!!
        assertTrue(opened is AboutUs)
        // The open is logged to the server asynchronously, so the test polls for an entry with
        // module_id f1.
        assertTrue(AppHost.waitFor { server.activityLog.any { it["module_id"].asString == "f1" } })
        AppHost.drawerHeader(opened).findViewById<android.view.View>(R.id.menu_home_button).performClick()
        val again = AppHost.next() as HomeActivity
        // Layout is forced so that the grid and its tiles have measured widths.
        AppHost.layout(again)
        val grid = again.findViewById<RecyclerView>(R.id.home_tile_recycler_view)
        // Tiles are laid out three across, within one pixel: for example, a 1080-pixel grid gives
        // 360-pixel tiles.
        assertEquals(grid.width / 3.0, grid.getChildAt(0).width.toDouble(), 1.0)
    }

    @Test
    fun aOneColumnHomeLaysOutItsWideTile() {
        // With one column, a tile that isWideTile marks is scrolled to and laid out. A non-null
        // view holder at its position shows it was bound.
        setup.getAsJsonObject("layout").addProperty("gridColumns", 1)
        val home = home()
        val grid = home.findViewById<RecyclerView>(R.id.home_tile_recycler_view)
        val wide = (0 until grid.adapter!!.itemCount).first { home.viewModel.isWideTile(it) }
        grid.scrollToPosition(wide)
        AppHost.layout(home)
        assertNotNull(grid.findViewHolderForAdapterPosition(wide))
    }

    @Test
    fun groupsAskForAVerifiedProfile() {
        val home = home()
        val groups = home.appSetupManager.getFeatures()!!.first { it.featureType == "groups" }
        // An unverified phone must block groups with the verify dialog and start no activity.
        home.appSetupManager.currentUser!!.setPhoneVerified(false)
        home.onTileClicked(groups, home.window.decorView)
        assertTrue(AppHost.dialogShows("Verify your phone number in your profile to use groups."))
        assertEquals(null, shadowOf(AppHost.app).nextStartedActivity)
    }

    @Test
    fun drawerListsTheFeaturesAndOpensTheTappedRowOrSettings() {
        val home = home()
        // setupDrawer fills the navigation list before its adapter is read.
        home.setupDrawer()
        val list = home.getNavigationList()
        val adapter = list.expandableListAdapter
        // The drawer has two more groups than there are features. Group 1 is About Us and the last
        // group opens system settings.
        assertEquals(server.setups["0"]!!.getAsJsonArray("features").size() + 2, adapter.groupCount)
        val row = adapter.getGroupView(1, false, null, list)
        assertEquals("About Us", row.findViewById<TextView>(R.id.navigation_title).text.toString())
        list.performItemClick(row, 1, 0)
        assertEquals(AboutUs::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component!!.className)
        list.performItemClick(adapter.getGroupView(adapter.groupCount - 1, false, null, list), adapter.groupCount - 1, 0)
        assertEquals(SystemSettings::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component!!.className)
        // The group feature's drawer group is its feature index plus 1, because one group comes
        // before the features. For example, a group feature at index 5 is group 6.
        val more = server.setups["0"]!!.getAsJsonArray("features").indexOfFirst { it.asJsonObject["featureType"].asString == "group-feature" } + 1
        list.expandGroup(more)
        // performItemClick needs the flat list position of child 2 in the expanded list, not the
        // child index, because expanded children sit among the groups.
        list.performItemClick(adapter.getChildView(more, 2, true, null, list), list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(more, 2)), 0)
        // That child row opens a URL list whose only row is "Email the Office".
        val links = AppHost.next()!!.findViewById<ListView>(R.id.url_list_view)
        assertEquals("Email the Office", AppHost.texts(links.adapter.getView(0, null, links)).single())
    }

    @Test
    fun drawerOnHomeShowsTheChildRowsOfAGroupFeature() {
        val features = server.setups["0"]!!.getAsJsonArray("features")
        val more = features.first { it.asJsonObject["featureType"].asString == "group-feature" }
        features.remove(more)
        // The group feature was removed above. set(0, more) then puts it first and returns the old
        // first feature, which add appends at the end.
        features.add(features.set(0, more))
        val home = home()
        // Opening the drawer on Home must show the group's child rows, Staff and Beliefs, under
        // More.
        home.getNavigationDrawer()!!.openDrawer(android.view.Gravity.END)
        AppHost.layout(home)
        assertTrue(AppHost.texts(home.getNavigationList()).containsAll(listOf("More", "Staff", "Beliefs")))
    }

    @Test
    fun featureScreensShowTheHeaderWithTitleAndAccentColour() {
        val home = home()
        val feature = home.appSetupManager.getFeatures()!!.first { it.featureType == "about_us" }
        // The About Us intent is built by pairAppFeatureToIntent and started directly, and the
        // header must carry the accent colour and the title.
        val screen = AppHost.start(com.renbera.general.AppSupport.pairAppFeatureToIntent(feature, home, home.appSetupManager)!!)
        val header = screen.findViewById<android.view.View>(R.id.module_header)
        assertNotNull(header)
        assertEquals(android.graphics.Color.parseColor("#1E5AA8"), (header.background as ColorDrawable).color)
        assertTrue(AppHost.texts(header).contains("About Us"))
    }

    @Test
    fun screenshotActivityShowsTheBootScreenWithItsFooter() {
        val intent = Intent().setClassName(AppHost.app, ScreenshotActivity::class.java.name)
        val screen = AppHost.start(intent)
        // The comparison is exact, and here it expects two spaces before the bullet, where the
        // launch screen's footer check uses one.
        assertEquals("Powered by Aware3  • 40.11.0", screen.findViewById<TextView>(R.id.poweredByVersion).text.toString())
    }
}

/*
 * Robolectric tests of the school features opened from Home tiles behind a sign-in gate, whose
 * auth state AuthStateManager holds and the default shared preferences mirror. The config
 * qualifier fixes the screen size so tiles and lists lay out the same way in every run. tap
 * scrolls to and clicks a tile and returns the gate; open also signs in through AppHost.signIn,
 * which returns the screen after the gate, or null when the gate goes on to none. Token tests mark
 * the stored state as expired with expireToken so the next open has to refresh first.
 */
package com.renbera

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.renbera.general.R
import com.renbera.general.home.HomeActivity
import com.renbera.modules.factsfamily.announcements.AnnouncementsActivity
import com.renbera.modules.factsfamily.api.AuthStateManager
import com.renbera.modules.factsfamily.auth.FactsActivity
import com.renbera.modules.factsfamily.gradebook.GradebookActivity
import com.renbera.modules.factsfamily.responsiveweb.ResponsiveWebActivity
import com.renbera.modules.factsfamily.studentschedule.StudentScheduleActivity
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The school features: the sign-in gate, announcements, gradebook, schedule, responsive web and sign-out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class FactsTest {
    /**
     * A getter, so each use reads the preferences of the app after the latest reset.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(AppHost.app)

    @Before
    fun setUp() {
        AppHost.reset()
        // Each test starts with the seed's profile set.
        AppHost.withProfile()
    }

    /** Taps the Home tile with this title and returns the gate it opens. */
    private fun tap(title: String, home: HomeActivity = AppHost.launch() as HomeActivity): Activity {
        // Takes the tile position from the view model's feature list, which the tile list's
        // adapter positions must follow.
        val index = home.viewModel.features!!.indexOfFirst { it.title == title }
        val tiles = home.findViewById<RecyclerView>(R.id.home_tile_recycler_view)
        // Scrolling and laying out make the view holder at index exist;
        // findViewHolderForAdapterPosition returns null for a row not laid out, and the !! would
        // fail.
        tiles.scrollToPosition(index)
        AppHost.layout(home)
        tiles.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.tile_container_layout).performClick()
        return AppHost.next()!!
    }

    /** Taps the tile, signs in at the gate and returns the screen it goes on to. */
    private fun open(title: String): Activity = AppHost.signIn(tap(title))!!

    /**
     * Lays the screen out on every poll, since new rows and their texts only appear after layout.
     */
    private fun shows(screen: Activity, text: String) = AppHost.waitFor { AppHost.layout(screen); AppHost.texts(screen.window.decorView).contains(text) }

    /**
     * Flags the current auth state as needing a token refresh and stores it back with replace.
     */
    private fun expireToken() = AuthStateManager(AppHost.app).run { replace(current.apply { needsTokenRefresh = true }) }

    @Test
    fun tileSignsInOnceThenGoesStraightOn() {
        val gate = tap("Announcements")
        assertTrue(gate is FactsActivity)
        assertTrue(AppHost.signIn(gate) is AnnouncementsActivity)
        // A successful sign-in leaves the state authorized with its access token copied into the
        // preferences.
        assertTrue(AuthStateManager(AppHost.app).current.isAuthorized)
        assertEquals(AuthStateManager(AppHost.app).current.accessToken, prefs.getString("accessToken", null))
        assertTrue(prefs.contains("refreshToken") && prefs.contains("codeVerifier"))
        // Starting the gate again with its own intent, tokens already stored, still ends on the
        // announcements screen.
        assertTrue(AppHost.signIn(AppHost.start(gate.intent)) is AnnouncementsActivity)
    }

    @Test
    fun refusedSignInShowsTheErrorAndFinishes() {
        val gate = tap("Gradebook")
        // The stub refuses this login, so signIn returns null.
        assertNull(AppHost.signIn(gate, login = "stranger"))
        assertTrue(AppHost.dialogShows(AppHost.app.getString(R.string.facts_auth_login_error)))
        // button1 is the dialog's positive button; pressing it finishes the gate.
        AppHost.dialog()!!.findViewById<View>(android.R.id.button1).performClick()
        assertTrue(AppHost.waitFor { gate.isFinishing })
        assertFalse(AuthStateManager(AppHost.app).current.isAuthorized)

        val again = AppHost.start(gate.intent)
        assertNull(AppHost.signIn(again, login = "stranger"))
        assertTrue(AppHost.dialogShows(AppHost.app.getString(R.string.facts_auth_login_error)))
        // Recreating the gate while its error dialog shows must not bring the dialog back within
        // the wait of 1000.
        again.recreate()
        assertFalse(AppHost.waitFor(1000) { AppHost.dialog() != null })
    }

    @Test
    fun announcementsListRecentSchoolAndClassNewsAndOpenDetailsInTheirTab() {
        val screen = open("Announcements")
        assertTrue(shows(screen, "Winter concert"))
        // Only recent news is listed, so an older item is absent.
        assertFalse(AppHost.texts(screen.window.decorView).contains("First day of school"))
        val list = screen.findViewById<RecyclerView>(R.id.announcement_list)
        // Opening the first item shows its full text on the same screen; back returns to the list.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(shows(screen, "The winter concert is on Friday at 7 pm in the gym."))
        screen.onBackPressed()
        assertTrue(shows(screen, "Picture day"))
        // Tab 1 holds the class news, where an older item is again absent.
        screen.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(shows(screen, "Quiz on Monday"))
        assertFalse(AppHost.texts(screen.window.decorView).contains("Reading list"))
    }

    @Test
    fun gradebookShowsEachStudentsAndSchoolsDefaultTermCoursesThenCourseAndAssignmentDetail() {
        val screen = open("Gradebook")
        assertTrue(shows(screen, "Algebra II"))
        val texts = AppHost.texts(screen.window.decorView)
        assertTrue(texts.containsAll(listOf("Lakeside High", "Winter", "World History", "94.5%", "Maria Diaz")))
        // Only the default term's courses are listed.
        assertFalse(texts.contains("Geometry"))
        val students = screen.findViewById<RecyclerView>(R.id.studentSliderRV)
        // The second student in the slider switches the courses to that student's.
        students.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(shows(screen, "Life Science"))
        assertTrue(AppHost.texts(screen.window.decorView).containsAll(listOf("Lakeside High", "Winter", "Ann Park")))
        // Position 1 of the school selector switches to the other school and its default term.
        screen.findViewById<Spinner>(R.id.school_selector).setSelection(1)
        assertTrue(shows(screen, "Band"))
        assertTrue(AppHost.texts(screen.window.decorView).containsAll(listOf("Hillview Middle", "Semester 1", "97.0%")))
        students.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(shows(screen, "Algebra II"))
        // Returning to the first student leaves nothing of the second student's school on screen.
        assertFalse(AppHost.texts(screen.window.decorView).any { it in listOf("Band", "Life Science", "Hillview Middle") })
        // Opening a course lists its assignments; opening an assignment shows its detail.
        screen.findViewById<RecyclerView>(R.id.course_list_rv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(shows(screen, "Quadratics Quiz"))
        screen.findViewById<RecyclerView>(R.id.assignment_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(shows(screen, "Solves equations"))
        assertTrue(AppHost.texts(screen.window.decorView).containsAll(listOf("19.0", "20.0", "11/20/2026", "1.0", "Well done")))
    }

    @Test
    fun scheduleShowsTheChosenScheduleAndDaysPeriodsWithCoursesOrAnEmptyRow() {
        val screen = open("Schedule")
        assertTrue(shows(screen, "Algebra II"))
        val texts = AppHost.texts(screen.window.decorView)
        assertTrue(texts.containsAll(listOf("Regular", "Late start", "Monday", "Period 1", "8:00 - 8:50", "Maria Diaz")))
        // A period without a course shows empty_schedule_period formatted with the period's name.
        assertTrue(texts.contains(AppHost.app.getString(R.string.empty_schedule_period, "Period 2")))
        val days = screen.findViewById<ChipGroup>(R.id.day_chip_group)
        // The chosen day has no Algebra II, so that text disappears.
        chip(days, "Tuesday").performClick()
        assertTrue(AppHost.waitFor { !AppHost.texts(screen.window.decorView).contains("Algebra II") })
        assertEquals(listOf("Tuesday"), checked(days))
        val schedules = screen.findViewById<ChipGroup>(R.id.schedule_chip_group)
        chip(schedules, "Late start").performClick()
        assertTrue(shows(screen, "10:00 - 10:40"))
        assertEquals(listOf("Late start"), checked(schedules))
        // Changing schedule moves the day selection to Wednesday instead of keeping the day picked
        // before.
        assertEquals(listOf("Wednesday"), checked(days))
        // A separate controller with the same intent, set up and then recreated, checks that a
        // recreated screen loads the schedule again.
        val turned = Robolectric.buildActivity(screen.javaClass, screen.intent).setup().recreate().get()
        assertTrue(shows(turned, "Algebra II"))
    }

    /**
     * single fails if no chip or more than one chip has this text.
     */
    private fun chip(group: ChipGroup, text: String) = (0 until group.childCount).map { group.getChildAt(it) as Chip }.single { it.text == text }

    private fun checked(group: ChipGroup) = (0 until group.childCount).map { group.getChildAt(it) as Chip }.filter { it.isChecked }.map { it.text.toString() }

    @Test
    fun expiredTokenIsRefreshedBeforeTheScheduleLoads() {
        // The first open signs in and stores tokens; the screen is then closed.
        open("Schedule").finish()
        val old = prefs.getString("accessToken", null)
        expireToken()
        val screen = AppHost.signIn(tap("Schedule"))!!
        assertTrue(screen is StudentScheduleActivity)
        assertTrue(shows(screen, "Algebra II"))
        // The token changed, so the refresh stored a new one before the schedule loaded.
        assertNotEquals(old, prefs.getString("accessToken", null))
    }

    @Test
    fun signInAgainAfterAFailedRefreshWorks() {
        open("Gradebook").finish()
        // Re-seeds the stub server from the data directory named by the system property; the
        // refresh below then fails, as the error dialog shows.
        AppHost.server.seed(Path.of(System.getProperty("stub.server.data")))
        // The profile is set again after the re-seed.
        AppHost.withProfile()
        expireToken()
        val screen = AppHost.signIn(tap("Gradebook"))!!
        assertTrue(screen is GradebookActivity)
        assertTrue(AppHost.dialogShows("Whoops, looks like something went wrong connecting to Family Portal. Please try again later."))
        // A failed refresh clears the authorization.
        assertTrue(AppHost.waitFor { !AuthStateManager(AppHost.app).current.isAuthorized })
        // A fresh sign-in gives a refresh token that the next expiry can use.
        open("Gradebook").finish()
        expireToken()
        assertTrue(shows(AppHost.signIn(tap("Gradebook"))!!, "Algebra II"))
    }

    @Test
    fun responsiveWebShowsTheFeaturesPage() {
        val screen = open("Parent Portal")
        assertTrue(screen is ResponsiveWebActivity)
        // The wait's result is not asserted; the assert below checks the loaded URL.
        AppHost.waitFor { shadowOf(findWeb(screen.window.decorView)).lastLoadedUrl != null }
        assertEquals("https://portal.example/", shadowOf(findWeb(screen.window.decorView)).lastLoadedUrl)
    }

    /**
     * Depth-first search for the first WebView in the tree, or null when there is none.
     */
    private fun findWeb(view: View): WebView? = view as? WebView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWeb(group.getChildAt(it)) } }

    @Test
    fun drawerSignsOutAndInAgain() {
        val home = AppHost.launch() as HomeActivity
        open("Schedule").finish()
        // Home was launched before signing in, so its drawer is rebuilt to reflect the signed-in
        // state.
        home.setupDrawer()
        val list = home.getNavigationList()!!
        // Group 0 is the drawer header, built afresh with no view to reuse.
        val header = list.expandableListAdapter.getGroupView(0, false, null, list)
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.facts_logout_layout).visibility)
        header.findViewById<View>(R.id.facts_logout_layout).performClick()
        assertFalse(AuthStateManager(AppHost.app).current.isAuthorized)
        // Signing out removes each of these keys from the preferences.
        assertFalse(listOf("accessToken", "tokenId", "refreshToken", "codeVerifier", "authState").any { prefs.contains(it) })
        val again = list.expandableListAdapter.getGroupView(0, false, null, list)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.facts_login_layout).visibility)
        again.findViewById<View>(R.id.facts_login_layout).performClick()
        val gate = AppHost.next()!!
        // A gate opened from the drawer goes on to no feature: signIn returns null and the gate
        // finishes, yet the state is authorized.
        assertNull(AppHost.signIn(gate))
        assertTrue(gate.isFinishing)
        assertTrue(AuthStateManager(AppHost.app).current.isAuthorized)
    }
}

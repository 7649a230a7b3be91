/*
 * Robolectric tests that run the church calendar, group finder, sign-in with event check-in, and
 * the account and password forms through their real screens against the stub server that AppHost
 * holds. Each test starts from AppHost.reset, opens a feature from Home's tile with open, then
 * finds views by walking the whole view tree and asserts on the texts and dialogs they show.
 * Screens follow one another through AppHost.next, so any helper that taps something which starts
 * a screen must call next before the new screen is used. Rows are compared as whole lists of
 * texts, so both the order and the count of texts in a row matter.
 */
package com.renbera

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renbera.general.R
import com.renbera.general.home.HomeActivity
import com.renbera.modules.ccb.calendar.CCBCalendarActivity
import com.renbera.modules.ccb.events.CCBCalendarEventsActivity
import com.renbera.modules.ccb.events.CCBCheckInActivity
import com.renbera.modules.ccb.events.CCBEventDetailsActivity
import com.renbera.modules.ccb.events.CCBEventsActivity
import com.renbera.modules.ccb.login.CCBCreateAccountActivity
import com.renbera.modules.ccb.login.CCBForgotPasswordActivity
import com.renbera.modules.ccb.login.CCBLoginActivity
import com.renbera.modules.ccb.model.events.Event
import com.renbera.modules.ccb.model.events.EventName
import com.renbera.modules.ccb.smallgroups.CCBGroupDetailsActivity
import com.renbera.modules.ccb.smallgroups.CCBGroupFinderActivity
import com.renbera.modules.ccb.smallgroups.CCBGroupQueryChooserActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** CCB: church calendar, group finder, sign-in with events and check-in, account and password forms. */
@RunWith(RobolectricTestRunner::class)
class CcbTest {
    /**
     * Runs before each test, so a profile, server edit or started screen from one test cannot
     * carry into the next.
     */
    @Before
    fun setUp() = AppHost.reset()

    /** Opens the seed's feature of this type from Home's tile (on a first launch, as the seed's user). */
    private fun open(featureType: String, firstLaunch: Boolean = true): Activity {
        // Only the first open of a test sets up the profile; a later open in the same test passes
        // false so withProfile is called once per test.
        if (firstLaunch) AppHost.withProfile()
        val home = AppHost.launch() as HomeActivity
        // Calls Home's tile handler directly rather than tapping a tile view; first throws if the
        // seed has no feature of this type, and the !! fails the test if Home has no features at
        // all.
        home.onTileClicked(home.appSetupManager.getFeatures()!!.first { it.featureType == featureType }, home.window.decorView)
        // The !! fails the test here when the tile started no screen.
        return AppHost.next()!!
    }

    /**
     * Depth-first list of the view and every descendant, each parent before its children; day and
     * button search whole windows with it.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The month grid's cell of this day of the month shown. */
    private fun day(calendar: Activity, day: Int) = views(calendar.findViewById(R.id.calendar_container))
        .filterIsInstance<TextView>().first { it.text == "$day" && it.alpha == 1f }

    /**
     * first throws unless a Button in the window has exactly this label, so text must match what
     * the screen shows.
     */
    private fun button(screen: Activity, text: String) =
        views(screen.window.decorView).filterIsInstance<Button>().first { it.text == text }

    /**
     * Builds each row's view afresh from the adapter with no view to reuse and reads its texts; a
     * list with no adapter gives an empty list instead of failing.
     */
    private fun rows(list: ListView) = (0 until (list.adapter?.count ?: 0)).map { AppHost.texts(list.adapter.getView(it, null, list)) }

    /**
     * which is one of DialogInterface's button constants; the cast fails if the dialog showing is
     * not an AlertDialog.
     */
    private fun tapDialogButton(which: Int) = (AppHost.dialog() as AlertDialog).getButton(which).performClick()

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next started
     * screen, or null once none are left.
     */
    private fun sentMail(): Intent = shadowOf(AppHost.app).nextStartedActivity

    @Test
    fun calendarMarksEventDaysPerMonthAndOpensADaysEventsAndTheirDetails() {
        val calendar = open("ccb-calendar") as CCBCalendarActivity
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // First day in 1..28 that is neither seed event day nor today; 1..28 exists in every
        // month, and today is excluded so its own styling isn't taken for an event mark. If today
        // is the 1st, this gives 2.
        val empty = (1..28).first { it != 5 && it != 21 && it != today }
        // Events load asynchronously, so this polls until both marked days have a background; an
        // unmarked day's background stays null.
        assertTrue(AppHost.waitFor { day(calendar, 5).background != null && day(calendar, 21).background != null })
        assertEquals(null, day(calendar, empty).background)
        day(calendar, empty).performClick()
        assertTrue(AppHost.dialogShows("There are no events on this day."))
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)

        // ">" moves to the next month, where the seed's events fall on the 8th and 17th, so the
        // 5th loses its mark.
        button(calendar, ">").performClick()
        assertTrue(AppHost.waitFor { day(calendar, 8).background != null && day(calendar, 17).background != null })
        assertEquals(null, day(calendar, 5).background)
        day(calendar, 8).performClick()
        // A day with events opens the day's event list instead of the no-events dialog.
        val events = AppHost.next() as CCBCalendarEventsActivity
        val list = events.findViewById<ListView>(R.id.events_list)
        // Each row yields the event name, then one text joining the time range and the place.
        assertEquals(listOf(listOf("Prayer Meeting", "6:00 pm - 7:00 pm, Chapel")), rows(list))

        // A null view with position 0 and id 0 fires the list's item click for the first row.
        list.performItemClick(null, 0, 0)
        val details = AppHost.next() as CCBEventDetailsActivity
        assertTrue(AppHost.texts(details.window.decorView).containsAll(listOf("Prayer Meeting", "6:00 pm - 7:00 pm", "Chapel",
            "Prayer", "Prayer Team", "Dana Reed")))
        // Tapping the leader starts a send intent addressed to the leader, which sentMail picks
        // up.
        details.findViewById<View>(R.id.leader).performClick()
        val mail = sentMail()
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("dana.reed@church.test"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    /** Picks the entry with this name from the criterion row's popup. */
    private fun pick(chooser: Activity, row: Int, name: String) {
        // Tapping a criterion row opens a popup list whose entries load asynchronously, so the
        // next line waits until it has any.
        chooser.findViewById<ListView>(R.id.search_criteria_list).performItemClick(null, row, 0)
        assertTrue(AppHost.waitFor { (AppHost.dialog() as? AlertDialog)?.listView?.adapter?.count ?: 0 > 0 })
        val popup = (AppHost.dialog() as AlertDialog).listView
        // Picks the popup entry whose only text equals name; first throws if no entry matches.
        popup.performItemClick(null, (0 until popup.adapter.count).first { AppHost.texts(popup.adapter.getView(it, null, popup)) == listOf(name) }, 0)
        // The condition is never true, so this just waits out the whole timeout of 500 to let the
        // pick settle before the next step.
        AppHost.waitFor(500) { false }
    }

    private fun search(chooser: Activity): CCBGroupFinderActivity {
        // The search button starts the finder screen, which next returns.
        chooser.findViewById<View>(R.id.groupsearch_button).performClick()
        return AppHost.next() as CCBGroupFinderActivity
    }

    @Test
    fun groupFinderSearchesByTheCriteriaPickedAndOpensAGroup() {
        val chooser = open("ccb-groupfinder") as CCBGroupQueryChooserActivity
        // Before any criterion is picked, the chooser lists all five of the seed's groups.
        assertTrue(AppHost.waitFor { chooser.findViewById<ListView>(R.id.all_groups_list).adapter?.count == 5 })
        chooser.findViewById<View>(R.id.filter_show_hide_button).performClick()
        pick(chooser, 0, "Downtown")
        // After picking in row 0, that row shows the choice while the other rows keep their
        // prompts.
        assertEquals(listOf("Downtown", "by Day", "by Time", "by Type"), rows(chooser.findViewById(R.id.search_criteria_list)).flatten())

        val results = search(chooser).findViewById<ListView>(R.id.results_list)
        // Results load asynchronously; the adapter stays null until they arrive.
        assertTrue(AppHost.waitFor { results.adapter != null })
        assertEquals(listOf(listOf("Downtown Young Adults", "Thursday • Evening • Downtown"),
            listOf("Downtown Thursday Bible Study", "Thursday • Morning • Downtown")), rows(results))
        results.performItemClick(null, 0, 0)
        val group = AppHost.next() as CCBGroupDetailsActivity
        assertTrue(AppHost.texts(group.window.decorView).containsAll(listOf("Downtown Young Adults", "Young Adults", "Thursday", "Evening", "Sam Ortiz")))
        // The description goes into the WebView as HTML data, which the shadow records as the last
        // data loaded.
        assertEquals("<p>For people in their twenties and thirties, 100% welcome. #YoungAdults</p>",
            shadowOf(group.findViewById<WebView>(R.id.description)).lastLoadDataWithBaseURL?.data)
        group.findViewById<View>(R.id.leader).performClick()
        assertEquals(listOf("sam.ortiz@church.test"), sentMail().getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun groupSearchWithoutMatchesSaysSoAndOkClosesTheResultsAndWrongCredentialsShowTheServersError() {
        val chooser = open("ccb-groupfinder")
        // No seed group matches this place together with this day.
        pick(chooser, 0, "North Campus")
        pick(chooser, 1, "Thursday")
        val finder = search(chooser)
        assertTrue(AppHost.dialogShows("There are no groups matching your search criteria."))
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        // OK on the no-match dialog also finishes the finder.
        assertTrue(AppHost.waitFor { finder.isFinishing })

        // Edits setup "0" on the stub server in place, giving the group finder's config a wrong
        // password for the next launch to use.
        AppHost.server.setups["0"]!!.getAsJsonArray("features").map { it.asJsonObject }.first { it["featureType"].asString == "ccb-groupfinder" }
            .getAsJsonObject("ccbConfig").addProperty("CCBPassword", "wrong")
        // Home is launched again without setting the profile again; the error dialog below shows
        // the screen now uses the edited credentials.
        val refused = open("ccb-groupfinder", firstLaunch = false)
        assertTrue(AppHost.dialogShows("Invalid API username or password"))
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        // A search with the refused credentials shows the same server error again.
        search(refused)
        assertTrue(AppHost.dialogShows("Invalid API username or password"))
    }

    private fun login(): CCBLoginActivity {
        val calendar = open("ccb-calendar")
        // The calendar's Check In button leads to the sign-in screen.
        button(calendar, "Check In").performClick()
        return AppHost.next() as CCBLoginActivity
    }

    private fun signIn(login: CCBLoginActivity, password: String) {
        // The username is fixed; only the password varies between calls.
        login.findViewById<EditText>(R.id.username).setText("jordan")
        login.findViewById<EditText>(R.id.credential).setText(password)
        login.findViewById<View>(R.id.entry_button).performClick()
    }

    /** The rows of today's events that the signed-in user's list shows, by event name, once their registrations are marked. */
    private fun eventRows(events: CCBEventsActivity): Map<String, List<String>> {
        val list = events.findViewById<ListView>(R.id.events_list)
        // Registration marks arrive after the rows, so this waits until any row says Registered,
        // then waits a further 500 for the rest.
        assertTrue(AppHost.waitFor { rows(list).any { it.contains("Registered") } })
        AppHost.waitFor(500) { false }
        // Keys each row by its first text, the event name; rows sharing a name keep only the last.
        return rows(list).associateBy { it[0] }
    }

    /**
     * Finds the row whose first text is this event name and clicks it.
     */
    private fun tapEvent(events: CCBEventsActivity, name: String) =
        events.findViewById<ListView>(R.id.events_list).let { it.performItemClick(null, rows(it).indexOfFirst { row -> row[0] == name }, 0) }

    /**
     * Names of the rows marked Registered, in list order.
     */
    private fun registered(events: CCBEventsActivity) = rows(events.findViewById(R.id.events_list)).filter { it.contains("Registered") }.map { it[0] }

    @Test
    fun signInListsTodaysEventsAndChecksInThenCancels() {
        val login = login()
        // A wrong password shows the server's message and leaves the sign-in screen open for
        // another try.
        signIn(login, "wrong")
        assertTrue(AppHost.dialogShows("The username or password is incorrect."))
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)

        signIn(login, "faith123")
        val events = AppHost.next() as CCBEventsActivity
        val today = eventRows(events)
        // A row the user isn't registered for has two texts; a registered row has Registered as a
        // third.
        assertEquals(listOf("Morning Worship", "9:00 am - 10:30 am, Sanctuary"), today["Morning Worship"])
        assertEquals(listOf("Youth Night", "6:30 pm - 8:00 pm, Youth Room", "Registered"), today["Youth Night"])

        tapEvent(events, "Morning Worship")
        // Peeking reads the check-in request without removing it, so next can still return the
        // form; the request is needed to deliver the form's result below.
        val request = shadowOf(AppHost.app).peekNextStartedActivity()
        val form = AppHost.next() as CCBCheckInActivity
        // The form comes filled in from the signed-in user's profile.
        assertEquals("Jordan Lee", form.findViewById<EditText>(R.id.name).text.toString())
        assertEquals("jordan.lee@church.test", form.findViewById<EditText>(R.id.email).text.toString())
        form.findViewById<View>(R.id.checkin_button).performClick()
        assertTrue(AppHost.waitFor { form.isFinishing })
        // Hands the finished form's result intent back to the events screen as RESULT_OK for that
        // request, which the test must do itself here.
        shadowOf(events).receiveResult(request, Activity.RESULT_OK, shadowOf(form).resultIntent)
        assertTrue(AppHost.waitFor { registered(events) == listOf("Morning Worship", "Youth Night") })

        // Tapping an event the user is already registered for asks to cancel instead of opening
        // the form.
        tapEvent(events, "Morning Worship")
        assertTrue(AppHost.dialogShows("Do you want to cancel your registration for this event?"))
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppHost.waitFor { registered(events) == listOf("Youth Night") })
        // Signing in again from the same screen shows a fresh list in which only the event not
        // cancelled is still registered.
        signIn(login, "faith123")
        val again = AppHost.next() as CCBEventsActivity
        eventRows(again)
        assertEquals(listOf("Youth Night"), registered(again))
    }

    @Test
    fun checkInFormChecksEmailEventNameAndName() {
        // An event name of two letters, so once the email is valid the event-name check fails.
        val event = Event().apply { event_name = EventName().apply { value = "Go" } }
        // Starts the form directly with the event extra, without signing in.
        val form = AppHost.start(Intent(AppHost.app, CCBCheckInActivity::class.java).putExtra(CCBEventDetailsActivity.EVENT_EXTRA, event))
        // Each submit must show a dialog with this text, which is then closed before the next
        // change.
        fun submitShows(text: String) {
            form.findViewById<View>(R.id.checkin_button).performClick()
            assertTrue(AppHost.dialogShows(text))
            tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        }
        // The checks run email, then event name, then name: fixing one field moves the error on to
        // the next.
        form.findViewById<EditText>(R.id.email).setText("jordan@")
        submitShows("Please provide a valid email address")
        form.findViewById<EditText>(R.id.email).setText("jordan.lee@church.test")
        submitShows("The event name must be at least 3 characters long.")
        form.findViewById<EditText>(R.id.eventname).setText("Picnic")
        form.findViewById<EditText>(R.id.name).setText("Jo")
        submitShows("The name must be at least 3 characters long.")
    }

    @Test
    fun createAccountChecksTheFormAndTellsNewFromExistingEmails() {
        val login = login()
        login.findViewById<View>(R.id.find_account).performClick()
        val form = AppHost.next() as CCBCreateAccountActivity
        // reset_password is this form's submit button; with the form empty a toast asks for the
        // first name.
        form.findViewById<View>(R.id.reset_password).performClick()
        assertEquals("Please enter your first name", ShadowToast.getTextOfLatestToast())
        // Fills the other fields, so the email alone decides the outcome.
        form.testOnlyPrePopulate()
        form.findViewById<EditText>(R.id.email).setText("jordan.lee@church.test")
        form.findViewById<View>(R.id.reset_password).performClick()
        assertTrue(AppHost.dialogShows("An account with this email address already exists."))
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)

        // An email the server doesn't know creates the account, and OK on that dialog finishes the
        // form.
        form.findViewById<EditText>(R.id.email).setText("new.member@church.test")
        form.findViewById<View>(R.id.reset_password).performClick()
        assertTrue(AppHost.dialogShows("Your account has been created."))
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppHost.waitFor { form.isFinishing })
    }

    @Test
    fun forgotPasswordChecksTheEmailAndTellsKnownFromUnknown() {
        val login = login()
        login.findViewById<View>(R.id.reset_password).performClick()
        val form = AppHost.next() as CCBForgotPasswordActivity
        // A string without an @ fails the local email check, shown as a toast rather than a
        // dialog.
        form.findViewById<EditText>(R.id.email).setText("jordan")
        form.findViewById<View>(R.id.reset_password).performClick()
        assertEquals("Please provide a valid email address", ShadowToast.getTextOfLatestToast())
        // A well-formed but unknown email gets the not-found dialog from the server.
        form.findViewById<EditText>(R.id.email).setText("nobody@church.test")
        form.findViewById<View>(R.id.reset_password).performClick()
        assertTrue(AppHost.dialogShows("We could not find a matching email address or login."))
        tapDialogButton(DialogInterface.BUTTON_POSITIVE)
        form.findViewById<EditText>(R.id.email).setText("jordan.lee@church.test")
        form.findViewById<View>(R.id.reset_password).performClick()
        assertTrue(AppHost.dialogShows("A password reset email has been sent."))
    }
}

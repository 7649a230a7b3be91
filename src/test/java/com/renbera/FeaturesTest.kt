/*
 * Drives feature screens the way a user reaches them. Each test taps a Home tile, or the drawer's
 * last entry, through the lazily launched home and takes the screen AppHost reports as started
 * next. It then checks the text shown, the intents handed on, stored preferences or what the
 * shared server recorded. setUp resets AppHost before each test, and JUnit makes a fresh instance
 * per test, so home is launched after the reset with the seeded profile applied. Screens that load
 * asynchronously are mostly awaited by polling with AppHost.waitFor.
 */
package com.renbera

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbera.general.R
import com.renbera.general.home.HomeActivity
import com.renbera.modules.calendarfeed.CalendarDetailsActivity
import com.renbera.modules.calendarfeed.CalendarEventActivity
import com.renbera.modules.checkin.CheckinActivity
import com.renbera.modules.contentonly.ContentOnlyActivity
import com.renbera.modules.featurehub.GroupFeatureActivity
import com.renbera.modules.idcard.IdCard
import com.renbera.modules.locations.LocationInfoActivity
import com.renbera.modules.locations.LocationListActivity
import com.renbera.modules.system.SystemSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** ID card, feature hub, locations, check-in, calendar feed and settings, each opened from Home. */
@RunWith(RobolectricTestRunner::class)
class FeaturesTest {
    /**
     * Shared server object: tests change its setups before opening a screen and afterwards read
     * what it kept.
     */
    private val server = AppHost.server

    @Before
    fun setUp() = AppHost.reset()

    /** Home, as the seed's user. */
    private val home by lazy {
        // The profile is seeded before the launch so that Home opens as that user; the cast fails
        // if the launch lands on any other screen.
        AppHost.withProfile()
        AppHost.launch() as HomeActivity
    }

    /**
     * Matches the tile title exactly: first throws if no feature has that title, and the !! throws
     * if getFeatures returns null.
     */
    private fun feature(title: String) = home.appSetupManager.getFeatures()!!.first { it.title == title }

    /** Taps Home's tile with this title. */
    private fun open(title: String): Activity {
        // The decor view stands in for the tapped tile view. The !! fails the test at once if the
        // tap started no activity.
        home.onTileClicked(feature(title), home.window.decorView)
        return AppHost.next()!!
    }

    /**
     * Robolectric's nextStartedActivity hands back the oldest unread intent passed to
     * startActivity; a null return fails here because the declared type is non-null.
     */
    private fun started(): Intent = shadowOf(AppHost.app).nextStartedActivity

    private fun texts(activity: Activity): List<String> {
        // Layout runs first so that adapter-backed rows exist before their text is collected.
        AppHost.layout(activity)
        return AppHost.texts(activity.window.decorView)
    }

    /**
     * Only platform AlertDialogs fit this cast; the calendar filter dialog is an androidx one and
     * is handled separately.
     */
    private fun dialogButton(which: Int) = (AppHost.dialog() as android.app.AlertDialog).getButton(which).performClick()

    /**
     * Depth-first, pre-order search: returns the view itself if it has the type, else the first
     * match among children in index order, or null when none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun idCardShowsTheCopyAndTheStoredCodeAsAQrCode() {
        val card = open("My ID") as IdCard
        val code = card.findViewById<TextView>(R.id.id_textCode)
        // Waits until the code has eight characters and the QR image has a drawable, since both
        // are filled in after the screen opens.
        assertTrue(AppHost.waitFor { code.text.length == 8 && card.findViewById<ImageView>(R.id.id_qrcode).drawable != null })
        // Every character must come from this set, which leaves out 0, 1, I, L and O.
        assertTrue(code.text.all { it in "23456789ABCDEFGHJKMNPQRSTUVWXYZ" })
        assertEquals("Welcome!\nShow this code at the desk", card.findViewById<TextView>(R.id.id_welcome).text.toString())
        assertEquals("My ID", card.title)
        val stored = AppHost.app.getSharedPreferences(AppHost.app.packageName, Context.MODE_PRIVATE)
        // The shown code must equal the value kept under this key in the package-named
        // preferences.
        assertEquals(code.text.toString(), stored.getString("com.renbera.modules.idcard.id_code", null))
    }

    @Test
    fun idSettingsStoreATypedCodeRefuseAnEmptyOneAndForgetGivesANewOne() {
        val card = open("My ID") as IdCard
        val code = card.findViewById<TextView>(R.id.id_textCode)
        assertTrue(AppHost.waitFor { code.text.length == 8 })
        val settings = card.findViewById<View>(R.id.myid_settings_button)
        // Opens the settings menu and taps the option at that position. With text given, it also
        // types into the first EditText of the dialog that follows and confirms it. Option 0 types
        // a code and option 1 forgets the code.
        fun choose(option: Int, typed: String? = null) {
            settings.performClick()
            (AppHost.dialog() as android.app.AlertDialog).listView.performItemClick(null, option, option.toLong())
            if (typed == null) return
            find(AppHost.dialog()!!.window!!.decorView, EditText::class.java)!!.setText(typed)
            dialogButton(DialogInterface.BUTTON_POSITIVE)
        }
        val first = code.text.toString()
        choose(0, "")
        // The condition is never true, so this waits out the whole timeout, giving an empty entry
        // time to be applied before the test asserts that it was not.
        AppHost.waitFor(1000) { false }
        assertEquals(first, code.text.toString())
        choose(0, "BADGE-42")
        assertTrue(AppHost.waitFor { code.text.toString() == "BADGE-42" })
        assertEquals("BADGE-42", AppHost.app.getSharedPreferences(AppHost.app.packageName, Context.MODE_PRIVATE)
            .getString("com.renbera.modules.idcard.id_code", null))
        // Forgetting takes no text; a new eight-character code different from the typed one is
        // expected.
        choose(1)
        assertTrue(AppHost.waitFor { code.text.length == 8 && code.text.toString() != "BADGE-42" })
    }

    @Test
    fun featureHubListsTheChildrenAndOpensTheTappedOne() {
        val hub = open("More") as GroupFeatureActivity
        val list = hub.findViewById<ListView>(R.id.group_feature_list_view)
        assertTrue(texts(hub).containsAll(listOf("More", "Staff", "Beliefs")))
        // Row 1 is built through the adapter so its icon visibility can be checked without a
        // layout pass.
        val row = list.adapter.getView(1, null, list)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.group_feature_item_icon).visibility)
        list.performItemClick(row, 1, 1)
        val child = started()
        assertEquals(ContentOnlyActivity::class.java.name, child.component!!.className)
        // After the tap, currentFeature reports the tapped child's id.
        assertEquals("f101", hub.appSetupManager.currentFeature?.id)
    }

    @Test
    fun featureHubOpensAUrlListChildWithItsOwnRows() {
        val list = open("More").findViewById<ListView>(R.id.group_feature_list_view)
        // Position 2 is a child that shows a list of links; its own screen opens with
        // url_list_view.
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        val links = AppHost.next()!!.findViewById<ListView>(R.id.url_list_view)
        // The texts of every adapter row are flattened, so equality with a one-item list means
        // exactly one row carrying one text.
        assertEquals(listOf("Email the Office"), (0 until links.adapter.count).flatMap { AppHost.texts(links.adapter.getView(it, null, links)) })
    }

    @Test
    fun locationsListTheFeedAndTheDetailsHandOnPhoneEmailAndAddress() {
        val locations = open("Locations") as LocationListActivity
        val list = locations.findViewById<ListView>(R.id.location_list)
        // The feed loads asynchronously; two entries are expected.
        assertTrue(AppHost.waitFor { list.adapter?.count == 2 })
        assertTrue(texts(locations).containsAll(listOf("Main Campus", "North Campus")))
        list.performItemClick(null, 0, 0)
        val details = AppHost.next() as LocationInfoActivity
        val table = details.findViewById<ListView>(R.id.location_table)
        // Rows are made through the table's adapter, not taken from layout, so all of them exist
        // regardless of screen height.
        val rows = (0 until table.adapter.count).map { table.adapter.getView(it, null, table) }
        val shown = rows.flatMap { AppHost.texts(it) }
        assertTrue(shown.containsAll(listOf("Main Campus", "Sundays 9:00 and 11:00", "Our home since 1952, with parking behind the building.")))
        fun tap(text: String): Intent {
            // Finds the action text whose content matches exactly (first throws if none does),
            // clicks it and returns the intent it started.
            rows.mapNotNull { it.findViewById<TextView>(R.id.listing_action_item) }.first { it.text.toString() == text }.performClick()
            return started()
        }
        // Phone text gives ACTION_DIAL with a tel: URI built from the same digits.
        assertEquals("tel:555-0100", tap("555-0100").also { assertEquals(Intent.ACTION_DIAL, it.action) }.dataString)
        val mail = tap("office@church.example")
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("office@church.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertEquals("Question for the office", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The two-line address text is expected as a map query with the line break replaced by a
        // comma and a space.
        assertEquals("http://maps.google.com/maps?q=100 Main Street, Springfield", tap("100 Main Street\nSpringfield").dataString)
    }

    @Test
    fun aFailedLoadShowsAnEmptyListAndARefreshWithOneLocationOpensItsDetails() {
        // Setup "0" is edited before the screen opens, so the locations feature reads a feed that
        // cannot be found and a refresh feed holding one location.
        server.setups["0"]!!.getAsJsonArray("features").map { it.asJsonObject }.first { it["title"].asString == "Locations" }.apply {
            addProperty("url", "https://content.example/no-such-file.json")
            addProperty("refreshUrl", "https://content.example/location-main.json")
        }
        val list = open("Locations") as LocationListActivity
        // A failed load leaves an adapter with zero rows rather than no adapter.
        assertTrue(AppHost.waitFor { list.findViewById<ListView>(R.id.location_list).adapter?.count == 0 })
        list.refreshData()
        // When the refreshed feed has one location, the list goes straight to its details and
        // finishes itself.
        assertTrue(AppHost.next() is LocationInfoActivity)
        assertTrue(list.isFinishing)
    }

    @Test
    fun checkInLoadsTheFormAndTheServerKeepsWhatIsSent() {
        val checkin = open("Check In") as CheckinActivity
        val table = checkin.findViewById<ListView>(R.id.checkin_table)
        // The check-in form loads asynchronously with three rows.
        assertTrue(AppHost.waitFor { table.adapter?.count == 3 })
        assertTrue(texts(checkin).containsAll(listOf("Sunday 9:00 Service", "Kids Ministry", "Check In")))
        table.setItemChecked(0, true)
        table.setItemChecked(2, true)
        checkin.findViewById<View>(R.id.checkin_save_button).performClick()
        assertTrue(AppHost.dialogShows("You're checked in. Thank you!"))
        // single fails unless exactly one check-in reached the server.
        val sent = server.checkins.single()
        assertEquals("u1", sent["end_user_id"].asString)
        // Checked rows 0 and 2 are sent in row order; row 1 was left unchecked and is absent.
        assertEquals(listOf("service-9", "kids"), sent.getAsJsonArray("items").map { it.asString })
    }

    /** Row i of the list, made and bound by its adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, i: Int): View {
        // The cast is unchecked because the adapter's holder type is not known here. Each call
        // creates and binds a fresh holder outside the RecyclerView's own layout, so any position
        // can be read.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
    }

    /**
     * Texts of every item in adapter order, flattened into one list.
     */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { AppHost.texts(row(list, it)) }

    @Test
    fun calendarListsEventsByMonthLoadsMoreRefreshesAndFiltersByCalendar() {
        val calendar = open("Events") as CalendarEventActivity
        val list = calendar.findViewById<RecyclerView>(R.id.calendar_event_list)
        // Six items: two month headers, three event rows and the load-more row.
        assertTrue(AppHost.waitFor { list.adapter!!.itemCount == 6 })
        // Worked count: each header and the load-more row give one string, and each event row
        // gives four (month, day, title, time), so 1+4+4+1+4+1 = 15 strings.
        assertEquals(listOf("January 2027", "JAN", "16", "Family Picnic", "12:00 PM - 3:00 PM", "JAN", "22", "Youth Night", "7:00 PM - 9:00 PM",
            "February 2027", "FEB", "6", "Prayer Breakfast", "8:00 AM - 9:30 AM", "Load more events"), rows(list))
        // Position 5 is the load-more row. Tapping it adds an all-day event and removes that row.
        row(list, 5).performClick()
        assertTrue(AppHost.waitFor { rows(list).containsAll(listOf("Church Cleanup", "All day")) })
        assertTrue(!rows(list).contains("Load more events"))
        // A refresh reloads the first page, so the load-more row returns and the added event is
        // gone.
        calendar.onRefresh()
        assertTrue(AppHost.waitFor { rows(list).let { it.contains("Load more events") && !it.contains("Church Cleanup") } })
        val filter = calendar.findViewById<View>(R.id.calendar_event_filter_button)
        assertEquals(View.VISIBLE, filter.visibility)
        filter.performClick()
        // This dialog is an androidx AlertDialog. Its decor is measured within 1000 by 1000 and
        // laid out so that the list has attached children for getChildAt(1) and the text check.
        val dialog = AppHost.dialog() as androidx.appcompat.app.AlertDialog
        val decor = dialog.window!!.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        assertTrue(AppHost.texts(decor).containsAll(listOf("Church", "Youth")))
        // Toggles the calendar at position 1 and confirms; afterwards one event is dropped from
        // the list while another stays.
        dialog.listView.performItemClick(dialog.listView.getChildAt(1), 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitFor { rows(list).let { !it.contains("Youth Night") && it.contains("Family Picnic") } })
    }

    @Test
    fun calendarEventDetailsShowTheEventAndHandOnShareCalendarAndLinks() {
        val calendar = open("Events")
        val list = calendar.findViewById<RecyclerView>(R.id.calendar_event_list)
        // Item 0 is a month header, so item 1 is the first event row.
        assertTrue(AppHost.waitFor { list.adapter!!.itemCount == 6 })
        row(list, 1).performClick()
        val details = AppHost.next() as CalendarDetailsActivity
        assertTrue(texts(details).containsAll(listOf("Family Picnic", "Saturday, January 16, 2027", "12:00 PM - 3:00 PM",
            "Main Campus lawn", "https://www.example/picnic", "events@church.example", "Register", "Share Event")))
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.event_image_layout).visibility)
        // Clicks the view with this id and returns the intent it started.
        fun tap(id: Int): Intent = details.findViewById<View>(id).performClick().let { started() }
        // The share text is the title and the event link joined by a newline.
        assertEquals("Family Picnic\nhttps://www.example/events/e1", tap(R.id.calendarfeed_detail_share_event).getStringExtra(Intent.EXTRA_TEXT))
        val add = tap(R.id.calendarfeed_detail_add_to_calendar)
        assertEquals(Intent.ACTION_INSERT, add.action)
        assertEquals("Family Picnic", add.getStringExtra(CalendarContract.Events.TITLE))
        // The begin time is compared through an explicit UTC offset, so the test does not depend
        // on the default time zone.
        assertEquals(org.joda.time.DateTime.parse("2027-01-16T12:00:00-05:00").millis, add.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals("https://www.example/picnic", tap(R.id.calendarfeed_detail_website_container).dataString)
        assertEquals("mailto:events@church.example", tap(R.id.calendarfeed_detail_email_container).dataString)
        assertEquals("https://www.example/picnic/register", tap(R.id.calendarfeed_detail_register_container).dataString)
    }

    @Test
    fun settingsFromTheDrawerSwitchPushShowTheVersionAndCreditsAndCheckTheDiagnosticsEmail() {
        val drawer = home.getNavigationList()
        val last = drawer.expandableListAdapter.groupCount - 1
        // The last group of the drawer's expandable list opens system settings.
        drawer.performItemClick(drawer.expandableListAdapter.getGroupView(last, false, null, drawer), last, 0)
        val settings = AppHost.next() as SystemSettings
        assertEquals("40.11.0", settings.findViewById<TextView>(R.id.settingsSystemVersion).text.toString())
        assertEquals(View.GONE, settings.findViewById<View>(R.id.settingsRowSwitchApps).visibility)
        (settings.findViewById<View>(R.id.settingsSystemVersion).parent as View).performClick()
        assertEquals("https://platform.example/", started().dataString)

        val push = settings.findViewById<View>(R.id.setting_push_notifications)
        val prefs = AppHost.app.getSharedPreferences("default", Context.MODE_PRIVATE)
        // After two clicks the stored topic becomes "0".
        push.performClick()
        push.performClick()
        assertTrue(AppHost.waitFor { prefs.getString("PushTopic", null) == "0" })
        push.performClick()
        // getBoolean defaults to true here, so the check passes only once the flag is written as
        // false and the topic removed.
        assertTrue(AppHost.waitFor { !prefs.getBoolean("IsPushSettingEnabled", true) && prefs.getString("PushTopic", null) == null })

        settings.findViewById<EditText>(R.id.editIssueText).setText("The map is wrong")
        settings.findViewById<EditText>(R.id.editEmailText).setText("not-an-email")
        // An invalid address must show the error dialog and log nothing containing the issue text
        // under INSIGHT_OPS.
        settings.findViewById<View>(R.id.send_button).performClick()
        assertTrue(AppHost.dialogShows("Please enter a valid email address."))
        assertTrue(ShadowLog.getLogsForTag("INSIGHT_OPS").none { it.msg.contains("The map is wrong") })
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        settings.findViewById<EditText>(R.id.editEmailText).setText("me@church.org")
        settings.findViewById<View>(R.id.send_button).performClick()
        assertTrue(AppHost.dialogShows("Thank you for your input."))
        // A valid address sends the report: the log must hold both the issue text and the address.
        assertTrue(ShadowLog.getLogsForTag("INSIGHT_OPS").any { it.msg.contains("The map is wrong") && it.msg.contains("me@church.org") })
    }
}

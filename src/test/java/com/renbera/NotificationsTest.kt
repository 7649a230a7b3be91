/*
 * Checks the inbox, push messages, geotargeted messages and the chat badge against the server's
 * per-user notifications and Robolectric's notification manager. setUp resets AppHost and seeds a
 * profile before every test, so every launch opens as that user. inbox() opens the inbox from the
 * drawer bell and waits for the expected row count with no dialog showing. list() lays the
 * activity out on each call so rows reflect the adapter's latest state. Push payloads are string
 * maps passed to AppHost.deliver, and foreground state is set by driving ProcessLifecycleOwner's
 * registry directly.
 */
package com.renbera

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.GeofencingClient
import com.renbera.general.R
import com.renbera.general.base.BaseActivity
import com.renbera.modules.aboutus.AboutUs
import com.renbera.modules.notifications.NotificationsActivity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The inbox, push messages, geotargeted messages and the unread chat badge. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @Before
    fun setUp() {
        AppHost.reset()
        AppHost.withProfile()
    }

    /**
     * Compares by the resource id the drawer image's drawable was created from, not by pixels.
     */
    private fun icon(screen: Activity, id: Int): Int = shadowOf((AppHost.drawerHeader(screen).findViewById<ImageView>(id)).drawable).createdFromResId

    /** Starts the app and opens the inbox from the drawer's bell, once its messages are in. */
    private fun inbox(messages: Int): NotificationsActivity {
        val home = AppHost.launch()
        AppHost.drawerHeader(home).findViewById<View>(R.id.menu_inbox_button).performClick()
        val inbox = AppHost.next() as NotificationsActivity
        // The wait's result is ignored: if the count never matches, the inbox is returned anyway
        // and later assertions fail.
        AppHost.waitFor { rows(inbox).size == messages && !(AppHost.dialog()?.isShowing ?: false) }
        return inbox
    }

    private fun list(inbox: Activity) = inbox.findViewById<RecyclerView>(R.id.notifications_table).also { AppHost.layout(inbox) }

    /**
     * Only attached children are counted, that is, rows the layout has placed.
     */
    private fun rows(inbox: Activity): List<View> = list(inbox).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun unread(inbox: Activity) = rows(inbox).count { it.findViewById<View>(R.id.notification_item_unread).visibility == View.VISIBLE }

    private fun texts(inbox: Activity) = rows(inbox).map { it.findViewById<android.widget.TextView>(R.id.notification_item_text).text.toString() }

    /**
     * The cast gives access to handleLifecycleEvent: ON_RESUME puts the process in front and
     * ON_STOP sends it to the background.
     */
    private fun inFront(front: Boolean) = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry)
        .handleLifecycleEvent(if (front) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_STOP)

    /**
     * Text of every notification currently posted.
     */
    private fun posted() = shadowOf(AppHost.app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString() }

    @Test
    fun inboxShowsOpensMarksReadAndDeletesKeptAcrossRestart() {
        var inbox = inbox(3)
        // While messages are unread, the bell uses its notification variant.
        assertEquals(R.drawable.ic_bell_regular_notification, icon(inbox, R.id.menu_inbox_button))
        assertEquals(listOf("Welcome to the Sample Client app", "Service starts at 10am this Sunday", "Youth group meets Friday"), texts(inbox))
        assertEquals(3, unread(inbox))

        rows(inbox)[1].performClick()
        assertTrue(AppHost.dialogShows("Service starts at 10am this Sunday"))
        // Opening row 1 marks it read: three unread become two. Confirming the dialog then opens
        // the linked feature.
        assertEquals(2, unread(inbox))
        (AppHost.dialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.next() is AboutUs)

        inbox.findViewById<View>(R.id.notifications_read_all).performClick()
        assertEquals(0, unread(inbox))
        val list = list(inbox)
        // Finds the only ItemTouchHelper among the decorations and reads its private mCallback by
        // reflection, so the swipe can be called directly instead of simulating a drag.
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
            .let { helper -> ItemTouchHelper::class.java.getDeclaredField("mCallback").also { it.isAccessible = true }.get(helper) as ItemTouchHelper.Callback }
        // Swiping the third row left deletes it, leaving two items.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(2)!!, ItemTouchHelper.LEFT)
        assertEquals(2, list.adapter!!.itemCount)

        // Reopening shows two read rows and the plain bell, so deletion and read state persist
        // across a restart.
        inbox = inbox(2)
        assertEquals(listOf("Welcome to the Sample Client app", "Service starts at 10am this Sunday"), texts(inbox))
        assertEquals(R.drawable.ic_bell_regular, icon(inbox, R.id.menu_inbox_button))
        assertEquals(0, unread(inbox))
        inbox.findViewById<View>(R.id.notifications_delete_all).performClick()
        assertTrue(AppHost.dialogShows("Are you sure you wish to delete all messages?"))
        (AppHost.dialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitFor { AppHost.texts(inbox.window.decorView).contains("You have no messages.") })
        // The emptied inbox stays empty when opened again.
        assertTrue(AppHost.waitFor { AppHost.texts(inbox(0).window.decorView).contains("You have no messages.") })
    }

    @Test
    fun deleteAllCancelledKeepsMessages() {
        val inbox = inbox(3)
        inbox.findViewById<View>(R.id.notifications_delete_all).performClick()
        assertTrue(AppHost.dialogShows("Are you sure you wish to delete all messages?"))
        (AppHost.dialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(3, rows(inbox).size)
        // Cancelling keeps all three rows, both now and after reopening.
        assertEquals(3, rows(inbox(3)).size)
    }

    @Test
    fun emptyInboxSaysSo() {
        // Clearing the server's per-user messages gives an inbox with no rows.
        AppHost.server.notificationsByUser.clear()
        val inbox = inbox(0)
        assertTrue(AppHost.waitFor { AppHost.texts(inbox.window.decorView).contains("You have no messages.") })
    }

    @Test
    fun pushPostsNotificationThatOpensLinkedFeatureUnlessIgnoredInFront() {
        AppHost.launch()
        inFront(true)
        AppHost.deliver(mapOf("id" to "p1", "message" to "Sermon notes are up", "module_id" to "f1"))
        // While the app is in front, a message marked ignore_if_active is not posted.
        AppHost.deliver(mapOf("id" to "p2", "message" to "Pat sent a message", "ignore_if_active" to "true"))
        assertEquals(listOf("Sermon notes are up"), posted())
        // The posted notification's pending intent is unwrapped and relaunched; with module_id f1
        // it opens the linked feature.
        val tapped = shadowOf(shadowOf(AppHost.app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        assertTrue(AppHost.launch(tapped) is AboutUs)

        inFront(false)
        AppHost.deliver(mapOf("id" to "p2", "message" to "Pat sent a message", "ignore_if_active" to "true"))
        // In the background the same message is posted, and the posted list then holds only it.
        assertEquals(listOf("Pat sent a message"), posted())
    }

    @Test
    fun geotargetedMessageAddsGeofenceWhoseEntryPostsNotification() {
        // Location permission is granted first. The message carries coordinates, a radius and an
        // end time one hour ahead.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppHost.deliver(mapOf("id" to "g1", "message" to "Welcome to campus", "lat" to "40.0", "lng" to "-75.0", "radius" to "200",
            "end" to DateTime.now().plusHours(1).toString()))
        assertTrue("g1" in GeofencingClient.registered())
        // A geotargeted message adds a geofence under its id and posts nothing until the geofence
        // is entered.
        assertEquals(emptyList<String>(), posted())
        GeofencingClient.enter(AppHost.app, "g1")
        assertTrue(AppHost.waitFor { posted() == listOf("Welcome to campus") })
    }

    @Test
    fun chatPushUpdatesUnreadCountAndBadge() {
        val home = AppHost.launch()
        // A chat push carrying an unread count of three sets the chat manager's unread state,
        // switches the chat icon and stores the badge count.
        AppHost.deliver(mapOf("id" to "c1", "message" to "Pat: hello", "ignore_if_active" to "true", "unread_chat_messages" to "3"))
        val chatManager = (home as BaseActivity<*, *>).chatManager
        assertTrue(chatManager.hasUnread())
        assertEquals(R.drawable.ic_comment_regular_notification, icon(home, R.id.menu_push_button))
        assertEquals(3, AppHost.app.getSharedPreferences("chat_badge", 0).getInt("badge_count", 0))
    }
}

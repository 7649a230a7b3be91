/*
 * Robolectric tests that drive the chat screens through AppHost against the stub platform server
 * and the realtime database. Each test resets the server and device, then gives the device the
 * seed's user. The helpers read stored values with a listener that is removed after the first
 * value, write as another member (u2), and collect the texts and list rows that a laid-out screen
 * shows. The tests compare what the screens show with what the database then holds.
 */
package com.renbera

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.renbera.general.R
import com.renbera.general.base.BaseActivity
import com.renbera.modules.chat.ChatActivity
import com.renbera.modules.chat.ChatChannelActivity
import com.renbera.modules.chat.ChatManager
import com.renbera.modules.chat.ChatProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Chat: the channel list, a conversation, a sender's profile and the unread counts, with the seed's user signed in. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Messages of the Youth Leaders channel, the first row that conversation() opens.
     */
    private val messages = "apps/0/channels/youth-leaders/messages"

    @Before
    fun setUp() {
        // reset must run before withProfile, which moves a user that the seed loaded into the
        // server.
        AppHost.reset()
        AppHost.withProfile()
    }

    /** The value stored at the path in the realtime database. */
    private fun read(path: String): Map<*, *>? {
        var value: Any? = null
        val reference = FirebaseDatabase.getInstance().getReference(path)
        val listener = object : ValueEventListener {
            // A missing node becomes an empty map, so the wait ends at once instead of running to
            // its timeout; if no value arrives in time, read returns null.
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value ?: emptyMap<String, Any>() }
            override fun onCancelled(error: DatabaseError) {}
        }
        reference.addValueEventListener(listener)
        AppHost.waitFor { value != null }
        reference.removeEventListener(listener)
        // A value that is not a map, such as a bare number, also comes back as null.
        return value as? Map<*, *>
    }

    /** Another member of the channel writes a message. */
    private fun otherMemberWrites(channel: String, text: String) = FirebaseDatabase.getInstance().getReference("apps/0/channels/$channel/messages")
        .push().setValue(mapOf("created" to ServerValue.TIMESTAMP, "firebase_user_id" to "u2", "message" to text, "seen_by" to listOf("u2")))

    private fun texts(screen: Activity): List<String> = AppHost.layout(screen).let { AppHost.texts(screen.window.decorView) }

    /**
     * A ListView creates its child rows only during layout, so childCount stays zero until
     * AppHost.layout runs.
     */
    private fun rows(screen: Activity, list: Int): List<View> = screen.findViewById<ListView>(list).let { list ->
        AppHost.layout(screen)
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Opens the channel list from the drawer's chat button, once the channels and their messages are in. */
    private fun channels(home: Activity): ChatChannelActivity {
        AppHost.drawerHeader(home).findViewById<View>(R.id.menu_push_button).performClick()
        val channels = AppHost.next() as ChatChannelActivity
        // The list renders before its counts arrive; waiting for "2 unread" keeps later assertions
        // from seeing partial rows.
        AppHost.waitFor { texts(channels).contains("2 unread") }
        return channels
    }

    private fun conversation(): ChatActivity {
        val channels = channels(AppHost.launch())
        // performItemClick needs the row view itself, which rows provides after layout.
        rows(channels, R.id.chat_channel_table)[0].let { channels.findViewById<ListView>(R.id.chat_channel_table).performItemClick(it, 0, 0) }
        val chat = AppHost.next() as ChatActivity
        AppHost.waitFor { texts(chat).contains("Who can drive on Friday?") }
        return chat
    }

    @Test
    fun channelListShowsUsersChannelsWithUnreadAndOpensConversation() {
        val channels = channels(AppHost.launch())
        // Only Youth Leaders has an unread label, so two rows flatten to three strings.
        assertEquals(listOf("Youth Leaders", "2 unread", "Worship Team"), rows(channels, R.id.chat_channel_table).flatMap { AppHost.texts(it) })
        val table = channels.findViewById<ListView>(R.id.chat_channel_table)
        // Position 1 is Worship Team; the screen it opens is identified by its channelId extra.
        table.performItemClick(rows(channels, R.id.chat_channel_table)[1], 1, 1)
        val chat = AppHost.next() as ChatActivity
        assertEquals("worship-team", chat.intent.getStringExtra("com.renbera.modules.chat.ChatActivity.channelId"))
        assertTrue(AppHost.waitFor { texts(chat).containsAll(listOf("Worship Team", "Rehearsal moved to 7pm.")) })
    }

    @Test
    fun conversationShowsSendsMarksSeenDeletesOwnAndFollowsOtherWriters() {
        val chat = conversation()
        assertTrue(texts(chat).containsAll(listOf("Youth Leaders", "Sam Ortiz", "I can take four.", "Thanks! The plan is at https://www.example/youth")))
        // seen_by is stored as a map, so containsValue checks that u1, the user of this device,
        // was added to every message just by opening the conversation.
        assertTrue(AppHost.waitFor { read(messages)!!.values.all { (it as Map<*, *>)["seen_by"].let { seen -> (seen as Map<*, *>).containsValue("u1") } } })

        val input = chat.findViewById<EditText>(R.id.chat_text_input)
        val send = chat.findViewById<Button>(R.id.chat_send_button)
        // The first click is made with the input still empty; the count of four below, three seed
        // messages plus one sent, shows that this click stored nothing.
        send.performClick()
        input.setText("See you there")
        send.performClick()
        assertTrue(AppHost.waitFor { texts(chat).contains("See you there") })
        val stored = read(messages)!!.values.map { it as Map<*, *> }
        assertEquals(4, stored.size)
        assertEquals("u1", stored.single { it["message"] == "See you there" }["firebase_user_id"])
        // The channel's modified time must pass a fixed bound, and no message may land under a
        // top-level channels node.
        assertTrue(read("apps/0/channels/youth-leaders")!!["modified"] as Long > 1797066000000)
        assertTrue(read("channels")!!.isEmpty())

        // After a long press and confirmation, the message leaves messages and is copied under
        // archived with the same key.
        rows(chat, R.id.chat_table).single { AppHost.texts(it).contains("I can take four.") }.performLongClick()
        assertTrue(AppHost.dialogShows("Would you like to delete the selected message?"))
        (AppHost.dialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitFor { !texts(chat).contains("I can take four.") })
        assertFalse(read(messages)!!.containsKey("-Ol1aaaaaaaaaaaaaaa2"))
        assertEquals("I can take four.", (read("apps/0/channels/youth-leaders/archived")!!["-Ol1aaaaaaaaaaaaaaa2"] as Map<*, *>)["message"])

        // The app takes no action here, so the new text can only appear if the screen follows the
        // channel live.
        otherMemberWrites("youth-leaders", "On my way")
        assertTrue(AppHost.waitFor { texts(chat).contains("On my way") })

        // Message text can sit in any of three views, depending on the row layout; exactly one
        // must hold the link, and clicking it must start an intent for that URL.
        rows(chat, R.id.chat_table).flatMap { row -> listOf(R.id.chat_header_message_text, R.id.chat_message_text, R.id.plain_chat_message).mapNotNull { row.findViewById<TextView>(it) } }
            .single { it.text.contains("https://www.example/youth") }.performClick()
        assertEquals("https://www.example/youth", shadowOf(AppHost.app).nextStartedActivity.data.toString())
    }

    @Test
    fun senderAvatarOpensSendersProfile() {
        val chat = conversation()
        // Row 0 is Sam Ortiz's message, so its avatar opens his profile, shown as Online.
        rows(chat, R.id.chat_table)[0].findViewById<View>(R.id.chat_avatar).performClick()
        val profile = AppHost.next() as ChatProfileActivity
        assertTrue(AppHost.waitFor { texts(profile).containsAll(listOf("Sam Ortiz", "Online")) })
    }

    @Test
    fun unreadCountsFollowTheAppAndOtherWritersIntoDrawerHeaderHomeAndBadge() {
        val home = AppHost.launch()
        val chatManager: ChatManager = (home as BaseActivity<*, *>).chatManager
        // Moving the process lifecycle from stopped to started is what the test relies on to make
        // the unread total appear.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // 2 matches the two unread Youth Leaders messages. One write in Worship Team raises it to
        // 3, and that channel then shows "1 unread".
        assertTrue(AppHost.waitFor { chatManager.getBadgeTotalCount() == 2 })
        // With unread messages, the chat button shows the notification icon resource.
        assertEquals(R.drawable.ic_comment_regular_notification,
            shadowOf(AppHost.drawerHeader(home).findViewById<android.widget.ImageView>(R.id.menu_push_button).drawable).createdFromResId)

        otherMemberWrites("worship-team", "Bring the new charts")
        assertTrue(AppHost.waitFor { chatManager.getBadgeTotalCount() == 3 })
        val channels = channels(home)
        assertEquals(View.VISIBLE, channels.findViewById<View>(R.id.unread_message_icon).visibility)
        assertTrue(texts(channels).contains("1 unread"))
        AppHost.drawerHeader(channels).findViewById<View>(R.id.menu_home_button).performClick()
        // The home screen reached from the drawer also shows the unread icon.
        assertEquals(View.VISIBLE, AppHost.next()!!.findViewById<View>(R.id.unread_message_icon).visibility)

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // When the process stops, the total of 3 is stored in chat_badge; the default of 0 makes a
        // missing write fail the test.
        assertEquals(3, AppHost.app.getSharedPreferences("chat_badge", 0).getInt("badge_count", 0))
    }
}

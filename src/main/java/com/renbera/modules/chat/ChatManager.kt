package com.renbera.modules.chat

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.renbera.general.api.Status
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.chat.api.ChatApiService
import com.renbera.modules.chat.model.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The user's chat state: the unread chat messages that the drawer, the header and push messages show,
 * the user's channels (from the chat API) and their messages, which it follows in the realtime
 * database under `apps/{appId}/channels/{channelId}/messages`.
 */
class ChatManager(
    private val appSetupManager: AppSetupManager,
    private val sharedPrefsHelper: SharedPrefsHelper,
    private val chatApiService: ChatApiService,
    private val context: Context
) {
    private var unreadChatCount = 0
    private var notificationCount = 0

    /** The open chat screen, told to redraw when its channel's messages change. */
    var chatScreen: ChatFragment? = null

    /** The user's channels, as the chat API last listed them. */
    var channels: List<ChatChannel> = emptyList()
        private set
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Per followed channel: its messages oldest first, how many of the newest are shown,
     * and its listener.
     */
    private val messages = HashMap<String, List<ChatMessage>>()
    private val shownCounts = HashMap<String, Int>()
    private val listeners = HashMap<String, Pair<DatabaseReference, ValueEventListener>>()
    private var senders: Map<String?, DataSnapshot> = emptyMap()
    private var sendersListener: Pair<DatabaseReference, ValueEventListener>? = null

    fun hasUnread(): Boolean = unreadChatCount > 0

    fun setUnreadChatCount(count: Int) {
        unreadChatCount = count
        EventBus.getDefault().post(ChatUpdatedEvent())
    }

    fun incrementNotificationCount() {
        notificationCount++
    }

    fun getBadgeTotalCount(): Int = unreadChatCount + notificationCount

    fun getBadgeTotalCount(unreadChatMessages: Int): Int = unreadChatMessages + notificationCount

    /** The launcher badge is the device's; this keeps the count it would show. */
    fun setBadge(count: Int?, context: Context) {
        sharedPrefsHelper.with(BADGE_PREFS, Context.MODE_PRIVATE).sharedPrefs.edit().putInt(BADGE_COUNT, count ?: 0).apply()
    }

    /**
     * Recounts the unread chat messages: those in the followed channels that the user has not
     * seen, or the count push messages keep while no channel is followed.
     */
    fun calculateAndSetFirebaseUserUnreadCount() {
        if (messages.isEmpty()) {
            setUnreadChatCount(unreadChatCount)
            return
        }
        setUnreadChatCount(messages.keys.sumOf { getUnreadCount(it) })
    }

    /** The messages of a followed channel that the user has not seen. */
    fun getUnreadCount(channelId: String): Int {
        val uid = linkFirebaseUser()
        return messages[channelId]?.count { !it.seenBy.contains(uid) } ?: 0
    }

    /**
     * The channel with that id; one the channel list does not hold (yet) has no name. Its
     * messages are followed from now on.
     */
    fun getChannel(channelId: String?): ChatChannel? {
        if (channelId == null) return null
        linkFirebaseUser()
        val channel = channels.firstOrNull { it.channelId == channelId } ?: ChatChannel(channelId)
        follow(channel.channelId)
        return channel
    }

    /** The newest messages of the channel that are shown, oldest first; empty until they arrive. */
    fun getMessages(channelId: String): ArrayList<ChatMessage> {
        follow(channelId)
        val all = messages[channelId] ?: emptyList()
        return ArrayList(all.takeLast(shownCounts[channelId] ?: PAGE_SIZE))
    }

    /** Shows a page of older messages on the chat screen. */
    fun getMoreMessages(channelId: String) {
        shownCounts[channelId] = (shownCounts[channelId] ?: PAGE_SIZE) + PAGE_SIZE
        // Passed as a delete so the list keeps its place instead of jumping to the newest message.
        chatScreen?.refreshChat(true)
    }

    /** Reloads the user's channels from the chat API and follows the messages of each. */
    fun refreshChannels() {
        scope.launch {
            val result = chatApiService.getChatChannels()
            if (result?.status == Status.SUCCESS) {
                channels = result.data?.channels ?: emptyList()
                linkFirebaseUser()
                val ids = channels.map { it.channelId }
                // The open chat's channel stays followed while it is open.
                listeners.keys.filter { it !in ids && it != chatScreen?.channel?.channelId }.forEach { unfollow(it) }
                ids.forEach { follow(it) }
                calculateAndSetFirebaseUserUnreadCount()
            }
        }
    }

    /** Forgets the channels and their messages, as when the user's profile is deleted. */
    fun clearChat() {
        listeners.keys.toList().forEach { unfollow(it) }
        sendersListener?.let { (reference, listener) -> reference.removeEventListener(listener) }
        sendersListener = null
        senders = emptyMap()
        channels = emptyList()
        shownCounts.clear()
        setUnreadChatCount(0)
    }

    /**
     * The user's Firebase user id; the signed-in Firebase user is recorded on the current user when
     * none is yet.
     */
    private fun linkFirebaseUser(): String? {
        val user = appSetupManager.currentUser ?: return null
        if (user.fireBaseUser.isNullOrEmpty()) {
            user.fireBaseUser = FirebaseAuth.getInstance().currentUser?.uid
        }
        return user.fireBaseUser
    }

    private fun follow(channelId: String) {
        if (listeners.containsKey(channelId)) return
        val appId = appSetupManager.currentApp?.appId ?: return
        val reference = FirebaseDatabase.getInstance().getReference("apps/$appId/channels/$channelId/messages")
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                onMessagesChanged(appId, channelId, snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
                unfollow(channelId)
            }
        }
        listeners[channelId] = Pair(reference, listener)
        reference.addValueEventListener(listener)
    }

    private fun unfollow(channelId: String) {
        listeners.remove(channelId)?.let { (reference, listener) -> reference.removeEventListener(listener) }
        messages.remove(channelId)
    }

    private fun onMessagesChanged(appId: String, channelId: String, snapshot: DataSnapshot) {
        followSenders(appId)
        val list = snapshot.children.map { toMessage(it) }.sortedBy { it.created }
        list.forEach { addSender(it) }
        val isDelete = list.size < (messages[channelId]?.size ?: 0)
        messages[channelId] = list
        calculateAndSetFirebaseUserUnreadCount()
        chatScreen?.let { screen ->
            if (screen.channel?.channelId == channelId) screen.refreshChat(isDelete)
        }
    }

    /** A message node: `firebase_user_id`, `message`, `seen_by` (a list of user ids) and `created`. */
    private fun toMessage(node: DataSnapshot): ChatMessage {
        val seenBy = node.child("seen_by").children.mapNotNull { it.value as? String }
        return ChatMessage(
            node.key,
            node.child("firebase_user_id").value as? String,
            node.child("message").value as? String,
            seenBy,
            (node.child("created").value as? Number)?.toLong() ?: 0L
        )
    }

    /**
     * Follows the app's chat users, `apps/{appId}/users/{firebaseUserId}` with `display_name`,
     * `first_name`, `last_name`, `avatar` and `online`, to name the senders of messages.
     */
    private fun followSenders(appId: String) {
        if (sendersListener != null) return
        val reference = FirebaseDatabase.getInstance().getReference("apps/$appId/users")
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                senders = snapshot.children.associateBy { it.key }
                messages.values.forEach { list -> list.forEach { addSender(it) } }
                // Names change nothing in the list's length or place.
                chatScreen?.refreshChat(true)
            }

            override fun onCancelled(error: DatabaseError) {}
        }
        sendersListener = Pair(reference, listener)
        reference.addValueEventListener(listener)
    }

    /** The current user's own profile names their messages; the followed chat users name the rest. */
    private fun addSender(message: ChatMessage) {
        val user = appSetupManager.currentUser
        if (user != null && message.fireBaseUser != null && message.fireBaseUser == user.fireBaseUser) {
            val name = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
            message.setSender(name, user.firstName, user.lastName, user.profilePhotoUrl, true)
            return
        }
        val sender = senders[message.fireBaseUser] ?: return
        message.setSender(
            sender.child("display_name").value as? String,
            sender.child("first_name").value as? String,
            sender.child("last_name").value as? String,
            sender.child("avatar").value as? String,
            sender.child("online").value == true
        )
    }

    companion object {
        /** Messages shown at first, and added by each pull for older ones. */
        private const val PAGE_SIZE = 50
        private const val BADGE_PREFS = "chat_badge"
        private const val BADGE_COUNT = "badge_count"
    }
}

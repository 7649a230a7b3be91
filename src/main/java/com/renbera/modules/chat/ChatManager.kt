package com.renbera.modules.chat

import android.content.Context
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.chat.api.ChatApiService
import org.greenrobot.eventbus.EventBus

/**
 * The user's chat state: the unread chat messages that the drawer, the header and push messages show.
 */
class ChatManager(
    private val appSetupManager: AppSetupManager,
    private val sharedPrefsHelper: SharedPrefsHelper,
    private val chatApiService: ChatApiService,
    private val context: Context
) {
    private var unreadChatCount = 0
    private var notificationCount = 0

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

    /** Recounts the unread chat messages from the badge that push messages keep. */
    fun calculateAndSetFirebaseUserUnreadCount() {
        setUnreadChatCount(getBadgeTotalCount() - notificationCount)
    }

    companion object {
        private const val BADGE_PREFS = "chat_badge"
        private const val BADGE_COUNT = "badge_count"
    }
}

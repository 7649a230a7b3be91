package com.renbera.general

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.renbera.modules.chat.ChatManager

/**
 * Follows the app to the foreground, where the chat channels and badge are brought up to date, and
 * to the background, which keeps the badge's count.
 */
class AppLifecycleObserver(private val context: Context, private val chatManager: ChatManager) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // Channels are refreshed before the badge is set.
        chatManager.refreshChannels()
        // The badge uses the total count held at this moment.
        chatManager.setBadge(chatManager.getBadgeTotalCount(), context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        // The badge is set again on leaving, so it keeps the count as it stands then.
        chatManager.setBadge(chatManager.getBadgeTotalCount(), context)
    }
}

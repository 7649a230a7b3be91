package com.renbera.general

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.renbera.modules.chat.ChatManager

/**
 * Follows the app to the foreground, where the chat badge is brought up to date.
 */
class AppLifecycleObserver(private val context: Context, private val chatManager: ChatManager) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        chatManager.setBadge(chatManager.getBadgeTotalCount(), context)
    }
}

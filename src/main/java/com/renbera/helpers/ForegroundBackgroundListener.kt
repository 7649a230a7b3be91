package com.renbera.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.renbera.general.LogUtils

/**
 * Logs when the app comes to the foreground and goes to the background.
 */
class ForegroundBackgroundListener : LifecycleObserver {

    /**
     * Called on start and on stop of whichever lifecycle this observer is added to.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() = LogUtils.logToInsightOps("App moved to the foreground")

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() = LogUtils.logToInsightOps("App moved to the background")
}

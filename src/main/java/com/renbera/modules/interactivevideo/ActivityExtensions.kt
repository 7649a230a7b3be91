package com.renbera.modules.interactivevideo

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * The root view of the activity's content, the view set with setContentView.
 */
fun Activity.getActivityRoot(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

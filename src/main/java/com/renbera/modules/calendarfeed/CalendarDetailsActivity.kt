package com.renbera.modules.calendarfeed

import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.CalendarFeedDetailBinding

/**
 * Placeholder until the calendar event details issue: shows only the header and the drawer.
 * CalendarEventActivity starts it with the tapped event as the extra [EXTRA_EVENT].
 */
class CalendarDetailsActivity : FeatureActivity<CalendarFeedDetailBinding>() {

    companion object {
        const val EXTRA_EVENT = "com.renbera.modules.calendarfeed.event"
    }

    override fun getLayoutRes(): Int = R.layout.calendar_feed_detail

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer
}

/*
 * Fills a detail screen from the CalendarEvent passed as EXTRA_EVENT. Each optional part goes
 * through show, so a null or empty value hides its container. The time line reuses
 * CalendarEventRecyclerAdapter.timeText so it reads as in the list. Website and register links
 * open in a viewer and the email opens a mail app. Share sends plain text, and add to calendar
 * hands the event to a calendar app's insert screen.
 */
package com.renbera.modules.calendarfeed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import androidx.core.text.HtmlCompat
import android.view.View
import android.widget.ExpandableListView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.CalendarFeedDetailBinding
import com.renbera.helpers.GlideApp
import com.renbera.modules.calendarfeed.model.CalendarEvent

/**
 * One event of the calendar feed, which CalendarEventActivity passes as the extra [EXTRA_EVENT]: its
 * title, image, date and time, location, description, website, email and register link (each part
 * hidden when the event has none), with share and add-to-calendar.
 */
class CalendarDetailsActivity : FeatureActivity<CalendarFeedDetailBinding>() {

    companion object {
        const val EXTRA_EVENT = "com.renbera.modules.calendarfeed.event"
    }

    override fun getLayoutRes(): Int = R.layout.calendar_feed_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs the extra to be present, so this activity must be started with an event.
        val event = intent.getSerializableExtra(EXTRA_EVENT) as CalendarEvent
        binding.calendarfeedDetailTitle.text = event.title
        // The pattern gives the full weekday, month name, day and year; a null start leaves the
        // date empty.
        binding.calendarfeedDetailDate.text = event.startDate?.toString("EEEE, MMMM d, yyyy")
        binding.calendarfeedDetailTiming.text = CalendarEventRecyclerAdapter.timeText(this, event)
        show(binding.eventImageLayout, event.imageUrl) { GlideApp.with(this).load(it).centerCrop().into(binding.eventImage) }
        show(binding.calendarfeedDetailLocationContainer, event.location) { binding.calendarfeedDetailLocation.text = it }
        show(binding.calendarDetailsDescriptionContainer, event.description) {
            // The description is rendered as HTML with no base URL.
            binding.calendarfeedDetailDescription.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
        }
        show(binding.calendarfeedDetailWebsiteContainer, event.website) { url ->
            binding.calendarfeedDetailWebsite.text = url
            // The url is captured by the click listener, so the container opens exactly the
            // address it shows.
            binding.calendarfeedDetailWebsiteContainer.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }
        show(binding.calendarfeedDetailEmailContainer, event.email) { email ->
            binding.calendarfeedDetailEmail.text = email
            // SENDTO with a mailto: uri limits the choice to apps that handle email.
            binding.calendarfeedDetailEmailContainer.setOnClickListener { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))) }
        }
        show(binding.calendarfeedDetailRegisterContainer, event.registerUrl) { url ->
            binding.calendarfeedDetailRegisterContainer.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }
        binding.calendarfeedDetailShareEvent.setOnClickListener {
            // The shared text is the title, then the share url or, when there is none, the
            // website, one per line; listOfNotNull drops whichever is null.
            startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, event.title)
                .putExtra(Intent.EXTRA_TEXT, listOfNotNull(event.title, event.shareUrl ?: event.website).joinToString("\n")))
        }
        binding.calendarfeedDetailAddToCalendar.setOnClickListener { startActivity(addToCalendar(event)) }
    }

    /** Shows the part and fills it when the value is there, else hides it. */
    private fun show(part: View, value: String?, fill: (String) -> Unit) {
        // Null and empty both count as absent, so fill never receives an empty string.
        part.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!value.isNullOrEmpty()) fill(value)
    }

    private fun addToCalendar(event: CalendarEvent): Intent {
        // The description's HTML is flattened to plain, trimmed text so the calendar app gets
        // readable text rather than tags.
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.title)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
            .putExtra(CalendarContract.Events.DESCRIPTION, event.description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim() })
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, event.isAllDay)
        // Begin and end times are added only when known, as epoch milliseconds from the DateTime.
        event.startDate?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.millis) }
        event.endDate?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.millis) }
        return intent
    }

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer
}

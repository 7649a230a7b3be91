/*
 * Robolectric tests that drive the media screens from a Home screen with a profile loaded, or from
 * an Intent started directly, and then follow each Activity that AppHost.next hands back. The open
 * and tapRow helpers stand for taps on a tile or a row. Waits go through AppHost.waitFor, with
 * AppHost.layout run before a RecyclerView or pager is read. setUp resets AppHost before each
 * test, and tearDown clears the application's static player, so playback state never carries from
 * one test to the next.
 */
package com.renbera

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.renbera.general.Aware3Application
import com.renbera.general.R
import com.renbera.general.home.HomeActivity
import com.renbera.modules.audio.AudioActivity
import com.renbera.modules.audio.AudioDetailActivity
import com.renbera.modules.audio.AudioItem
import com.renbera.modules.expandedvideo.ExpandedVideoActivity
import com.renbera.modules.expandedvideo.SeriesActivity
import com.renbera.modules.interactivevideo.InteractiveVideoActivity
import com.renbera.modules.videofeed.VideoFeedActivity
import com.renbera.modules.videofeed.VideoFeedDisplayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Media: audio and podcasts with the drawer's player, the video feed, video series and interactive video. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
    /**
     * This is a getter, so each use reads AppHost.app again and never keeps an application from
     * before a reset.
     */
    private val app get() = AppHost.app

    /**
     * Runs before every test, so each test starts from AppHost's reset state instead of whatever
     * the last test left behind.
     */
    @Before
    fun setUp() = AppHost.reset()

    /** The app's one player would not outlive its process; here it would outlive the test. */
    @After
    fun tearDown() = Aware3Application::class.java.getDeclaredField("player").run { isAccessible = true; set(null, null) }

    /**
     * A profile is loaded before launch; the cast throws if launch returns anything but the Home
     * screen.
     */
    private fun home(): HomeActivity {
        AppHost.withProfile()
        return AppHost.launch() as HomeActivity
    }

    /** Taps the Home tile with this title and follows it to its screen. */
    private fun open(title: String): Activity {
        val home = home()
        // first throws when no feature has this title, and the !! throws when getFeatures returns
        // null; the decor view stands in for the tapped tile.
        home.onTileClicked(home.appSetupManager.getFeatures()!!.first { it.title == title }, home.window.decorView)
        return AppHost.next()!!
    }

    /**
     * The view must be a TextView, or the typed lookup fails.
     */
    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun tapRow(list: ListView, position: Int): Activity? {
        // getView with a null convertView builds a fresh row, so the click listener gets a real
        // row view together with its position; the id passed is 0.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        return AppHost.next()
    }

    private fun tapRow(screen: Activity, list: RecyclerView, position: Int): Activity? {
        // A holder exists only for a laid-out position, so the list scrolls and lays out first;
        // otherwise findViewHolderForAdapterPosition returns null and the !! throws.
        list.scrollToPosition(position)
        AppHost.layout(screen)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return AppHost.next()
    }

    @Test
    fun sermonPlaysAndPausesFromItsDetailAndTheDrawersMediaRow() {
        // Every data source reports a 90000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(90000, 0) }
        val list = open("Sermons").findViewById<ListView>(R.id.audio_list_view)
        assertTrue(AppHost.waitFor { list.adapter?.count == 2 })
        // Position 1 is the second of the two loaded rows.
        val detail = tapRow(list, 1) as AudioDetailActivity
        assertEquals("Light in the Dark", text(detail, R.id.audio_detail_title))
        val player = Aware3Application.getMediaPlayer()
        detail.findViewById<View>(R.id.play_pause).performClick()
        assertTrue(AppHost.waitFor { player.isPlaying })
        assertEquals("Light in the Dark", player.itemTitle)

        val drawer = detail.getNavigationList()
        // Group 1 of the drawer's expandable list is the media row; it is built fresh with a null
        // convertView.
        val mediaRow = drawer.expandableListAdapter.getGroupView(1, false, null, drawer)
        assertEquals("Light in the Dark", mediaRow.findViewById<TextView>(R.id.menu_media_item_name).text.toString())
        mediaRow.findViewById<ImageView>(R.id.menu_media_play_pause).performClick()
        // Pausing from the drawer acts on the same shared player the detail screen started.
        assertFalse(player.isPlaying)
        detail.findViewById<View>(R.id.play_pause).performClick()
        assertTrue(player.isPlaying)
        // 90000 ms from the media info provider is 90 s, which shows as 1 minute 30 seconds,
        // "1:30".
        assertEquals("1:30", text(detail, R.id.audio_duration))
    }

    @Test
    fun podcastListsTheEpisodesOfItsRssWithTheirAudioAndArtwork() {
        val screen = open("Podcast") as AudioActivity
        val list = screen.findViewById<ListView>(R.id.audio_list_view)
        assertTrue(AppHost.waitFor { list.adapter?.count == 2 })
        // The row view is null here, and each click pops the next started Intent, so the episodes
        // come back in list order.
        val episodes = (0..1).map {
            list.performItemClick(null, it, 0)
            shadowOf(app).nextStartedActivity.getSerializableExtra(AudioDetailActivity.ITEM) as AudioItem
        }
        assertEquals(AudioItem("Episode 1: Beginnings", "How the church began.", "November 22, 2026",
            "https://media-host.example/api/image/podcast", "https://content.example/audio/podcast-1.mp3"), episodes[0])
        // The second episode has its own artwork URL, which differs from the first's.
        assertEquals("https://media-host.example/api/image/podcast-2", episodes[1].artwork)
    }

    @Test
    fun videoFeedListsItsItemsUnderHeadersAndATappedVideoPlaysWithItsDateAndShare() {
        val feed = open("Videos") as VideoFeedActivity
        val list = feed.findViewById<RecyclerView>(R.id.video_feed_list_view)
        // Two videos and a container, each under its header; the item of an unknown type is skipped.
        assertTrue(AppHost.waitFor { list.adapter?.itemCount == 6 })
        // Position 0 is a header, so the first video sits at position 1.
        assertEquals(R.layout.video_feed_table_header, list.adapter!!.getItemViewType(0))
        val video = tapRow(feed, list, 1) as VideoFeedDisplayActivity
        assertEquals("Welcome Sunday", text(video, R.id.video_display_item_title))
        assertEquals("11/29/2026", text(video, R.id.video_display_item_subtitle))
        // The display screen loads its player as HTML data, and that data names the video.
        assertTrue(shadowOf(video.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("video-1"))
        video.findViewById<View>(R.id.video_display_share_video).performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://content.example/videos/1", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun videoFeedContainerOpensAsAFeedAndASwipeReadsTheRefreshUrl() {
        val feed = open("Videos") as VideoFeedActivity
        val list = feed.findViewById<RecyclerView>(R.id.video_feed_list_view)
        assertTrue(AppHost.waitFor { list.adapter?.itemCount == 6 })
        // In this feed, position 3 is the container row, and it opens as another
        // VideoFeedActivity.
        val container = tapRow(feed, list, 3) as VideoFeedActivity
        AppHost.layout(container)
        assertEquals(4, container.findViewById<RecyclerView>(R.id.video_feed_list_view).adapter!!.itemCount)
        assertTrue(AppHost.texts(container.window.decorView).containsAll(listOf("Advent Series", "Advent Week 1")))
        // Refreshing the first feed reloads it, and its item count goes from 6 to 8.
        feed.onRefresh()
        assertTrue(AppHost.waitFor { list.adapter?.itemCount == 8 })
    }

    @Test
    fun videoFeedOfOneItemOpensItAndAHiddenDateShowsNoneAndAnEmptyFeedStopsLoading() {
        home()
        // A feed of one item opens that item at once and finishes itself.
        val feed = AppHost.start(Intent(app, VideoFeedActivity::class.java)
            .putExtra(VideoFeedActivity.CONFIG_FEED_URL, "https://content.example/videos-one.json"))
        val video = AppHost.next() as VideoFeedDisplayActivity
        assertTrue(feed.isFinishing)
        assertEquals("Volunteer Night", text(video, R.id.video_display_item_title))
        assertEquals(View.GONE, video.findViewById<View>(R.id.video_display_item_subtitle).visibility)
        // For an empty feed the adapter still gets set, so the wait ends; then no dialog is
        // showing.
        val empty = AppHost.start(Intent(app, VideoFeedActivity::class.java)
            .putExtra(VideoFeedActivity.CONFIG_FEED_URL, "https://content.example/videos-empty.json"))
        assertTrue(AppHost.waitFor { empty.findViewById<RecyclerView>(R.id.video_feed_list_view).adapter != null })
        assertNull(AppHost.dialog())
    }

    @Test
    fun videoSeriesGridDropsEmptySeriesAndOpensASeriesAndItsVideo() {
        val grid = open("Video Series").findViewById<android.widget.GridView>(R.id.video_series_grid)
        // Two series remain once the empty ones are dropped.
        assertTrue(AppHost.waitFor { grid.adapter.count == 2 })
        grid.performItemClick(null, 1, 0)
        val seriesIntent = shadowOf(app).nextStartedActivity
        // The series banner travels to SeriesActivity as a string extra under this literal key.
        assertEquals("https://media-host.example/api/image/family-banner", seriesIntent.getStringExtra("com.aware3.module.header"))
        // The captured Intent is started by hand so the SeriesActivity can be inspected.
        val series = AppHost.start(seriesIntent) as SeriesActivity
        // Waits until the header image has loaded.
        assertTrue(AppHost.waitFor { series.findViewById<ImageView>(R.id.header_image).drawable != null })
        val video = tapRow(series.findViewById(R.id.video_series_list), 1) as VideoFeedDisplayActivity
        assertEquals("Children", text(video, R.id.video_display_item_title))
        assertEquals("Week 2", text(video, R.id.video_display_item_subtitle))
    }

    /**
     * Starts ExpandedVideoActivity with a config URL built from the file name given.
     */
    private fun series(file: String): Activity = AppHost.start(Intent(app, ExpandedVideoActivity::class.java)
        .putExtra(ExpandedVideoActivity.EXPANDED_VIDEO_CONFIG_URL, "https://content.example/$file"))

    @Test
    fun videoSeriesOfOneSkipsTheGridAndAnErrorsArrayShowsTheErrorDialog() {
        home()
        val single = series("series-one.json")
        // One series skips the grid: SeriesActivity opens and the expanded screen finishes.
        assertTrue(AppHost.next() is SeriesActivity)
        assertTrue(single.isFinishing)
        series("series-errors.json")
        // A response carrying an errors array shows this error dialog.
        assertTrue(AppHost.dialogShows("Errors occurred while retrieving videos"))
    }

    @Test
    fun interactiveVideoShowsTheEmbedAboveAPageOfEachChildFeature() {
        val screen = open("Interactive Video") as InteractiveVideoActivity
        val player = screen.findViewById<View>(R.id.video_holder).findViewById<android.webkit.WebView>(R.id.webView)
        // The embed counts as loaded once its HTML data contains startVideo.
        assertTrue(AppHost.waitFor { shadowOf(player).lastLoadDataWithBaseURL?.data?.contains("startVideo") == true })
        // A second instance built from the same Intent and then recreated checks that the rebuilt
        // WebView still has JavaScript and a chrome client.
        val turned = Robolectric.buildActivity(InteractiveVideoActivity::class.java, screen.intent).setup().recreate().get()
        val again = turned.findViewById<View>(R.id.video_holder).findViewById<android.webkit.WebView>(R.id.webView)
        assertTrue(again.settings.javaScriptEnabled && shadowOf(again).webChromeClient != null)
        val chips = screen.findViewById<com.google.android.material.chip.ChipGroup>(R.id.chipGroup)
        // There is one chip per child feature, in this order.
        assertEquals(listOf("Sermon Notes", "Respond"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        (chips.getChildAt(1) as Chip).performClick()
        val pager = screen.findViewById<ViewPager2>(R.id.interactiveContentPager)
        // Each poll lays the screen out so the pager's pages attach, then checks the selected page
        // and the URLs loaded in its WebViews.
        assertTrue(AppHost.waitFor { AppHost.layout(screen); pager.currentItem == 1 && loadedUrls(pager).contains("https://content.example/interactive/respond.html") })
    }

    /**
     * Walks the view tree depth-first and collects the last URL loaded by each WebView; any other
     * leaf view adds nothing.
     */
    private fun loadedUrls(view: View): List<String> = when (view) {
        is android.webkit.WebView -> listOfNotNull(shadowOf(view).lastLoadedUrl)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { loadedUrls(view.getChildAt(it)) }
        else -> emptyList()
    }
}

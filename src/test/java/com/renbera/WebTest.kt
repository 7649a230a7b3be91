/*
 * Opens each web and reading feature and checks what it loads or starts. Loads are read from a
 * WebView shadow's last loaded URL or data, and hand-offs from the next intent the shadow
 * application recorded. A test that needs a variant edits the seed's feature JSON through
 * feature() before launch() or tap(), so the app reads the edited setup when it starts. tap() also
 * sets `home`, which later assertions use for the auth token and the feature list. installAppFor
 * registers a matching activity so that intents sent to other apps resolve.
 */
package com.renbera

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renbera.general.AppSupport
import com.renbera.general.R
import com.renbera.general.home.HomeActivity
import com.renbera.modules.aboutus.AboutUs
import com.renbera.modules.rss.RSSItemDetail
import com.renbera.modules.urllist.UrlListActivity
import com.renbera.modules.webview.WebviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web and reading: web view, giving, web product, about us, module pages, URL list and RSS, from their Home tiles. */
@RunWith(RobolectricTestRunner::class)
class WebTest {
    private val server = AppHost.server
    /**
     * Set by launch(), so a test must call launch() or tap() before reading it.
     */
    private lateinit var home: HomeActivity

    /**
     * Runs before each test, so edits made through feature() do not carry into the next test.
     */
    @Before
    fun setUp() = AppHost.reset()

    /** The seed's feature with this title, to change before the app starts. */
    private fun feature(title: String): JsonObject =
        server.setups["0"]!!.getAsJsonArray("features").map { it.asJsonObject }.first { it["title"].asString == title }

    /** Starts the app with the seed's user, to Home. */
    private fun launch() {
        AppHost.withProfile()
        home = AppHost.launch() as HomeActivity
    }

    /** Starts the app and taps the Home tile with this title; the screen it opens. */
    private fun tap(title: String): Activity? {
        launch()
        // Calls onTileClicked with the feature directly instead of clicking a tile view, so a tile
        // that is off screen needs no scrolling.
        home.onTileClicked(home.appSetupManager.getFeatures()!!.first { it.title == title }, home.window.decorView)
        // AppHost.next() can return null when the tap opened nothing, so callers that expect a
        // screen use !!.
        return AppHost.next()
    }

    /**
     * The cast throws on a null view or on any view that is not a WebView.
     */
    private fun loaded(view: View?) = shadowOf(view as WebView).lastLoadedUrl

    /**
     * Each call takes the next recorded intent off the queue, so consecutive calls read successive
     * starts.
     */
    private fun started(): Intent? = shadowOf(AppHost.app).nextStartedActivity

    /** Gives the device an app that handles this action (for this scheme or type). */
    private fun installAppFor(action: String, scheme: String? = null, type: String? = null) {
        // The component lives under other.app and is named after the action, so each action gets
        // its own activity.
        val component = ComponentName("other.app", "other.app.$action")
        val packages = shadowOf(AppHost.app.packageManager)
        packages.addActivityIfNotPresent(component)
        packages.addIntentFilterForActivity(component, IntentFilter(action).apply {
            // Implicit intents passed to startActivity only match filters in the DEFAULT category,
            // so the filter needs it to resolve.
            addCategory(Intent.CATEGORY_DEFAULT)
            scheme?.let { addDataScheme(it) }
            type?.let { addDataType(it) }
        })
    }

    @Test
    fun websiteLoadsTheFeatureUrlUnderItsTitle() {
        val screen = tap("Website")!!
        assertEquals("https://www.example/", loaded(screen.findViewById(R.id.main_webview)))
        assertTrue(AppHost.texts(screen.findViewById(R.id.header_container)).contains("Website"))
    }

    @Test
    fun webProductLoadsItsPageWithTheAppsToken() {
        val screen = tap("Web Product")!!
        // The token is read after the tap, and the page URL must embed the same token that the
        // server maps to u1.
        val token = home.appSetupManager.authToken
        assertEquals("u1", server.tokens[token])
        assertEquals("https://webproduct.example/?token=$token", loaded(screen.findViewById(R.id.main_webview)))
    }

    @Test
    fun externalGivingOpensTheBrowser() {
        // With externalLink set, the tile starts an ACTION_VIEW intent for the giving URL instead
        // of opening a screen.
        feature("Giving").addProperty("externalLink", true)
        launch()
        home.onTileClicked(home.appSetupManager.getFeatures()!!.first { it.title == "Giving" }, home.window.decorView)
        val intent = started()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://giving.example/give/church", intent.dataString)
    }

    @Test
    fun webViewHandsAppLinksOnAndShowsPdfsInTheDocsViewer() {
        val screen = tap("Give Now") as androidx.fragment.app.FragmentActivity
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.webview_layout) as WebviewFragment
        val view = screen.findViewById<WebView>(R.id.main_webview)
        // tel: is not loaded in the web view; it starts the dialer.
        fragment.loadURI("tel:5550100")
        assertEquals(Intent.ACTION_DIAL, started()!!.action)
        // A PDF is wrapped: its URL, percent-encoded, becomes the url parameter of the embedded
        // docs viewer.
        fragment.loadURI("https://giving.example/statement.pdf")
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Fgiving.example%2Fstatement.pdf", loaded(view))
        // The client returns true for the mailto and market links it hands to other apps, each of
        // which starts an intent. It returns false for a plain https page, which stays in the web
        // view.
        val client = shadowOf(view).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:office@giving.example"))
        assertEquals(Intent.ACTION_SENDTO, started()!!.action)
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=other.app"))
        assertEquals(Intent.ACTION_VIEW, started()!!.action)
        assertFalse(client.shouldOverrideUrlLoading(view, "https://giving.example/thanks"))
    }

    @Test
    fun aboutUsShowsItsHtml() {
        val screen = tap("About Us") as AboutUs
        // About Us passes its HTML through loadDataWithBaseURL, so the check compares the data,
        // not a URL.
        assertEquals("html content", shadowOf(screen.findViewById<WebView>(R.id.about_us_webview)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun modulePagesShowOnePagePerUrlWithTheIndicatorForSeveral() {
        val campaign = tap("Campaign")!!
        val pager = campaign.findViewById<ViewPager>(R.id.module_pager)
        assertTrue(AppHost.waitFor { pager.adapter?.count == 3 })
        // instantiateItem builds page 0's view so the URL it loaded can be read.
        assertEquals("https://www.example/campaign/1.html", loaded(pager.adapter!!.instantiateItem(pager, 0) as View))
        // Three pages show the page indicator.
        assertEquals(View.VISIBLE, campaign.findViewById<View>(R.id.module_page_indicator).visibility)
        // Polling is started straight from its intent. Its single URL gives one page, and the
        // indicator is hidden.
        val polling = AppHost.start(AppSupport.pairAppFeatureToIntent(home.appSetupManager.getFeatures()!!.first { it.title == "Polling" }, home, home.appSetupManager)!!)
        val pollingPager = polling.findViewById<ViewPager>(R.id.module_pager)
        assertTrue(AppHost.waitFor { pollingPager.adapter != null })
        assertEquals(1, pollingPager.adapter!!.count)
        assertEquals(View.GONE, polling.findViewById<View>(R.id.module_page_indicator).visibility)
    }

    /** The texts of a list's rows, as its adapter makes them. */
    private fun rowTexts(list: ListView) = (0 until list.adapter.count).flatMap { AppHost.texts(list.adapter.getView(it, null, list)) }

    /**
     * Passes a fresh row from the adapter, because the row at that position may not be on screen.
     */
    private fun click(list: ListView, position: Int) =
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)

    @Test
    fun linksListTheFeatureUrlsAndATapDialsTextsMailsOrBrowses() {
        feature("Links").getAsJsonArray("urlList").apply {
            add(JsonParser.parseString("""{"url":"sms://5550100/?body=Hello","title":"Text Us"}"""))
            add(JsonParser.parseString("""{"url":"mailto:office@www.example?subject=Hi","title":"Email Us"}"""))
            add(JsonParser.parseString("""{"url":"http://webproduct.example/?token=__token__","title":"My Account"}"""))
            add(JsonParser.parseString("""{"url":"sms:5550101?body=Hi","title":"Text the Office"}"""))
        }
        // Apps for dial, SMS, send and https view are registered so that each tap's intent
        // resolves.
        installAppFor(Intent.ACTION_DIAL, scheme = "tel")
        installAppFor(Intent.ACTION_SENDTO, scheme = "smsto")
        installAppFor(Intent.ACTION_SEND, type = "text/plain")
        installAppFor(Intent.ACTION_VIEW, scheme = "https")
        val list = tap("Links")!!.findViewById<ListView>(R.id.url_list_view)
        assertEquals(listOf("Plan a Visit", "Call Us", "Text Us", "Email Us", "My Account", "Text the Office"), rowTexts(list))
        click(list, 1)
        assertEquals("tel:5550100", started()!!.dataString)
        click(list, 2)
        started()!!.let {
            assertEquals("smsto:5550100", it.dataString)
            assertEquals("Hello", it.getStringExtra("sms_body"))
        }
        click(list, 3)
        // mailto is sent as ACTION_SEND, with the address and subject carried as extras.
        started()!!.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("office@www.example", it.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
            assertEquals("Hi", it.getStringExtra(Intent.EXTRA_SUBJECT))
        }
        click(list, 4)
        // __token__ is replaced by the app's auth token, and the http link is opened as https.
        assertEquals("https://webproduct.example/?token=" + home.appSetupManager.authToken, started()!!.dataString)
        click(list, 5)
        // sms: without slashes also becomes smsto, and its body query is left out of the data.
        assertEquals("smsto:5550101", started()!!.dataString)
    }

    @Test
    fun linksOpenedFromANotificationShowTheirOwnList() {
        // The app is already on About Us when the push for module f29 arrives. Tapping its
        // notification must open a URL list for that feature.
        tap("About Us")
        AppHost.deliver(mapOf("id" to "p1", "message" to "New links", "module_id" to "f29"))
        val notification = shadowOf(AppHost.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val screen = AppHost.launch(shadowOf(notification.contentIntent).savedIntent)
        assertTrue(screen is UrlListActivity)
        // Only the seed's two links show, since the rows added in the earlier test were reset.
        assertEquals(listOf("Plan a Visit", "Call Us"), rowTexts(screen.findViewById(R.id.url_list_view)))
    }

    private fun feedList(screen: Activity): ListView {
        val list = screen.findViewById<ListView>(R.id.rss_list_view)
        // The feed loads asynchronously, so the test waits until the list has an adapter.
        assertTrue(AppHost.waitFor { list.adapter != null })
        return list
    }

    @Test
    fun newsListsTheFeedAndAnItemOpensItsDetailLinkAndShare() {
        val list = feedList(tap("News")!!)
        // Each item gives its title, date and summary. The third item has no date, so its row
        // gives only two texts.
        assertEquals(listOf("Christmas Eve services", "December 10, 2026", "Join us at 4pm and 6pm for candlelight services.",
            "Food drive", "December 07, 2026", "Bring canned goods to the lobby all month.",
            "Choir rehearsals", "Rehearsals move to Thursday evenings."), rowTexts(list))
        // A visual feed shows an image on each row.
        assertEquals(View.VISIBLE, list.adapter.getView(0, null, list).findViewById<View>(R.id.rss_item_image).visibility)
        click(list, 0)
        val detail = AppHost.next() as RSSItemDetail
        // The detail screen must carry the same auth token as Home.
        assertEquals(home.appSetupManager.authToken, detail.appSetupManager.authToken)
        assertEquals(listOf("Christmas Eve services", "December 10, 2026", "Open Link", "Share"), AppHost.texts(detail.findViewById(R.id.rss_detail_layout)))
        assertEquals("https://www.example/news/christmas-eve", loaded(detail.findViewById(R.id.rss_item_webview)))
        detail.findViewById<View>(R.id.rss_detail_link).performClick()
        assertEquals("https://www.example/news/christmas-eve", started()!!.dataString)
        detail.findViewById<View>(R.id.rss_share_button).performClick()
        // Share starts a chooser, and the intent it wraps carries the title, a dash and the link.
        assertEquals("Christmas Eve services - https://www.example/news/christmas-eve",
            started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        click(list, 2)
        val undated = AppHost.next() as RSSItemDetail
        // The third item has no date and no link, so the detail hides both views.
        assertEquals(View.GONE, undated.findViewById<View>(R.id.rss_detail_published).visibility)
        assertEquals(View.GONE, undated.findViewById<View>(R.id.rss_detail_link).visibility)
    }

    @Test
    fun atomFeedOverPlainHttpIsReadAsAList() {
        feature("News").apply {
            addProperty("url", "http://feeds.example/blog-atom.xml")
            addProperty("useVisualFeed", false)
        }
        val list = feedList(tap("News")!!)
        // An Atom feed over plain http is parsed into the same row texts.
        assertEquals(listOf("Advent reflections", "December 05, 2026", "Hope in the waiting."), rowTexts(list))
        // With useVisualFeed false, the row layout has no image view at all, so the lookup returns
        // null.
        assertNull(list.adapter.getView(0, null, list).findViewById(R.id.rss_item_image))
    }

    @Test
    fun feedThatFailsToLoadShowsTheError() {
        feature("News").addProperty("url", "https://feeds.example/missing.xml")
        val screen = tap("News")!!
        val error = screen.findViewById<View>(R.id.rss_error_text)
        // The error appears only after the failed load, so the test polls for it to become
        // visible.
        assertTrue(AppHost.waitFor { error.visibility == View.VISIBLE })
        assertEquals(listOf("This feed could not be loaded."), AppHost.texts(error))
    }
}

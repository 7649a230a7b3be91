/*
 * Fetches the list behind CONFIG_URL on a background thread and parses it as a JSON array, or as
 * RSS when IS_PODCAST is true. The list then shows each entry's title, date and description. Both
 * parsers build AudioItem values whose dates pass through displayDate, so the list shows one date
 * style whichever source it came from. The finished list reaches showItems on the main thread, and
 * a tap sends the tapped AudioItem to AudioDetailActivity as its ITEM extra. Any failure while
 * fetching or parsing shows a connection error instead of a list.
 */
package com.renbera.modules.audio

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.renbera.general.CommonUtilities
import com.renbera.general.R
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.AudioListviewBinding
import java.io.InputStream
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Lists the items of an audio feature's config URL (a JSON list of sermons, or a podcast's RSS when
 * IS_PODCAST is set); a tapped item opens in AudioDetailActivity.
 */
class AudioActivity : FeatureActivity<AudioListviewBinding>() {

    /**
     * Keys of intent extras; onCreate reads CONFIG_URL and IS_PODCAST.
     */
    companion object {
        const val CONFIG_URL = "com.renbera.modules.audio.configurl"
        const val IS_PODCAST = "com.renbera.modules.audio.ispodcast"
        const val JUMP_TO_DETAILS = "com.renbera.modules.audio.jumptodetails"
        const val AUDIO_MODULE_ID = "com.renbera.modules.audio.moduleid"

        /** A JSON list of objects with title, description, date (yyyy-MM-dd), image and url. */
        private fun parseAudioList(json: String): List<AudioItem> {
            // Throws JSONException when the text is not an array or an element is not an object,
            // which fails the whole list; missing keys read as empty text through optString.
            val array = JSONArray(json)
            return (0 until array.length()).map { array.getJSONObject(it) }.map {
                AudioItem(it.optString("title"), it.optString("description"), displayDate(it.optString("date"), "yyyy-MM-dd"),
                    it.optString("image"), it.optString("url"))
            }
        }

        /** A podcast's RSS: each item's enclosure is its audio, and its itunes:image, else the channel's, its artwork. */
        private fun parsePodcast(xml: InputStream): List<AudioItem> {
            // The factory is not made namespace aware, so parser.name keeps its prefix and
            // "itunes:image" is matched as written.
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            parser.setInput(xml, "UTF-8")
            val items = ArrayList<AudioItem>()
            var channelArtwork = ""
            // Null outside an <item>, which is how the channel's own tags, such as its title, are
            // told apart and ignored.
            var item: MutableMap<String, String>? = null
            var tag = ""
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        // Remembers the latest opened element so the TEXT events that follow can
                        // be credited to it.
                        tag = parser.name
                        when (tag) {
                            "item" -> item = HashMap()
                            "enclosure" -> item?.put("url", parser.getAttributeValue(null, "url"))
                            "itunes:image" -> if (item == null) channelArtwork = parser.getAttributeValue(null, "href")
                                else item["image"] = parser.getAttributeValue(null, "href")
                        }
                    }
                    // One element's text can arrive as several TEXT events, so merge with
                    // String::plus appends each piece instead of keeping only the last.
                    XmlPullParser.TEXT -> if (tag == "title" || tag == "description" || tag == "pubDate") item?.merge(tag, parser.text, String::plus)
                    XmlPullParser.END_TAG -> {
                        // Clearing tag stops whitespace between elements from being appended to
                        // the element that just closed.
                        tag = ""
                        if (parser.name == "item") {
                            item?.let {
                                // Missing fields become empty text, and an item with no
                                // itunes:image of its own takes the channel's artwork.
                                items.add(AudioItem(it["title"] ?: "", it["description"] ?: "", displayDate(it["pubDate"], "EEE, dd MMM yyyy HH:mm:ss zzz"),
                                    it["image"] ?: channelArtwork, it["url"] ?: ""))
                            }
                            item = null
                        }
                    }
                }
            }
            return items
        }

        private fun displayDate(date: String?, pattern: String): String = try {
            // Locale.US on both formats keeps English day and month names parsing whatever the
            // device language. A yyyy-MM-dd value comes out as the full month name, the day
            // without a leading zero, and the year.
            SimpleDateFormat("MMMM d, yyyy", Locale.US).format(SimpleDateFormat(pattern, Locale.US).parse(date ?: "")!!)
        } catch (e: ParseException) {
            // Parsing an empty string throws ParseException, so a null date lands here as empty
            // text; other unparsable text is shown as given.
            date ?: ""
        }
    }

    override fun getLayoutRes(): Int = R.layout.audio_listview

    override fun inflateViewBinding() {
        binding = AudioListviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getNavigationDrawer(): DrawerLayout = binding.navigationDrawer

    override fun getNavigationList(): ExpandableListView = binding.navigationContent.rightDrawer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(CONFIG_URL)
        val isPodcast = intent.getBooleanExtra(IS_PODCAST, false)
        // Network work runs on a plain thread to stay off the main thread; only the result crosses
        // back through runOnUiThread.
        Thread {
            val items = try {
                // use closes the stream after either parser: the JSON branch reads it whole, while
                // the RSS branch lets the pull parser read it.
                URL(url).openStream().use { if (isPodcast) parsePodcast(it) else parseAudioList(it.reader().readText()) }
            } catch (e: Exception) {
                // Any exception, including a url that is missing or malformed, is logged and
                // becomes null, which selects the error message below.
                CommonUtilities.logException(e)
                null
            }
            runOnUiThread { if (items == null) showError("We're having trouble connecting. Please try again later.") else showItems(items) }
        }.start()
    }

    private fun showItems(items: List<AudioItem>) {
        // Rows reuse convertView when one is given, and each fill sets the same three text views.
        binding.audioListView.adapter = object : ArrayAdapter<AudioItem>(this, R.layout.rss_list_item, items) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = convertView ?: layoutInflater.inflate(R.layout.rss_list_item, parent, false)
                row.findViewById<TextView>(R.id.rss_item_title).text = items[position].title
                row.findViewById<TextView>(R.id.rss_item_published).text = items[position].date
                row.findViewById<TextView>(R.id.rss_item_summary).text = items[position].description
                return row
            }
        }
        // The tapped AudioItem travels whole as a Serializable extra.
        binding.audioListView.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, AudioDetailActivity::class.java).putExtra(AudioDetailActivity.ITEM, items[position]))
        }
    }
}

package com.renbera.modules.rss;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renbera.general.CommonUtilities;
import com.renbera.general.R;
import com.renbera.general.base.FeatureActivity;
import com.renbera.general.databinding.RssListviewBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;
import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Lists entries from the RSS or Atom feed named by FEED_URL. It runs in stages: fetch date
 * patterns, then fetch and parse the feed, then show the list. Each stage can show the error text
 * and dismiss the loading dialog.
 */
public class RSSActivity extends FeatureActivity<RssListviewBinding> {

    // Public configuration keys
    public static String FEED_URL = "com.renbera.modules.rss.url";
    public static String IS_VISUAL_FEED = "com.renbera.modules.rss.isVisualFeed";

    // Used for decoding the RSS feed contents
    public static String DEFAULT_ENCODING = "UTF-8";
    /**
     * Replaced in every onCreate and filled by DateFormatRetriever on a background thread.
     * RSSRetriever reads it later, and the two never overlap because pullFeed only starts from the
     * first task's onPostExecute.
     */
    private static ArrayList<String> DATE_FORMATS;
    private Boolean isVisualFeed;
    /**
     * Filled on RSSRetriever's background thread. It is read on the UI thread only after
     * onPostExecute, when parsing has finished.
     */
    private ArrayList<RSSItem> items = new ArrayList<>();
    private ProgressDialog dialog;

    private TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Determine what type of list we are displaying
        isVisualFeed = getIntent().getBooleanExtra(IS_VISUAL_FEED,false);

        // Prepare the date formats ArrayList
        this.DATE_FORMATS = new ArrayList<String>();

        // Find the error message textview
        this.error = findViewById(R.id.rss_error_text);

        // Display loading screen. "hideDialog" is called in the "onPostExecute" method of the UI thread
        this.dialog = dialog.show(this, "", "Loading...",true,false );

        // Populate list of date formats from the server before pulling the RSS feed
        if(this.DATE_FORMATS.size() == 0) {

            // Dates in the feed are parsed with these patterns, so the feed fetch is chained from
            // DateFormatRetriever.onPostExecute rather than started here.
            pullDateFormats();

        } else {

            pullFeed();

        }

    }

    @Override
    public void inflateViewBinding() {
        this.binding = RssListviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rss_listview;
    }

    @Override
    public ExpandableListView getNavigationList() {
        return binding.navigationContent.rightDrawer;
    }

    @Override
    public DrawerLayout getNavigationDrawer() {
        return binding.navigationDrawer;
    }

    private void pullDateFormats() {

        DateFormatRetriever dateFormatRetriever = new DateFormatRetriever();
        dateFormatRetriever.execute();

    }

    private void pullFeed() {
        // Encapsulate the feed URL in a URL object
        try {

            String feed = this.getIntent().getStringExtra(FEED_URL);
            if(StringUtils.isNotBlank(feed)) {
                this.error.setVisibility(View.GONE);

                // Use https for plain http urls and urls without a scheme
                if (feed.startsWith("http:")) {
                    feed = feed.replace("http:", "https:");

                } else if (!feed.startsWith("http")) {
                    feed = "https://" + feed;
                }

                URL url = new URL(feed);

                // Retrieve the RSS feed
                RSSRetriever rssRetriever = new RSSRetriever(url);
                rssRetriever.execute();
            } else {
                this.error.setVisibility(View.VISIBLE);
                hideDialog();
            }

        } catch (MalformedURLException e) {
            runOnUiThread(new Runnable() {
                public void run() {
                    error.setVisibility(View.VISIBLE);
                    hideDialog();
                }
            });
            CommonUtilities.logException(e);

        }
    }

    /**
     * Called from doInBackground, so UI changes are posted with runOnUiThread. Returns null on any
     * failure, which makes the caller skip parsing.
     */
    private InputStream getInputStream(URL url) {

        // Initialize variable
        InputStream finalInputStream = null;

        try {

            // Open connection
            URLConnection connection = url.openConnection();

            // Make sure the connection is valid
            if (connection != null) {

                // Retrieve connection results
                InputStream inputStream = connection.getInputStream();

                // Save valid data
                if (inputStream != null) {
                    finalInputStream = inputStream;
                }

            }

        } catch (IOException e) {
            CommonUtilities.logException(e);
            runOnUiThread(new Runnable() {
                public void run() {
                    error.setVisibility(View.VISIBLE);
                    hideDialog();
                }
            });
        }

        // Return the final gathered information
        return finalInputStream;
    }

    /**
     * Runs on the UI thread from onPostExecute. An empty list, including one left empty by a
     * failed fetch, shows the error text instead.
     */
    private void showFeed() {

        // Make sure there are items to display
        if (this.items != null && this.items.size() >= 1) {

            // Try to load the configured feed into the list
            ListView rssListView = (ListView) findViewById(R.id.rss_list_view);

            // isVisualFeed is set in onCreate before any fetch starts, so unboxing here cannot
            // meet null.
            int layout = (this.isVisualFeed) ? R.layout.rss_visual_item : R.layout.rss_list_item;

            RSSArrayAdapter rssArrayAdapter = new RSSArrayAdapter(this, layout, this.items, this.isVisualFeed);
            rssListView.setAdapter(rssArrayAdapter);

            // Navigate to detail page on item touch
            rssListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                    // Get the item from the list
                    RSSItem item = items.get(position);

                    // Create the intent with the data we want to display
                    Intent intent = new Intent(view.getContext(), RSSItemDetail.class);

                    // Send the item title, if it exists
                    if (item.getTitle() != null) {
                        intent.putExtra(RSSItemDetail.CONFIG_TITLE,item.getTitle());
                    }

                    // Send the item published time stamp, if it exists
                    if (item.getPublished() != null) {
                        // Full month name, unpadded day and four-digit year. This differs from
                        // publishedString, which pads the day to two digits.
                        intent.putExtra(RSSItemDetail.CONFIG_PUBLISHED,item.getPublished().toString("MMMM d, yyyy"));
                    }

                    // Send the raw HTML string so that it can be rendered by the webview
                    if (item.getContent() != null) {
                        intent.putExtra(RSSItemDetail.CONFIG_CONTENT,item.getContent());
                    }

                    // Send the item link, if it exists
                    if (item.getLink() != null) {
                        intent.putExtra(RSSItemDetail.CONFIG_LINK,item.getLink());
                    }

                    // Begin the transition to the feed item detail view
                    startActivity(intent);

                }
            });

            hideDialog();

        } else {
            // Show error message to user
            this.error.setVisibility(View.VISIBLE);
            hideDialog();
        }

    }

    /**
     * Streams the feed with a pull parser. The outer loop looks for "item" (RSS) or "entry" (Atom)
     * start tags, and the inner loop reads that element's children up to its end tag.
     */
    private class RSSRetriever extends AsyncTask<String, Void, String> {

        URL url;

        RSSRetriever(URL url) {
            this.url = url;
        }

        protected String doInBackground(String... args) {

            try {

                // Initialize xml parser
                XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
                // With namespaces off, prefixed names such as "content:encoded" arrive as the
                // literal tag name matched below.
                xmlFactoryObject.setNamespaceAware(false);
                XmlPullParser myparser = xmlFactoryObject.newPullParser();

                // Retrieve the RSS feed data
                InputStream inputStream = getInputStream(this.url);

                // Make sure the data was retrieved properly
                if (inputStream == null) {
                    // Returning with no value stops the work here and jumps right to the onPostExecute method
                    return null;

                } else {
                    // Read the contents of the opened inputStream
                    myparser.setInput(inputStream, DEFAULT_ENCODING);
                }

                // Initialize new RSSItem
                RSSItem item = new RSSItem();

                // Continue parsing until the RSS feed is exhausted
                while (myparser.getEventType() != XmlPullParser.END_DOCUMENT) {

                    // New RSS Item
                    if (myparser.getEventType() == XmlPullParser.START_TAG
                            && (myparser.getName().equalsIgnoreCase("entry") || myparser.getName().equalsIgnoreCase("item"))) {

                        String currentTag = null;

                        // Read the item's child tags until the item's end tag
                        while (myparser.getEventType() != XmlPullParser.END_DOCUMENT) {
                            int eventType = myparser.getEventType();

                            if (eventType == XmlPullParser.START_TAG) {
                                currentTag = myparser.getName();

                            } else if (eventType == XmlPullParser.TEXT) {
                                String text = myparser.getText();

                                // If there is an XML tag associated with the text, make sure there is a string to add to the parameter
                                if(currentTag!=null && !text.isEmpty()){
                                    // Differentiate between "RSS and "ATOM" formats for tagging
                                    if (currentTag.equalsIgnoreCase("title")) {
                                        item.setTitle(text);
                                    } else if (currentTag.equalsIgnoreCase("content") || currentTag.equalsIgnoreCase("content:encoded") || currentTag.equalsIgnoreCase("description")) {

                                        item.setContent(text);

                                        try {

                                            // Initialize from the text to hold the results of the summary
                                            String itemSummary = Html.fromHtml(item.getContent()).toString();

                                            // Drop the text up to the first blank line
                                            try {
                                                // Keeps only the text after the first blank line.
                                                // For example, "Intro\n\nBody" becomes "Body"; text
                                                // without a blank line is kept whole.
                                                int blankLineIndex = itemSummary.indexOf("\n\n");
                                                if (blankLineIndex >= 0) {
                                                    itemSummary = itemSummary.substring(blankLineIndex + 2);
                                                }
                                            } catch (StringIndexOutOfBoundsException stringIndexOutOfBoundsException) {
                                                CommonUtilities.logException(stringIndexOutOfBoundsException);
                                            }

                                            // Save the summary text
                                            item.setSummaryString(itemSummary);

                                            // Attempt to extract an image from the RSS feed
                                            String itemImageURL = "";
                                            if (text.contains("img")) {
                                                try {
                                                    // Cuts from the first "img" and skips "src=" plus
                                                    // the opening quote, which is 5 characters, up to
                                                    // the next double quote. For example, <img
                                                    // src="a.png"> yields a.png.
                                                    itemImageURL = text.substring(text.indexOf("img"));
                                                    itemImageURL = itemImageURL.substring(itemImageURL.indexOf("src=") + 5);
                                                    itemImageURL = itemImageURL.substring(0, itemImageURL.indexOf('\"'));
                                                } catch (StringIndexOutOfBoundsException stringIndexOutOfBoundsException) {
                                                    CommonUtilities.logException(stringIndexOutOfBoundsException);
                                                }
                                            }

                                            // Save the extracted image link, empty if none was found
                                            item.setImageUrl(itemImageURL);

                                        } catch(Exception e) {
                                            CommonUtilities.logException(e);
                                        }


                                    } else if (currentTag.equalsIgnoreCase("link")) {
                                        item.setLink(text);
                                    } else if (currentTag.equalsIgnoreCase("pubDate") || currentTag.equalsIgnoreCase("published")) {

                                        // Parse the date with the loaded date formats
                                        item.setPublished(convertDateString(text));

                                        // If the date was successfully converted into a DateTime format
                                        if(item.getPublished() != null) {

                                            // Try to convert back to string
                                            try {
                                                item.setPublishedString(item.getPublished().toString("MMMM dd, yyyy"));
                                            } catch (Exception e) {
                                                CommonUtilities.logException(e);
                                            }

                                        }
                                    }
                                }

                            } else if (eventType == XmlPullParser.END_TAG) {
                                String name = myparser.getName();

                                // We have reached the end of the item
                                if (name.equalsIgnoreCase("entry") || name.equalsIgnoreCase("item")) {
                                    // Save completed RSS item to feed
                                    items.add(item);
                                    // A fresh item per entry so fields from one entry never carry
                                    // into the next. The break hands control back to the outer
                                    // loop, whose next() steps past the end tag.
                                    item = new RSSItem();
                                    break;
                                }

                                // Cleared at every closing tag, so whitespace between sibling tags
                                // is not stored under the tag just closed.
                                currentTag = null;
                            }

                            // Advance to the next tag in the feed to parse and assign to the current item
                            myparser.next();
                        }
                    }

                    myparser.next();
                }

            } catch (XmlPullParserException | IOException e) {
                // Items parsed before the error stay in the list. onPostExecute still calls
                // showFeed, so a partial feed is displayed.
                CommonUtilities.logException(e);
                runOnUiThread(new Runnable() {
                    public void run() {
                        error.setVisibility(View.VISIBLE);
                        hideDialog();
                    }
                });
            }

            return null;

        }

        protected void onPostExecute(String feed) {
            super.onPostExecute(feed);
            showFeed();
        }

    }

    // Convert from string to DateTime object based on common date formats
    private DateTime convertDateString(String dateString) {

        // Initialize array of format parsers based on the loaded date formats array
        ArrayList<DateTimeParser> parsers = new ArrayList<DateTimeParser>();
        for(String format: DATE_FORMATS) {
            // The patterns come from the server as Joda-Time pattern strings.
            parsers.add((DateTimeFormat.forPattern(format)).getParser());
        }

        // Initialize new date
        DateTime finalDate = null;

        // Attempt to convert date string to DateTime based on several known formats
        try {

            if(parsers.size() > 0) {
                // The null printer makes this formatter parse-only. The English locale lets month
                // and day names match whatever the device language is.
                DateTimeFormatter formatter = (new DateTimeFormatterBuilder()).append(null, parsers.toArray(new DateTimeParser[parsers.size()])).toFormatter().withLocale(Locale.ENGLISH);
                // Throws IllegalArgumentException when no parser accepts the text; that is caught
                // below and the method returns null.
                finalDate = formatter.parseDateTime(dateString);
            }

        } catch (UnsupportedOperationException | IllegalArgumentException e) {
            CommonUtilities.logException(e);
        }

        return finalDate;

    }

    /**
     * Downloads a JSON array of date pattern strings into DATE_FORMATS. Whether it succeeds or
     * fails, onPostExecute then starts the feed fetch, so a failure only means no dates get
     * parsed.
     */
    private class DateFormatRetriever extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... args) {
            try {

                readJsonFromUrl("https://feedconfig.example/content/static/java-date-formats.php");

            } catch (IOException | JSONException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        error.setVisibility(View.VISIBLE);
                        hideDialog();
                    }
                });
            }

            return null;

        }

        private String readAll(Reader rd) throws IOException {

            StringBuilder sb = new StringBuilder();
            int cp;
            while ((cp = rd.read()) != -1) {
                // The BufferedReader passed in buffers the input, so reading one char at a time
                // does not mean one stream read per char.
                sb.append((char) cp);
            }
            return sb.toString();

        }

        void readJsonFromUrl(String url) throws IOException, JSONException {

            InputStream is = new URL(url).openStream();
            try {

                BufferedReader rd = new BufferedReader(new InputStreamReader(is, Charset.forName("UTF-8")));
                String jsonText = readAll(rd);
                // The whole array is parsed before anything is added, so malformed JSON adds no
                // patterns at all.
                JSONArray json = new JSONArray(jsonText);

                for(int i = 0; i < json.length(); i++){
                    DATE_FORMATS.add(json.getString(i));
                }

            } finally {
                // Closes the stream even when reading or JSON parsing throws.
                is.close();
            }
        }

        protected void onPostExecute(String feed) {
            super.onPostExecute(feed);
            pullFeed();
        }

    }

    //Hides the progress dialog if it exists
    private void hideDialog(){
        // Reached from several failure paths, sometimes more than once. The isShowing check turns
        // repeat calls into no-ops.
        if(dialog!=null){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

}

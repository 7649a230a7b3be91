/*
 * Provides shared helpers for Android screens: error and empty-data dialogs, version gating for
 * modules and features, and the mapping from an AppFeature to the Intent that opens its screen.
 * pairAppFeatureToIntent first asks featureIsSupported, which looks up a required version for the
 * feature type and compares it through DotVersion against BuildConfig.VERSION_NAME. If that check
 * passes, a branch on featureType builds the Intent and its extras, and module id and header
 * extras are then added to any non-null result. moduleIsSupported applies the same gating to a
 * MyModule. No mutable state is shared; only the TAG and TYPE_AUDIO constants are.
 */
package com.renbera.general

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.helpers.DotVersion
import com.renbera.helpers.JsonUrlParser
import com.renbera.modules.aboutus.AboutUs
import com.renbera.modules.audio.AudioActivity
import com.renbera.modules.calendarfeed.CalendarEventActivity
import com.renbera.modules.ccb.ModuleActivity
import com.renbera.modules.ccb.calendar.CCBCalendarActivity
import com.renbera.modules.ccb.smallgroups.CCBGroupQueryChooserActivity
import com.renbera.modules.chat.ChatChannelActivity
import com.renbera.modules.checkin.CheckinActivity
import com.renbera.modules.contentonly.ContentOnlyActivity
import com.renbera.modules.expandedvideo.ExpandedVideoActivity
import com.renbera.modules.factsfamily.announcements.AnnouncementsActivity
import com.renbera.modules.factsfamily.auth.FactsActivity
import com.renbera.modules.factsfamily.gradebook.GradebookActivity
import com.renbera.modules.factsfamily.responsiveweb.ResponsiveWebActivity
import com.renbera.modules.factsfamily.studentschedule.StudentScheduleActivity
import com.renbera.modules.featurehub.GroupFeatureActivity
import com.renbera.modules.groups.GroupsActivity
import com.renbera.modules.idcard.IdCard
import com.renbera.modules.interactivevideo.InteractiveVideoActivity
import com.renbera.modules.locations.LocationListActivity
import com.renbera.modules.modulepage.ModulePageActivity
import com.renbera.modules.notifications.NotificationsActivity
import com.renbera.modules.profile.ProfileActivity
import com.renbera.modules.rss.RSSActivity
import com.renbera.modules.urllist.UrlListActivity
import com.renbera.modules.videofeed.VideoFeedActivity
import com.renbera.modules.webview.WebProductActivity
import com.renbera.modules.webview.WebviewActivity

object AppSupport {
    /**
     * Log tag for both gating methods and for the unknown-type error in pairAppFeatureToIntent.
     */
    private val TAG: String = AppSupport::class.java.simpleName

    /**
     * Used both in the version tables and in the intent mapping, so the same type string selects
     * the audio case in each place.
     */
    private const val TYPE_AUDIO = "audio"

    /**
     * Creates an error dialog to be displayed when there are errors retrieving data.
     *
     * @return generated Dialog
     */
    @JvmStatic
    fun generateInternetErrorDialog(con: Activity): Dialog {
        // The builder takes an Activity rather than a Context because both close paths call finish
        // on it.
        val builder = AlertDialog.Builder(con)
        builder.setTitle("Connection Error")
        builder.setMessage("Please check your network connection and try again.")
        // The OK button and cancellation both dismiss and then finish the activity, so however the
        // user closes the dialog they also leave the screen that failed to load.
        builder.setNegativeButton(R.string.error_ok) { di: DialogInterface, _: Int ->
            di.dismiss()
            con.finish()
        }
        // Cancelable means back or an outside touch cancels the dialog, and that path goes to the
        // cancel listener, not the button handler.
        builder.setCancelable(true)
        builder.setOnCancelListener { di: DialogInterface ->
            di.dismiss()
            con.finish()
        }

        // The dialog is only created here, not shown; the caller must call show().
        return builder.create()
    }

    @JvmStatic
    fun generateEmptyDataDialog(con: Context?, message: String?): Dialog {
        // Unlike the connection error dialog, this one only dismisses and leaves the current
        // screen open.
        val builder = AlertDialog.Builder(con)
        builder.setMessage(message)
        builder.setNeutralButton("Ok") { di: DialogInterface, _: Int ->
            di.dismiss()
        }
        return builder.create()
    }

    @JvmStatic
    fun generateEmptyDataDialog(con: Context): Dialog {
        // Convenience overload that fills the message from the module_default_empty_query string
        // resource.
        return generateEmptyDataDialog(con, con.getString(R.string.module_default_empty_query))
    }

    @Suppress("LocalVariableName")
    @JvmStatic
    fun moduleIsSupported(module: MyModule?): Boolean {
        // These thresholds are locals and are repeated in featureIsSupported, so a threshold
        // change must be made in both methods to keep modules and features gated the same way.
        val MIN_SDK_GCM_REPLACEMENT = 210000

        val MIN_SDK_GROUPFINDER_2 = 220800

        val MIN_SDK_RSS_VISUAL_FEED = 140300

        val MIN_SDK_AUDIO_VIDEO_PLAYBACK = 150500

        val MIN_SDK_ID_CARD_BARCODE = 140800

        val MIN_SDK_CALENDAR_FEED = 141000

        val MIN_SDK_PODCAST_MODULE = 141200

        val MIN_SDK_PROFILE_MODULE = 210100

        val MIN_SDK_CAMPAIGNS_MODULE = 190300

        val MIN_SDK_EXPANDED_VIDEO_REFACTOR = 230000

        val MIN_SDK_FOR_GROUPS = 240100

        val MIN_SDK_CONTENT_ONLY = 240900

        val REQ_SDK : Int

        // The !! throws a NullPointerException for a null module, so callers must pass one. A
        // result of 0 means no requirement, and the null and else branches also give 0, so unknown
        // or missing types always count as supported here.
        REQ_SDK = when(module!!.moduleType){
            "sis-responsive-web" -> 0
            "sis-announcements" -> 0
            "sis-gradebook" -> 0
            "chat" -> MIN_SDK_GCM_REPLACEMENT

            "rss-feed" -> MIN_SDK_RSS_VISUAL_FEED
            // The audio threshold is written inline rather than as a named local, and it has the
            // same value in featureIsSupported.
            TYPE_AUDIO -> 140402
            "podcast-itunes" -> MIN_SDK_PODCAST_MODULE
            "video" -> MIN_SDK_AUDIO_VIDEO_PLAYBACK
            "id-card" -> MIN_SDK_ID_CARD_BARCODE
            "group-feature" -> MIN_SDK_FOR_GROUPS
            "campaign" -> MIN_SDK_CAMPAIGNS_MODULE
            "profile" -> MIN_SDK_PROFILE_MODULE
            "calendar-feed" -> if (module.calendarEventFeed) MIN_SDK_GROUPFINDER_2
                else MIN_SDK_CALENDAR_FEED
            "location-info" -> 170400
            "expanded-video" -> MIN_SDK_EXPANDED_VIDEO_REFACTOR
            "checkin" -> 180100
            "content-only" -> MIN_SDK_CONTENT_ONLY

            // A null moduleType gets its own branch but, like else, needs no version.
            null -> 0

            else -> 0
        }

        // Only features whose required SDK is newer than the supported one are rejected
        if (REQ_SDK != 0 && DotVersion(REQ_SDK).compareTo(DotVersion(BuildConfig.VERSION_NAME)) == 1) {
            // Logs the required value before the module is rejected.
            Log.d(TAG, " - feature requires version $REQ_SDK")
            return false
        }

        // Reached for zero requirements and for any requirement DotVersion does not rank above the
        // build version.
        return true
    }

    @JvmStatic
    @Suppress("LocalVariableName")
    fun pairAppFeatureToIntent(feature: AppFeature?, con: Activity?, appSetupManager: AppSetupManager): Intent? {
        // Gating comes first, so an unsupported feature yields null before any Intent is built,
        // and every caller must handle a null return.
        if (!featureIsSupported(feature)) {
            return null
        }

        // A null feature passes featureIsSupported with requirement 0, has a null featureType, and
        // falls to else, so the method logs and returns null for it.
        val intent: Intent? = when (feature?.featureType) {
            "webview", "giving", "give" -> {
                // External links open an ACTION_VIEW intent in a new task. When url is null, no
                // data is set, so the intent has no target URI.
                if (feature.externalLink) {
                    Intent(Intent.ACTION_VIEW).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        if (feature.url != null) {
                            // The stored url string goes through JsonUrlParser.uriFromJsonString
                            // before Uri.parse.
                            data = Uri.parse(JsonUrlParser.uriFromJsonString(feature.url))
                        }
                    }
                } else Intent(con, WebviewActivity::class.java).apply {
                    // Internal web pages open in WebviewActivity, and the title, external
                    // navigation flag and converted URI are passed as extras.
                    putExtra("com.renbera.webview.title", feature.title)
                    putExtra("com.renbera.webview.external_nav", feature.externalLink)
                    putExtra("com.renbera.webview.uri", JsonUrlParser.uriFromJsonString(feature.url))
                }
            }
            "ccb-groupfinder" ->
                Intent(con, CCBGroupQueryChooserActivity::class.java).also { intent ->
                    ModuleActivity.addIntentExtras(intent, feature.toMyModule())
                }
            "ccb-calendar" ->
                Intent(con, CCBCalendarActivity::class.java).also { intent ->
                    ModuleActivity.addIntentExtras(intent, feature.toMyModule())
                }
            "groups" -> {
                Intent().apply {
                    // Branches that use setClass(con!!) throw if con is null, so a non-null
                    // Activity is required for them.
                    setClass(con!!, GroupsActivity::class.java)
                    // The groups screen gets an empty title, not feature.title.
                    putExtra("com.aware3.module.title", "")
                }
            }
            "chat" ->
                if (appSetupManager.isChatEnabled) {
                    // Even after the version gate passes, chat gives a null intent when
                    // AppSetupManager reports chat as disabled. The extras added after the when
                    // are then skipped.
                    Intent().apply {
                        setClass(con!!, ChatChannelActivity::class.java)
                        putExtra("com.aware3.module.title", feature.title)
                    }
                } else null

            "rss-feed" -> {
                Intent().apply {
                    setClass(con!!, RSSActivity::class.java)
                    // RSSActivity receives the feed URL and the visual-feed flag under its own
                    // constant keys.
                    putExtra(RSSActivity.FEED_URL, feature.url)
                    putExtra(RSSActivity.IS_VISUAL_FEED, feature.useVisualFeed)
                    putExtra("com.aware3.module.title", feature.title)
                }
            }
            "polling", "polls" -> {
                Intent().apply {
                    // Polling, polls and campaign all open ModulePageActivity with the same title
                    // and config URL extras.
                    setClass(con!!, ModulePageActivity::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra("com.renbera.modules.modulepage.configurl", feature.url)
                }
            }

            "profile" -> {
                Intent().apply {
                    setClass(con!!, ProfileActivity::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                }
            }
            "sis-announcements" -> {
                Intent().apply {
                    // FACTS-based types all launch FactsActivity. The screen meant to open next is
                    // passed as a nested Intent in factsDestinationIntent.
                    setClass(con!!, FactsActivity::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra("factsDestinationIntent",
                        AnnouncementsActivity.getActivityIntent(con, feature.title))
                }
            }
            "sis-gradebook" -> {
                Intent().apply {
                    setClass(con!!, FactsActivity::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra("factsDestinationIntent",
                        GradebookActivity.getActivityIntent(con, feature.title))
                }

            }

            "campaign" -> {
                Intent().apply {
                    setClass(con!!, ModulePageActivity::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra("com.renbera.modules.modulepage.configurl", feature.url)
                }
            }
            "a3-web-product"->
                Intent(con, WebProductActivity::class.java).apply {
                // Same extras as the internal webview branch, but the target is
                // WebProductActivity, and externalLink is not checked here.
                putExtra("com.renbera.webview.title", feature.title)
                putExtra("com.renbera.webview.external_nav", feature.externalLink)
                putExtra("com.renbera.webview.uri", JsonUrlParser.uriFromJsonString(feature.url))
            }
            TYPE_AUDIO -> {
                // Audio and podcast-itunes both use AudioActivity. They differ only in the
                // IS_PODCAST flag, false here and true below.
                Intent(con, AudioActivity::class.java).apply {
                    putExtra(AudioActivity.CONFIG_URL, feature.url)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra(AudioActivity.IS_PODCAST, false)
                    putExtra(AudioActivity.JUMP_TO_DETAILS, false)
                    putExtra(AudioActivity.AUDIO_MODULE_ID, feature.id)
                }
            }
            "expanded-video" -> {
                Intent().apply {
                    setClass(con!!, ExpandedVideoActivity::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra("com.renbera.modules.expandedvideo.configurl", feature.url)
                    // The refresh URL is sent beside the config URL, and either one may be null.
                    putExtra("com.renbera.modules.expandedvideo.refreshurl", feature.refreshUrl)
                }
            }

            "video" -> {
                Intent().apply {
                    setClass(con!!, VideoFeedActivity::class.java)
                    putExtra("com.renbera.modules.videofeed.feedurl", feature.url)
                    putExtra("com.renbera.modules.videofeed.title", feature.title)
                    putExtra("com.renbera.modules.videofeed.refreshurl", feature.refreshUrl)
                }
            }

            "interactive-video" -> {
                Intent().apply {
                    setClass(con!!, InteractiveVideoActivity::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                    // The id goes under the shared module_id key and a module-specific key. The
                    // shared key is written again after the when.
                    putExtra("com.aware3.module.module_id", feature.id)
                    putExtra("com.renbera.modules.interactivevideo.moduleid", feature.id)
                }
            }

            "id-card" -> {
                Intent(con, IdCard::class.java).apply {
                    putExtra("com.renbera.modules.idcard.title", feature.title)
                    putExtra("com.renbera.modules.idcard.welcome", feature.welcome)
                    putExtra("com.renbera.modules.idcard.created", feature.createdCopy)
                    // A missing barcode format is sent as an empty string rather than null.
                    putExtra("com.renbera.modules.idcard.barcode_format", feature.barcodeFormat ?: "")
                }
            }

            "group-feature" -> {
                Intent().apply {
                    setClass(con!!, GroupFeatureActivity::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra("com.renbera.modules.groupfeature.moduleid", feature.id)
                }
            }

            "location-info" -> {
                Intent().apply {
                    setClass(con!!, LocationListActivity::class.java)
                    putExtra("com.renbera.modules.locationinfo.configurl", feature.url)
                    putExtra("com.renbera.modules.locationinfo.refreshurl", feature.refreshUrl)
                    putExtra("com.aware3.module.title", feature.title)
                }
            }
            "checkin" -> {
                Intent().apply {
                    setClass(con!!, CheckinActivity::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra("CHECKIN_CONFIG_URI", feature.url)
                }
            }
            "sis-responsive-web" -> {
                Intent().apply {
                    setClass(con!!, FactsActivity::class.java)
                    putExtra("com.renbera.webview.title", feature.title)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra("factsDestinationIntent",
                            ResponsiveWebActivity.getActivityIntent(con, feature.title).apply {
                                // These extras go on the nested destination intent, so
                                // ResponsiveWebActivity reads them rather than FactsActivity.
                                putExtra("FACTSResponsiveWebURL", feature.url)
                                putExtra("OPEN_URL_EXTERNAL", feature.externalLink)
                                // Here external_nav comes from openLinksExternally, while the
                                // webview branches fill the same key from externalLink.
                                putExtra("com.renbera.webview.external_nav", feature.openLinksExternally)
                            })
                }
            }
            "sis-schedule" -> {
                Intent().apply {
                    setClass(con!!, FactsActivity::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra("factsDestinationIntent",
                            StudentScheduleActivity.getActivityIntent(con, feature.title))
                }

            }

            "url_listview" -> {
                Intent(con, UrlListActivity::class.java).apply {
                    putExtra("com.renbera.modules.urllist.id", feature.id)
                    putExtra("com.aware3.module.title", feature.title)
                    // The config URL list is converted to ParcelableUrlList before it is placed in
                    // the Intent.
                    putExtra("com.renbera.modules.urllist.list", ParcelableUrlList.fromConfigUrlList(feature.urlList))
                }
            }
            "content-only" -> {
                Intent().apply {
                    setClass(con!!, ContentOnlyActivity::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra("com.aware3.contentonly.configurl", feature.url)
                }
            }
            "podcast-itunes" -> {
                Intent().apply {
                    setClass(con!!, AudioActivity::class.java)
                    putExtra(AudioActivity.CONFIG_URL, feature.url)
                    putExtra("com.aware3.module.title", feature.title)
                    putExtra(AudioActivity.IS_PODCAST, true)
                    putExtra(AudioActivity.JUMP_TO_DETAILS, false)
                    putExtra(AudioActivity.AUDIO_MODULE_ID, feature.id)
                }
            }
            "notifications" -> {
                Intent(con, NotificationsActivity::class.java).apply {
                    putExtra("com.aware3.module.title", feature.title)
                    // This header can be replaced by the header step after the when. If
                    // headerImage is null, a null extra is written first and headerImageWide may
                    // then overwrite it.
                    putExtra("com.aware3.module.header", feature.headerImage?.url)
                }
            }
            "calendar-feed" -> {
                Intent(con, CalendarEventActivity::class.java).apply {
                    putExtra("com.aware3.module.title", feature.title)
                    // Passes useEventFeed, the same flag that picks the calendar-feed version
                    // threshold in featureIsSupported.
                    putExtra("com.aware3.module.calendar.list", feature.useEventFeed)
                }

            }
            "about_us" ->
                Intent().apply {
                    setClass(con!!, AboutUs::class.java)
                    putExtra("com.aware3.module.title", feature.title)
                }
            else -> {
                // Unknown types end here with a logged error and a null intent.
                Log.e(TAG, "Tried to get a module pair, but couldn't identify a type for : " + feature?.featureType)
                null
            }
        }

        // Every non-null intent gets the module id, which overwrites any earlier value under this
        // key.
        intent?.putExtra("com.aware3.module.module_id", feature?.id)
        // Sets the header extra, preferring headerImage over headerImageWide. For example, with
        // both present the headerImage url is used, and with only the wide image present its url
        // is used. Every branch returns the same intent, so the chain only decides which header is
        // written; when intent is null the lets yield null and null is returned.
        if (feature?.headerImage?.let { intent?.putExtra("com.aware3.module.header", it.url) } != null) {
            return intent
        } else if (feature?.headerImageWide?.let {
                    intent?.putExtra("com.aware3.module.header", it.url)
                } != null) {
            return intent
        }

        return intent
    }

    @JvmStatic
    @Suppress("LocalVariableName")
    fun featureIsSupported(feature: AppFeature?): Boolean {

        // These duplicate the thresholds in moduleIsSupported and must be kept in step with them.
        val MIN_SDK_GCM_REPLACEMENT = 210000

        val MIN_SDK_GROUPFINDER_2 = 220800

        val MIN_SDK_RSS_VISUAL_FEED = 140300

        val MIN_SDK_AUDIO_VIDEO_PLAYBACK = 150500

        val MIN_SDK_ID_CARD_BARCODE = 140800

        val MIN_SDK_CALENDAR_FEED = 141000

        val MIN_SDK_PODCAST_MODULE = 141200

        val MIN_SDK_PROFILE_MODULE = 210100

        val MIN_SDK_CAMPAIGNS_MODULE = 190300

        val MIN_SDK_EXPANDED_VIDEO_REFACTOR = 230000

        val MIN_SDK_FOR_GROUPS = 240100

        val MIN_SDK_CONTENT_ONLY = 240900

        val REQ_SDK : Int

        // Unlike moduleIsSupported, a null feature is accepted here through the safe call and gets
        // requirement 0. This null case reaches pairAppFeatureToIntent's else branch.
        REQ_SDK = when(feature?.featureType){
            "sis-responsive-web" -> 0
            "sis-announcements" -> 0
            "sis-gradebook" -> 0
            "chat" -> MIN_SDK_GCM_REPLACEMENT
            "group-feature" -> MIN_SDK_FOR_GROUPS
            "rss-feed" -> MIN_SDK_RSS_VISUAL_FEED
            // Same inline audio threshold as in moduleIsSupported.
            TYPE_AUDIO -> 140402
            "podcast-itunes" -> MIN_SDK_PODCAST_MODULE
            "video" -> MIN_SDK_AUDIO_VIDEO_PLAYBACK
            "id-card" -> MIN_SDK_ID_CARD_BARCODE
            "campaign" -> MIN_SDK_CAMPAIGNS_MODULE
            "profile" -> MIN_SDK_PROFILE_MODULE
            "calendar-feed" -> if (feature.useEventFeed) MIN_SDK_GROUPFINDER_2
                                    else MIN_SDK_CALENDAR_FEED
            "location-info" -> 170400
            "expanded-video" -> MIN_SDK_EXPANDED_VIDEO_REFACTOR
            "checkin" -> 180100
            "content-only" -> MIN_SDK_CONTENT_ONLY

            // A null feature or featureType needs no version.
            null -> 0

            else -> 0
        }

        // Only features whose required SDK is newer than the supported one are rejected
        if (REQ_SDK != 0 && DotVersion(REQ_SDK).compareTo(DotVersion(BuildConfig.VERSION_NAME)) == 1) {
            // Logs the required value before the feature is rejected, which makes
            // pairAppFeatureToIntent return null.
            Log.d(TAG, " - feature requires version $REQ_SDK")
            return false
        }

        // Features with no requirement, or one not ranked above the build version, are allowed.
        return true
    }
}

/*
 * Turns a generic module record into a settings object with typed, per-feature-type fields such as
 * feed URLs, login values, link behaviour and header images. An instance is built either from a
 * Module, which copies only the shared fields, or from an AppFeature, which also fills the typed
 * fields at once through a switch on the feature type. A Module-built instance gets its typed
 * fields later, when inflateModuleURLs and inflateModuleDetails read its URL list and detail list.
 * The typed setters are private, so only the constructors and those two methods write them. Header
 * images, sub-modules and module level can also be set from outside.
 */
package com.renbera.general;

import android.util.Log;

import com.renbera.general.api.Detail;
import com.renbera.general.api.Url;
import com.renbera.general.api.UrlList;
import com.renbera.general.appsetup.models.AppFeature;
import com.renbera.json.ModuleDetail;
import com.renbera.json.ModuleDetailValues;
import com.renbera.json.ModuleDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the base Module, whose created, moduleId, moduleType, moduleUrls, moduleDetails and
 * related fields are written directly by the constructors below.
 */
public class MyModule extends com.renbera.general.api.Module {

    // App/Module related fields
    private boolean dev = false;
    private String appID, appKey;

    /**
     * Starts as an empty Url rather than null. inflateModuleURLs replaces it only when the module
     * has exactly one URL.
     */
    private Url URL = new Url();
    /**
     * Stays null until inflateModuleURLs runs on a module that has a URL list.
     */
    private ArrayList<Url> urlListData;

    // Types that require post-processing
    private String rssUrl;
    /**
     * Defaults to false. It is set from the AppFeature in the rss-feed case, or from a
     * "use-visual-feed" detail.
     */
    private Boolean rssUseVisualFeed = false;
    private String idWelcomeCopy;
    private String idBarcodeFormat;
    private String idCreatedCopy;
    private String ccbEndpoint;
    private String ccbUsername;
    private String ccbPassword;
    /**
     * Set to true by an external_link detail or the feature's external-link flag. It is cleared
     * whenever opening links externally is chosen.
     */
    private Boolean linkIsExternal = false;
    private Boolean openLinksExternally = false;
    private String audioConfigUri;
    private String calendarFeedConfigUri;
    /**
     * Starts false. A "use_event_feed" detail of "1" can turn it on, but no detail turns it back
     * off.
     */
    private Boolean isCalendarEventFeed = false;
    private String iTunesPodcastConfig;
    private String videoFeedUrl;
    private String videoFeedRefreshUrl;
    private String locationInfoUrl;
    private String locationInfoRefreshUrl;
    private String campaignInfoUrl;
    private String pollingInfoUrl;
    private String expandedVideoConfigUrl;
    private String expandedVideoRefreshUrl;
    private String contentOnlyConfigUrl;
    private String checkinConfigUrl;

    /**
     * Null until setSubModules is called; the constructors never fill it.
     */
    private ArrayList<MyModule> subModules;
    /**
     * Level 0 for a top-level module and 1 for a feature with a parent feature id. Only the
     * AppFeature constructor sets it to 1.
     */
    private int moduleLevel;

    // Images, News Feed Modules
    public static String DETAIL_TYPE_HEADER = "header";
    /**
     * These detail type names are matched exactly, including case, in inflateModuleDetails to fill
     * headerImage and headerWideImage for any module type.
     */
    public static String DETAIL_TYPE_HEADER_WIDE = "header_wide";
    private String headerImage;
    private String headerWideImage;

    /**
     * Leaves every field at its default, so URL is an empty Url and all typed settings are null or
     * false.
     */
    public MyModule() {
        super();
    }

    /**
     * Copies only the shared item values from the source module. The typed per-feature fields stay
     * unset until inflateModuleDetails is called on the copied detail list.
     */
    public MyModule(com.renbera.general.api.Module sourceModule) {

        super();

        // A null source gives the same object as the no-argument constructor.
        if (sourceModule == null) {
            //  Return if a "null module" passed in
            return;
        }

        //  Part of the constructor is assigning the generic Item Values -- here from what was passed in - in the Sources
        if (sourceModule.getCreated() != null) {
            // Each shared value is copied only when non-null, so a missing source value keeps the
            // base class default instead of overwriting it with null.
            this.created = sourceModule.getCreated();
        }
        if (sourceModule.getModified() != null) {
            this.modified = sourceModule.getModified();
        }
        if (sourceModule.getModuleId() != null) {
            this.moduleId = sourceModule.getModuleId();
        }
        if (sourceModule.getParentModuleId() != null) {
            this.parentModuleId = sourceModule.getParentModuleId();
        }
        if (sourceModule.getModuleBannerId() != null) {
            this.moduleBannerId = sourceModule.getModuleBannerId();
        }
        if (sourceModule.getModuleDetails() != null) {
            this.moduleDetails = sourceModule.getModuleDetails();
        }
        if (sourceModule.getModuleName() != null) { this.moduleName = sourceModule.getModuleName(); }
        // Copied without a null check, unlike the other shared values.
        this.moduleOrder = sourceModule.getModuleOrder();
        if (sourceModule.getModuleTile() != null) {
            this.moduleTile = sourceModule.getModuleTile();
        }
        if (sourceModule.getModuleTitle() != null) { this.moduleTitle = sourceModule.getModuleTitle(); }
        if (sourceModule.getModuleType() != null) {
            this.moduleType = sourceModule.getModuleType();
        }
        if (sourceModule.getModuleUrls() != null) {
            this.moduleUrls = sourceModule.getModuleUrls();
        }
        if (sourceModule.getModuleTileWide() != null) { this.moduleTileWide = sourceModule.getModuleTileWide(); }
        // The wide-tile flag is stored as text on the source. For example "1" gives true, while
        // "0", "yes" or null give false.
        wideTile = ((sourceModule.getUseTileWide() != null) && (sourceModule.getUseTileWide().equalsIgnoreCase("1")));

        // Reset here so that only a later "use_event_feed" detail can turn it on.
        isCalendarEventFeed = false;

        //  No sub-modules when passing in a Module
        moduleLevel = 0;
    }

    /**
     * Fills both the shared values and the typed per-feature fields straight from the feature, so
     * inflateModuleDetails is not needed to get the typed settings.
     */
    public MyModule(AppFeature appFeature) {

        super();
        if (appFeature == null) {
            return;
        }

        //  Assign module values values
        if (appFeature.getCreated() != null) {
            this.created = appFeature.getCreated();
        }
        if (appFeature.getModified() != null) {
            this.modified = appFeature.getModified();
        }
        if (appFeature.getId() != null) {
            this.moduleId = appFeature.getId();
        }
        if (appFeature.getParentFeatureId() != null) {
            this.parentModuleId = appFeature.getParentFeatureId();
        }
        // The feature type fills both moduleName and moduleType.
        if (appFeature.getFeatureType() != null) { this.moduleName = appFeature.getFeatureType(); }
        this.moduleOrder = appFeature.getTileDisplayOrder();
        if (appFeature.getTileImage() != null) {
            // The tile fields keep the image id, while the header images below keep the image URL.
            this.moduleTile = appFeature.getTileImage().getId();
        }
        if (appFeature.getTitle() != null) { this.moduleTitle = appFeature.getTitle(); }
        if (appFeature.getFeatureType() != null) {
            this.moduleType = appFeature.getFeatureType();
        }
        if (appFeature.getUrlList() != null) {
            // Wraps the feature's URL list in a UrlList so inflateModuleURLs can treat it the same
            // way as a Module-built one.
            this.moduleUrls = new UrlList(appFeature.getUrlList());
        }
        if (appFeature.getTileImageWide() != null) {
            this.moduleTileWide = appFeature.getTileImageWide().getId();
        }
        // A wide tile needs both a wide tile image and the use-wide-tile flag.
        this.wideTile = ((appFeature.getTileImageWide() != null) && (appFeature.getUseWideTile()));
        this.isCalendarEventFeed = appFeature.getUseEventFeed();

        //  Features with a parent feature are sub-modules (level 1)
        moduleLevel = (appFeature.getParentFeatureId() != null) ? 1 : 0;

        // Header images can also be set later by header or header_wide details in
        // inflateModuleDetails.
        if (appFeature.getHeaderImage() != null) {
            setHeaderImage(appFeature.getHeaderImage().getUrl());
        }
        if (appFeature.getHeaderImageWide() != null) {
            setHeaderWideImage(appFeature.getHeaderImageWide().getUrl());
        }

        // A string switch on null throws NullPointerException, so a missing feature type becomes
        // "", which matches no case and takes no action.
        switch (appFeature.getFeatureType() != null ? appFeature.getFeatureType() : "") {
            case "webview":
            case "sis-responsive-web":
                // The external-link flag is copied first and then overridden when links should
                // open externally. For example, external true plus open-externally true ends with
                // linkIsExternal false and openLinksExternally true.
                setLinkIsExternal(appFeature.getExternalLink());
                if (appFeature.getOpenLinksExternally()) {
                    setLinkIsExternal(false);
                    setOpenLinksExternally(true);
                }
                break;
            case "audio":
                // Single-URL feature types store the feature's url in their own field. Video,
                // location-info and expanded-video also store a refresh URL.
                if (appFeature.getUrl() != null) { setAudioConfigUri(appFeature.getUrl()); }
                break;
            case "calendar-feed":
                if (appFeature.getUrl() != null) { setCalendarFeedConfigUri(appFeature.getUrl()); }
                break;
            case "podcast-itunes":
                if (appFeature.getUrl() != null) { setiTunesPodcastConfig(appFeature.getUrl()); }
                break;
            case "ccb-calendar":
            case "ccb-groupfinder":
                // Each of the three login values is copied only when the config returns a non-null
                // value for it.
                if (appFeature.getCcbConfig().getCCBEndpoint() != null) {
                    setCCBEndpoint(appFeature.getCcbConfig().getCCBEndpoint());
                }
                if (appFeature.getCcbConfig().getCCBUsername() != null) {
                    setCCBUsername(appFeature.getCcbConfig().getCCBUsername());
                }
                if (appFeature.getCcbConfig().getCCBPassword() != null) {
                    setCCBPassword(appFeature.getCcbConfig().getCCBPassword());
                }
                break;
            case "video":
                if (appFeature.getUrl() != null) { setVideoFeedUrl(appFeature.getUrl()); }
                if (appFeature.getRefreshUrl() != null) { setVideoFeedRefreshUrl(appFeature.getRefreshUrl()); }
                break;
            case "location-info":
                if (appFeature.getUrl() != null) { setLocationInfoUrl(appFeature.getUrl()); }
                if (appFeature.getRefreshUrl() != null) { setLocationInfoRefreshUrl(appFeature.getRefreshUrl()); }
                break;
            case "campaign":
                if (appFeature.getUrl() != null) { setCampaignInfoUrl(appFeature.getUrl()); }
                break;
            case "polling":
                if (appFeature.getUrl() != null) { setPollingInfoUrl(appFeature.getUrl()); }
                break;
            case "expanded-video":
                if (appFeature.getUrl() != null) { setExpandedVideoConfigUrl(appFeature.getUrl()); }
                if (appFeature.getRefreshUrl() != null) { setExpandedVideoRefreshUrl(appFeature.getRefreshUrl()); }
                break;
            case "content-only":
                if (appFeature.getUrl() != null) { setContentOnlyConfigUrl(appFeature.getUrl()); }
                break;
            case "url_listview":
                setLinkIsExternal(appFeature.getExternalLink());
                break;
            case "id-card":
                //  Assign id-card specific values
                if (appFeature.getWelcome() != null) {
                    // The welcome text goes through setIdWelcomeCopy, which also turns escaped
                    // line breaks into real ones.
                    setIdWelcomeCopy(appFeature.getWelcome());
                }
                if (appFeature.getCreatedCopy() != null) {
                    setIdCreatedCopy(appFeature.getCreatedCopy());
                }
                if (appFeature.getBarcodeFormat() != null) {
                    setIdBarcodeFormat(appFeature.getBarcodeFormat());
                }
                break;
            case "checkin":
                if (appFeature.getUrl() != null) { setCheckinConfigUrl(appFeature.getUrl()); }
                break;
            case "rss-feed":
                // This assigns the RSS Feed values
                if (appFeature.getUrl() != null) {
                    setRssUrl(appFeature.getUrl());
                }
                // This case has no break, so it runs on into default, which only breaks.
                setRssUseVisualFeed(appFeature.getUseVisualFeed());
            default:
                // Taking no action for other feature types
                break;
        }
    }

    ///  Contents for the rss-feed modules
    public String getRssUrl() { return rssUrl; }
    private void setRssUrl(String url) { this.rssUrl = url; }
    public Boolean getRssUseVisualFeed() { return rssUseVisualFeed; }
    private void setRssUseVisualFeed(Boolean val) { this.rssUseVisualFeed = val; }

    ///  Contents for the id-card modules
    public String getIdWelcomeCopy() { return idWelcomeCopy; }
    /**
     * Replaces each two-character sequence of backslash and n with a real line break, so
     * "Hi\nthere" written with a literal backslash becomes two lines. A null value would throw
     * here.
     */
    private void setIdWelcomeCopy(String val) { this.idWelcomeCopy = val.replace("\\n", "\n"); }

    public String getIdBarcodeFormat() { return idBarcodeFormat; }
    private void setIdBarcodeFormat(String val) {
        this.idBarcodeFormat = val;
    }

    public String getIdCreatedCopy() { return idCreatedCopy; }
    private void setIdCreatedCopy(String val) {
        this.idCreatedCopy = val;
    }

    // Contents for the: ccb-calendar, ccb-groupfinder modules
    public String getCCBEndpoint() { return ccbEndpoint; }
    private void setCCBEndpoint(String url) {
        this.ccbEndpoint = url;
    }
    public String getCCBUsername() { return ccbUsername; }
    private void setCCBUsername(String val) {
        this.ccbUsername = val;
    }
    public String getCCBPassword() {
        return ccbPassword;
    }
    private void setCCBPassword(String val) {
        this.ccbPassword = val;
    }

    /**
     * Public, unlike the typed setters, so callers can replace the single URL directly.
     */
    public void setURL(Url aUrl) { URL = aUrl; }
    public Url getURL() { return URL; }

    // Call for full list data
    private void setUrlListData(ArrayList<Url> aUrls) { urlListData = aUrls; }
    /**
     * Returns null before inflateModuleURLs has run, or when the module has no URL list.
     */
    public ArrayList<Url> getUrlListData() { return urlListData; }

    /***
    Using these bools to keep track of whether the destination URL is remote
     - either external link, or using a common web view
     ***/
    public Boolean getLinkIsExternal() { return linkIsExternal; }
    /**
     * Private, so only the AppFeature constructor and inflateModuleDetails decide link behaviour.
     */
    private void setLinkIsExternal(Boolean bExt) { this.linkIsExternal = bExt; }
    public Boolean getOpenLinksExternally() { return openLinksExternally; }
    private void setOpenLinksExternally(Boolean bExt) { this.openLinksExternally = bExt; }

    public String getAudioConfigUri() { return audioConfigUri; }
    private void setAudioConfigUri(String uri) { this.audioConfigUri = uri; }

    public String getCalendarFeedConfigUri() { return calendarFeedConfigUri; }
    private void setCalendarFeedConfigUri(String uri) { this.calendarFeedConfigUri = uri; }
    /**
     * Reflects either the feature's use-event-feed flag or a "use_event_feed" detail of "1".
     */
    public Boolean getCalendarEventFeed() {
        return isCalendarEventFeed;
    }

    /**
     * Filled from the feature url, or from a "config-url" detail for podcast-itunes modules.
     */
    public String getiTunesPodcastConfig() { return iTunesPodcastConfig; }
    private void setiTunesPodcastConfig(String val) {
        this.iTunesPodcastConfig = val;
    }

    public String getVideoFeedUrl() {
        return videoFeedUrl;
    }
    private void setVideoFeedUrl(String videoFeedUrl) {
        this.videoFeedUrl = videoFeedUrl;
    }

    public String getVideoFeedRefreshUrl() {
        return videoFeedRefreshUrl;
    }
    private void setVideoFeedRefreshUrl(String videoFeedRefreshUrl) {
        this.videoFeedRefreshUrl = videoFeedRefreshUrl;
    }

    public String getLocationInfoUrl() { return locationInfoUrl; }
    private void setLocationInfoUrl(String locationInfoUrl) { this.locationInfoUrl = locationInfoUrl; }

    public String getLocationInfoRefreshUrl() { return locationInfoRefreshUrl; }
    private void setLocationInfoRefreshUrl(String locationInfoRefreshUrl) { this.locationInfoRefreshUrl = locationInfoRefreshUrl; }

    public String getCampaignInfoUrl() { return campaignInfoUrl; }
    public String getPollingInfoUrl() { return pollingInfoUrl; }
    private void setPollingInfoUrl(String pollingInfoUrl) { this.pollingInfoUrl = pollingInfoUrl; }
    private void setCampaignInfoUrl(String campaignInfoUrl) { this.campaignInfoUrl = campaignInfoUrl; }

    public String getExpandedVideoConfigUrl() { return expandedVideoConfigUrl; }
    private void setExpandedVideoConfigUrl(String url) { this.expandedVideoConfigUrl = url; }
    public String getExpandedVideoRefreshUrl() { return expandedVideoRefreshUrl; }
    private void setExpandedVideoRefreshUrl(String url) { this.expandedVideoRefreshUrl = url; }

    /**
     * Returns the list as stored, so callers see changes made after setSubModules.
     */
    public ArrayList<MyModule> getSubModules() { return subModules; }
    public void setSubModules(ArrayList<MyModule> subModules) { this.subModules = subModules; }

    //  Module Level - non-zero if a module is a sub-module of another module
    //  NOTE: Watch out for any hierarchies with more than 2 levels
    public int getModuleLevel() { return moduleLevel; }
    /**
     * Public, so a caller building a hierarchy can override the level chosen by the constructor.
     */
    public void setModuleLevel(int level) { this.moduleLevel = level; }

    //  Content Only Url
    public String getContentOnlyConfigUrl() { return contentOnlyConfigUrl; }
    private void setContentOnlyConfigUrl(String url) { this.contentOnlyConfigUrl = url; }

    //  Check In
    public String getCheckinConfigUrl() { return checkinConfigUrl; }
    private void setCheckinConfigUrl(String url) { this.checkinConfigUrl = url; }

    //  News Feed / Header images
    public void setHeaderImage(String headerImage) { this.headerImage = headerImage; }
    public String getHeaderImage() { return this.headerImage; }
    public void setHeaderWideImage(String headerWideImage) { this.headerWideImage = headerWideImage; }
    public String getHeaderWideImage() { return this.headerWideImage; }

    // SPECIAL HANDLING FOR URLList and for Details
    public void inflateModuleURLs() {
        // Does nothing when there is no URL list, leaving URL at its current value and urlListData
        // null.
        if (this.getModuleUrls() != null){
            // Copies the items into a new ArrayList, so adding or removing entries in urlListData
            // does not change the UrlList's own list.
            ArrayList<Url> realArray = new ArrayList<>(this.getModuleUrls().getItem());
            // Only a list of exactly one entry sets URL. For example, three entries leave URL
            // unchanged and put all three in urlListData.
            if (realArray.size() == 1) {
                //  Single item - sets the undifferentiated URL to the one existing item in the array
                this.setURL(realArray.get(0));
            }
            setUrlListData(realArray);
        }
    }

    /**
     * Walks the module's detail list in order and takes the first value of each detail. That value
     * sets the header images and then the typed field chosen by moduleType and the detail's type
     * name. Later details overwrite earlier ones for the same field.
     */
    public void inflateModuleDetails() {

        if (this.getModuleDetails() != null) {

            List<Detail> realDetails = this.getModuleDetails().getItem();

            ModuleDetails moduleDetails = new ModuleDetails();
            if (dev) {
                Log.d("AMP_ModuleDetails", "ID " + getModuleId() + " / " + getModuleTitle());
            }
            // Each detail is copied into a new ModuleDetail with its type and all of its values
            // before the first value is used.
            for (Detail det : realDetails) {
              ModuleDetail newDetail = new ModuleDetail();
              newDetail.setType(det.getDetailType());
              List<String> values = det.getDetailValues().getItem();
              // Details with a null or empty value list are skipped entirely, so they change no
              // header image or typed field.
              if ((values != null) && (values.size() != 0)) {
                  ModuleDetailValues newValues = new ModuleDetailValues();
                  for (String val : values) {
                      newValues.addItem(val);
                  }
                  newDetail.setValues(newValues);
                  moduleDetails.addItem(newDetail);
                  if (dev) {
                      Log.d("AMP_ModuleDetails", " - type = " + newDetail.getType());
                  }
                  String detailName = newDetail.getType();
                  ArrayList<String> detailValues = new ArrayList<String>();
                  // The values were just added above, so this list holds at least one entry. That
                  // keeps the get(0) below from going out of range.
                  if ((newDetail.getValues() != null) && (newValues.getValues().size() > 0)) {
                      for (String val : newValues.getValues()) {
                          if (dev) {
                              Log.d("AMP_ModuleDetails", " -- value = " + val);
                          }
                          detailValues.add(val);
                      }
                  }
                  //  Only the first value of each detail is used
                  String value = detailValues.get(0);
                  // Header details apply to every module type, before and apart from the type
                  // switch that follows.
                  if (detailName.equals(DETAIL_TYPE_HEADER)) {
                      //  Also assign the background to the header image
                      this.setHeaderImage(value);
                  }
                  if (detailName.equals(DETAIL_TYPE_HEADER_WIDE)) {
                      //  Also assign the background to the wide header image
                      this.setHeaderWideImage(value);
                  }
                  // Module types and detail names are matched exactly, including case. Types not
                  // listed here leave every typed field unchanged.
                  switch (moduleType) {
                      case "calendar-feed":
                          if (detailName.equals("content-url")) {
                              setCalendarFeedConfigUri(value);
                          }
                          if (detailName.equals("use_event_feed")) {
                              // Only "1", in any case, turns the event feed on. Any other value
                              // leaves the earlier setting in place.
                              if (value.equalsIgnoreCase("1")) {
                                  isCalendarEventFeed = true;
                              }
                          }
                          break;
                      case "id-card":
                          //  Added to capture the extra values
                          if (detailName.equals("welcome")) { this.setIdWelcomeCopy(value); }
                          else if (detailName.equals("barcode-format")) {
                              // The id-card detail names differ from the AppFeature path: here a
                              // "created" detail fills the created copy text.
                              this.setIdBarcodeFormat(value);
                          } else if (detailName.equals("created")) {
                              this.setIdCreatedCopy(value);
                          }
                          break;
                      case "podcast-itunes":
                          if (detailName.equals("config-url")) {
                              setiTunesPodcastConfig(value);
                          }
                          break;
                      case "audio":
                          //  Processing to capture the uri for the config file
                          if (detailName.equals("config-url")) {
                              setAudioConfigUri(value);
                          }
                          break;
                      case "sis-responsive-web":
                      case "webview":
                          // external_nav and links_new_window do the same thing. An external_link
                          // detail that comes after one of them sets linkIsExternal back to true
                          // without clearing openLinksExternally.
                          if (detailName.equals("external_link")) {
                              setLinkIsExternal(true);
                          } else if (detailName.equals("external_nav")) {
                              setLinkIsExternal(false);
                              setOpenLinksExternally(true);
                          } else if (detailName.equals("links_new_window")) {
                            setLinkIsExternal(false);
                            setOpenLinksExternally(true);
                          }
                          break;
                      case "url_listview":
                          if (detailName.equals("external_link")) {
                              // Only an external_link detail has an effect here, and it can only
                              // turn the flag on.
                              setLinkIsExternal(true);
                          }
                          break;
                      case "ccb-calendar":
                      case "ccb-groupfinder":
                          //  This module uses several variables
                          switch (detailName) {
                              // Detail names other than endpoint, username and password are
                              // ignored for these module types.
                              case "endpoint":
                                  this.setCCBEndpoint(value);
                                  break;
                              case "username":
                                  this.setCCBUsername(value);
                                  break;
                              case "password":
                                  this.setCCBPassword(value);
                                  break;
                          }
                          break;
                      case "rss-feed":
                          // This assigns the RSS Feed values
                          if (detailName.equals("feed-url")) {
                              this.setRssUrl(value);
                          } else if (detailName.equals("use-visual-feed")) {
                              // Accepts "1" or "true" in any case. For example "TRUE" gives true,
                              // while "yes" or "0" give false.
                              boolean visFeed = ("1".equals(value) || "true".equalsIgnoreCase(value));
                              this.setRssUseVisualFeed(visFeed);
                          }
                          break;
                      case "video":
                          // The video, location-info, campaign, polling, expanded-video,
                          // content-only and checkin types use the "config-uri" name. The podcast
                          // and audio types use "config-url".
                          if (detailName.equals("config-uri")) {
                              setVideoFeedUrl(value);
                          }
                          if (detailName.equals("refresh-uri")) {
                              // The refresh URL comes from its own "refresh-uri" detail, so a
                              // module may have a config URL with no refresh URL.
                              setVideoFeedRefreshUrl(value);
                          }
                          break;
                      case "location-info":
                          if (detailName.equals("config-uri")) {
                              setLocationInfoUrl(value);
                          }
                          if (detailName.equals("refresh-uri")) {
                              setLocationInfoRefreshUrl(value);
                          }
                          break;
                      case "campaign":
                          if (detailName.equals("config-uri")) {
                              setCampaignInfoUrl(value);
                          }
                          break;
                      case "polling":
                          if (detailName.equals("config-uri")) {
                              setPollingInfoUrl(value);
                          }
                          break;
                      case "expanded-video":
                          if (detailName.equals("config-uri")) {
                              setExpandedVideoConfigUrl(value);
                          }
                          if (detailName.equals("refresh-uri")) {
                              setExpandedVideoRefreshUrl(value);
                          }
                          break;
                      case "content-only":
                        // Only the first value of a "config-uri" detail is kept. Any further
                        // values on that detail are copied above but never used.
                        if (detailName.equals("config-uri")) {
                            setContentOnlyConfigUrl(value);
                        }
                        break;
                      case "checkin":
                            // As with the other single-URL types, a later "config-uri" detail
                            // replaces an earlier one.
                            if (detailName.equals("config-uri")) {
                                setCheckinConfigUrl(value);
                            }
                          break;
                      default:
                          break;
                  }
                }
            }
        }
    }
}

/*
 * Shared string keys and values used across modules: configuration keys, preference keys, intent
 * extra names, status values, an HTTP header name and base URLs. Two enums are also defined here;
 * they travel as ordinals and are rebuilt with fromOrdinal.
 */
package com.renbera.general

/**
 * Constant values used across multiple modules
 */
object Constants
{
	// URL for the AIR API Calendar
	const val CONFIG_CALENDAR_LIST = "com.aware3.module.calendar.list"
	// ID of the parent instance
	const val CONFIG_MODULE_ID = "com.aware3.module.module_id"
	// Title of the Module
	const val CONFIG_TITLE = "com.aware3.module.title"
	// URL for the Blogger Header
	const val CONFIG_HEADER = "com.aware3.module.header"
	
	// Configuration keys for the accent colours of the light and dark themes.
	const val CONFIG_LIGHT_ACCENT_COLOR = "com.aware3.config.lightaccent"
	const val CONFIG_DARK_ACCENT_COLOR = "com.aware3.config.darkaccent"
	// color used for the specific colors of the main menu buttons
	const val CONFIG_MENU_BUTTON_COLOR = "com.aware3.config.menubuttoncolor"
	// URL for the responsive web server
	const val CONFIG_RESPONSIVEWEB_URL = "FACTSResponsiveWebURL"
	
	// Key and REST path for the interactive video module; the path has no leading slash, so it is
	// meant to be appended to a base URL.
	const val INTERACTIVE_VIDEO_MODULE_ID = "com.renbera.modules.interactivevideo.moduleid"
	const val REST_INTERACTIVE_VIDEO_PATH = "api/v2/interactive-video/"

	// Values for app and setup status, compared as plain strings; a change here must match
	// whatever produces them.
	const val APP_STATUS_UPDATE_NEEDED = "updateNeeded"
	const val APP_STATUS_EMPTY = "Empty"
	const val APP_STATUS_CANCELLED = "cancelled"
	const val APP_SETUP_FAILED = "setupFailed"

	// Name of the request header that carries the auth token.
	const val AUTH_TOKEN_HEADER_KEY = "X-A3-Web-Product-Token"

	const val IMAGE_RES_ID = "imageResId"
	const val TEXT_RES_ID = "textResId"
	const val SHOW_ONBOARDING = "showOnboarding"

	// facts
	const val LOGIN_TIME = "loginTime"
	// Base URLs for the FACTS API and for its account and auth host.
	const val FACTS_API_BASEURL = "https://mobileapi.example"
	const val FACTS_AUTH_BASEURL = "https://accounts.example"
	// Storage and extra keys for the authorization flow and the selected school, student, term and
	// course; the case differs from key to key and must be kept exactly.
	const val CODE_VERIFIER = "codeVerifier"
	const val CODE_CHALLENGE = "codeChallenge"
	const val AUTHORIZATION_CODE = "authCode"
	const val ACCESS_TOKEN = "accessToken"
	const val REFRESH_TOKEN = "refreshToken"
	const val AUTH_STATE = "authState"
	const val SCHOOL_CODE = "SchoolId"
	const val STUDENT_ID = "StudentId"
	const val TERM_ID = "termId"
	const val COURSE_ID = "CourseId"
	const val ASSESSMENT_ID = "assessmentId"
	const val ASSIGNMENT_ID = "assignmentId"
	const val FACTS_DESTINATION = "factsDestination"
	const val FACTS_DESTINATION_INTENT = "factsDestinationIntent"
	const val ANNOUNCEMENT_TYPE = "announcementType"
	const val YEAR_ID = "yearId"
	const val TOKEN_ID = "tokenId"
	const val DISTRICT_CODE = "districtCode"
	const val LOGIN_TYPE = "loginType"
	const val PARENTS_WEB_CODE = "parentsWebCode"
	const val PARENTS_WEB_ENABLED_FEATURES = "parentsWebEnabledFeatures"
	const val PARENTS_WEB_DISTRICT_CODE = "parentsWebDistrictCode"
	const val SAVED_GROUPS_KEY = "savedGroupsPrefKey"

	const val URL = "Url"
	const val USER_NAME = "UserName"
	const val USER_SETTING_PUSH_ENABLED = "IsPushSettingEnabled"
	const val USER_PREFS = "UserPrefs"
	

	// fromOrdinal indexes the cached values array, so fromOrdinal(2) gives Onboarding, and a value
	// outside 0..3 throws. Reordering the entries changes what any stored ordinal maps to.
	enum class NavDestination {
		HomeActivity,
		HomeHorizontalActivity,
		Onboarding,
		AppSearch;

		companion object {
			/**
			 * values() returns a new array on each call, so it is cached once here.
			 */
			private val allValues = values()

			@JvmStatic
			fun fromOrdinal(value: Int) = allValues[value]
		}
	}
	
	// fromOrdinal(1) gives GradeBook; the same ordering rule holds as for NavDestination.
	enum class FactsDestination {
		Announcements,
		GradeBook,
		ResponsiveWeb,
		Interstitial;

		companion object {
			private val allValues = values()

			@JvmStatic
			fun fromOrdinal(value: Int) = allValues[value]
		}
	}

	const val HOME_TYPE_KEY = "home_type_key"
	const val PREVIOUS_A3_VERSION = "A3PreviousVersion"
	const val LOAD_CONTAINER_APP = "load_app"
	const val DID_APP_UPGRADE = "DidAppUpgrade"

	const val UMCGO_PACKAGE_NAME = "com.aware3.universal.church.umcgo"
	
	// Shared-preference keys for the app id, API key and package name.
	const val PREF_KEY_APP_ID = "app_id"
	const val PREF_KEY_API_KEY = "api_key"
	const val PREF_KEY_PACKAGE_NAME = "app_package_name"
	
	// Preferences related to the app's setup
	const val PREF_APP_SETUP_ID = "app_setup_id"
	const val PREF_APP_SETUP_FEATURES = "app_setup_features"
	const val PREF_APP_SETUP_CONIGURATION = "app_setup_configuration"
	
	const val PREF_KEY_LISTING_ONLY = "app_listing_only"
	const val PREF_KEY_APP_NAME = "pref_app_name"
	const val PREF_KEY_ONBOARDING_SHOWN = "pref_key_onboarding"
	
	// Values for the registration status: not set, registered or opted out.
	const val STATUS_NOT_SET = "not_set"
	const val STATUS_REGISTERED = "registered"
	const val STATUS_OPTED_OUT = "opted_out"
}

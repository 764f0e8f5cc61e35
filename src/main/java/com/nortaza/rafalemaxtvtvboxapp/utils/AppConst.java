package com.nortaza.rafalemaxtvtvboxapp.utils;

import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamsDBModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Constants and values shared across the app. Secrets and addresses are settings (Java system
 * properties named "rafalemax.*"), never values written here.
 */
public class AppConst {
    public static final String LOGIN_SHARED_PREFERENCE = "loginPrefs";
    public static final String SETTINGS_SHARED_PREFERENCE = "settingsPrefs";
    public static final String LOGIN_PREF_SELECTED_LANGUAGE = "selectedLanguage";
    public static final String LOGIN_PREF_ACTIVE_CODE = "activeCode";
    public static final String LOGIN_PREF_SERVER_URL_MAG = "serverUrlMag";
    public static final String LOGIN_PREF_USER_ID = "userID";
    public static final String LOGIN_PREF_CURRENT_APP_TYPE = "currentAppType";
    public static final String LOGIN_PREF_SELECTED_THEME = "selectedTheme";
    public static final String LOGIN_PREF_NIGHT_MODE = "nightMode";

    public static final String TYPE_API = "api";
    public static final String TYPE_CODES = "codes";
    public static final String TYPE_ONESTREAM_API = "onestream_api";
    public static final String TYPE_M3U = "m3u";

    public static final String APP_STORAGE_PREF_MODE_LOCAL = "local";
    public static final String APP_STORAGE_PREF_MODE_FIREBASE = "firebase";

    /** Set at run time to the panel domain in use. */
    public static String SBP_PANEL_BASE_URL = "";
    public static String SBP_PANEL_API_USERNAME = setting("panel.username");
    public static String SBP_PANEL_API_PASSWORD = setting("panel.password");
    public static String SBP_PANEL_SALT = setting("panel.salt");
    public static String TMDB_API_KEY = setting("tmdb.apikey");
    public static String TMDB_BASE_URL = setting("tmdb.url");
    /** Where the movie-image API's images are; its file paths are relative to it. */
    public static String TMDB_IMAGES_URL = setting("tmdb.images");
    public static String ONESTREAM_BASE_URL = setting("onestream.url");

    public static final String ACTION_GET_PUBLISHED_DATA = "get-all-published-data";
    public static final String ACTION_RECEIVE_NOTIFICATION_APP_FOREGROUND = "com.nortaza.rafalemaxtvtvboxapp.NOTIFICATION_APP_FOREGROUND";
    public static final String ACTION_UPDATE_SBP_ANNOUNCEMENTS = "com.nortaza.rafalemaxtvtvboxapp.UPDATE_SBP_ANNOUNCEMENTS";

    /** The last push message, set by whoever receives it before the foreground broadcast. */
    public static String NOTIFICATION_TITLE = "";
    public static String NOTIFICATION_MESSAGE = "";
    public static String NOTIFICATION_IMAGE = "";

    public static boolean HARDCODED = false;
    public static boolean MULTIUSER_ACTIVE = false;
    public static final String DEFAULT_LANGUAGE = "English";
    public static final long KILL_APP_IN_BACKGROUND_AFTER_MILLISECONDS = 30 * 60 * 1000L;
    public static boolean shouldAnimateFragmentOnResume = true;

    /** Favourite live channels in Firebase storage mode. */
    public static ArrayList<LiveStreamsDBModel> liveFavouritesList = new ArrayList<>();
    /** Favourite live channels in local storage mode: stream id to the time it was added. */
    public static HashMap<String, Long> liveFavoriteMapLocalDB = new HashMap<>();

    static String setting(String name) {
        return System.getProperty("rafalemax." + name, "");
    }
}

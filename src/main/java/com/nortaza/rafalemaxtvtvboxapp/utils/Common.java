/*
 * Holds app-wide static state and helpers: the repository and live-stream database handler that
 * other code assigns, readers and writers over one private preferences file, Gson storage of panel
 * responses, the panel Retrofit builder and a few dialogs. Most helpers go through loginPrefs, so
 * theme, language, user id, storage mode and cached panel data share one file under the keys
 * declared here. Panel objects are written with putJson and read back with getJson, and the ad
 * dialog reads that stored list. The dialogs share showWithShadow to dim the screen. repo must be
 * assigned before getLoggedInUser runs, and AppConst.SBP_PANEL_BASE_URL before
 * retrofitObjectFirebase builds anything.
 */
package com.nortaza.rafalemaxtvtvboxapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nortaza.rafalemaxtvtvboxapp.R;
import com.nortaza.rafalemaxtvtvboxapp.activity.BaseActivity;
import com.nortaza.rafalemaxtvtvboxapp.callback.GetAllcombineDashrequestCallback;
import com.nortaza.rafalemaxtvtvboxapp.callback.GetAnnouncementsSBPPanelCallback;
import com.nortaza.rafalemaxtvtvboxapp.callback.GetApkVersionCallback;
import com.nortaza.rafalemaxtvtvboxapp.database.LiveStreamDBHandler;
import com.nortaza.rafalemaxtvtvboxapp.databinding.AdvertisePopUpNewBinding;
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel;
import com.nortaza.rafalemaxtvtvboxapp.model.PlaylistPictureFilePathExistsModel;
import com.nortaza.rafalemaxtvtvboxapp.repository.MyCustomRepositoryClass;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.UUID;

import coil.Coil;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's shared state and helpers: the store, what the panel sent (kept in the app's
 * preferences), the look and language settings, and the panel's Retrofit.
 */
public class Common {
    /**
     * Assigned from outside this class; getLoggedInUser reads users through it and throws
     * NullPointerException if it is still null.
     */
    public static MyCustomRepositoryClass repo;
    public static LiveStreamDBHandler liveStreamDBHandler;
    /**
     * Written only by GetRandomNumber, so it holds whatever the last call drew.
     */
    public static int randomNumber;

    private static final String PREF_APP_STORAGE_MODE = "appStoragePreferenceMode";
    private static final String PREF_APP_STORAGE_ACCEPT_STATUS = "appStoragePreferenceAcceptStatus";
    private static final String PREF_DASHBOARD_ADS = "dashboardAdList";
    private static final String PREF_APK_VERSION = "apkVersion";
    private static final String PREF_ANNOUNCEMENTS = "announcementsList";
    private static final String PREF_NEXT_REQUEST_HOURS = "nextRequestTimeInHours";
    private static final String PREF_LAST_UPDATED_MILLIS = "lastUpdatedSBPPanelTimeInMillis";
    private static final String PREF_PANEL_UPDATE_STATUS = "sbpPanelAPIUpdateStatus";
    private static final String PREF_FIREBASE_TOKEN = "firebaseToken";
    private static final String PREF_DEVICE_UUID = "deviceUUID";

    /**
     * Opens the same private file on each call, so a value written here is seen by every reader of
     * that file name.
     */
    public static SharedPreferences loginPrefs(Context context) {
        return context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static LiveStreamDBHandler getLiveStreamDBHandler() {
        return liveStreamDBHandler;
    }

    // ==================== LOOK AND LANGUAGE ====================
    public static int getTheme(Context context) {
        String theme = loginPrefs(context).getString(AppConst.LOGIN_PREF_SELECTED_THEME, "");
        // Only the exact string "classic" picks the classic style; an empty, unset or unknown
        // value falls back to AppTheme.
        return "classic".equals(theme) ? R.style.AppTheme_Classic : R.style.AppTheme;
    }

    public static boolean getNightMode(Context context) {
        // Defaults to true when nothing was ever stored, so a fresh install starts in night mode.
        return loginPrefs(context).getBoolean(AppConst.LOGIN_PREF_NIGHT_MODE, true);
    }

    /** The locale code of a language as the settings name it; English when unknown. */
    public static String getLanguageAccordingToSelectedLocale(String language) {
        // Matching is exact and case-sensitive, so "french" maps to "en"; a null language throws
        // NullPointerException because Java switches on a String call hashCode.
        switch (language) {
            case "French": return "fr";
            case "Spanish": return "es";
            case "Arabic": return "ar";
            default: return "en";
        }
    }

    public static boolean isSelectedLocaleRTL(Context context) {
        String language = loginPrefs(context).getString(AppConst.LOGIN_PREF_SELECTED_LANGUAGE, AppConst.DEFAULT_LANGUAGE);
        // For example, "Arabic" maps to "ar", which is a right-to-left locale, so the result is
        // true; the default "English" maps to "en" and gives false.
        return TextUtils.getLayoutDirectionFromLocale(new Locale(getLanguageAccordingToSelectedLocale(language))) == View.LAYOUT_DIRECTION_RTL;
    }

    public static int getColorAccordingToTheme(Context context, int themeAttribute) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(themeAttribute, value, true);
        // When the attribute resolves to a colour resource, resourceId is non-zero and the colour
        // is looked up with the current theme. A literal colour leaves resourceId at 0 and the
        // packed ARGB value sits in data. An attribute the theme lacks leaves data at 0, which is
        // transparent.
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId, context.getTheme()) : value.data;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // ==================== USER ====================
    public static String getCurrentAPPType(Context context) {
        return loginPrefs(context).getString(AppConst.LOGIN_PREF_CURRENT_APP_TYPE, "");
    }

    public static int getUserID(Context context) {
        // Returns -1 when no user was ever stored.
        return loginPrefs(context).getInt(AppConst.LOGIN_PREF_USER_ID, -1);
    }

    /** The logged-in user (its playlist account); call it off the main thread. */
    public static MultiUserDBModel getLoggedInUser(Context context) {
        for (MultiUserDBModel user : repo.getAllUsers()) {
            // The stored id is read again on each pass. With no stored id, -1 is compared, which
            // only matches a user whose id is -1.
            if (user.getId() == getUserID(context)) return user;
        }
        // Throws rather than returning null, so callers get an exception when the stored id
        // matches no user, including after logout or on a fresh install.
        throw new NoSuchElementException("No logged-in user");
    }

    public static String getFirebaseToken(Context context) {
        return loginPrefs(context).getString(PREF_FIREBASE_TOKEN, "");
    }

    public static void setFirebaseToken(Context context, String token) {
        loginPrefs(context).edit().putString(PREF_FIREBASE_TOKEN, token).apply();
    }

    public static String getDeviceUUID(Context context) {
        SharedPreferences prefs = loginPrefs(context);
        String uuid = prefs.getString(PREF_DEVICE_UUID, "");
        // An empty stored value counts as absent, so the first call creates the id and later calls
        // return the same one.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory value is updated at once,
            // so an immediate second call already sees this id.
            prefs.edit().putString(PREF_DEVICE_UUID, uuid).apply();
        }
        return uuid;
    }

    public static PackageInfo getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the caller gets a PackageInfo with default fields
            // instead of an exception.
            return new PackageInfo();
        }
    }

    public static PlaylistPictureFilePathExistsModel checkPlaylistPictureFileExists(Context context, String username, int userID) {
        // The name joins user name and id with an underscore, so user "demo" with id 3 maps to
        // files/playlist_pictures/demo_3.png.
        File file = new File(new File(context.getFilesDir(), "playlist_pictures"), username + "_" + userID + ".png");
        return new PlaylistPictureFilePathExistsModel(file.exists(), file);
    }

    public static int parseIntZero(String value) {
        try {
            // Whitespace is trimmed first, so " 42 " gives 42. Null, "4.5", "" or a value beyond
            // int range such as "99999999999" all throw and give 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Opens SmartersPlayerVOD on a series episode. The adapter passes "" for seriesName and null
     * for seasonNumber; the player needs the episode's id, name, position in the list and URL.
     */
    public static void playWithPlayerSeries(Context context, String seriesName, String episodeID, String streamType,
                                            String containerExtension, String position, String episodeName,
                                            String seasonNumber, String url) {
        android.content.Intent intent = new android.content.Intent(context, com.nortaza.rafalemaxtvtvboxapp.player.SmartersPlayerVOD.class);
        intent.putExtra("episode_id", episodeID);
        intent.putExtra("episode_name", episodeName);
        intent.putExtra("position", position);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    // ==================== PANEL DATA ====================
    public static String getAppStoragePreferenceMode(Context context) {
        // Defaults to local mode until the panel or the storage dialog stores another mode.
        return loginPrefs(context).getString(PREF_APP_STORAGE_MODE, AppConst.APP_STORAGE_PREF_MODE_LOCAL);
    }

    public static void setAppStoragePreferenceMode(Context context, String mode) {
        loginPrefs(context).edit().putString(PREF_APP_STORAGE_MODE, mode).apply();
    }

    public static void setAppStoragePreferencesModifiedAndAcceptStatus(Context context, String status) {
        loginPrefs(context).edit().putString(PREF_APP_STORAGE_ACCEPT_STATUS, status).apply();
    }

    public static void setDashboardAdList(Context context, ArrayList<GetAllcombineDashrequestCallback.DashboardAdPojo> list) {
        putJson(context, PREF_DASHBOARD_ADS, list);
    }

    public static ArrayList<GetAllcombineDashrequestCallback.DashboardAdPojo> getDashboardAdList(Context context) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds DashboardAdPojo
        // objects instead of generic maps. Returns null when the key was never written or was
        // removed.
        return getJson(context, PREF_DASHBOARD_ADS, new TypeToken<ArrayList<GetAllcombineDashrequestCallback.DashboardAdPojo>>() {});
    }

    public static void setApkVersion(Context context, GetApkVersionCallback.ApkVersionPreference apkVersion) {
        putJson(context, PREF_APK_VERSION, apkVersion);
    }

    public static GetApkVersionCallback.ApkVersionPreference getApkVersionData(Context context) {
        // Null until setApkVersion has stored a value.
        return getJson(context, PREF_APK_VERSION, new TypeToken<GetApkVersionCallback.ApkVersionPreference>() {});
    }

    public static void setAnnouncementsList(Context context, ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo> list) {
        putJson(context, PREF_ANNOUNCEMENTS, list);
    }

    public static ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo> getAnnouncementsList(Context context) {
        return getJson(context, PREF_ANNOUNCEMENTS, new TypeToken<ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo>>() {});
    }

    public static void setNextRequestTimeInHoursFromPanel(Context context, String hours) {
        // Kept as the panel's string and not parsed here.
        loginPrefs(context).edit().putString(PREF_NEXT_REQUEST_HOURS, hours).apply();
    }

    public static void setLastUpdatedSBPPanelTimeInMillis(Context context, long millis) {
        loginPrefs(context).edit().putLong(PREF_LAST_UPDATED_MILLIS, millis).apply();
    }

    public static void setSBPPanelAPIUpdateStatus(Context context, boolean shouldUpdate) {
        loginPrefs(context).edit().putBoolean(PREF_PANEL_UPDATE_STATUS, shouldUpdate).apply();
    }

    private static void putJson(Context context, String key, Object value) {
        SharedPreferences.Editor editor = loginPrefs(context).edit();
        // Removing the key for null makes getJson return null later, instead of the text "null".
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }

    private static <T> T getJson(Context context, String key, TypeToken<T> type) {
        String json = loginPrefs(context).getString(key, null);
        // A missing key gives null without calling Gson; stored text that does not fit the type
        // makes Gson throw.
        return json == null ? null : new Gson().fromJson(json, type.getType());
    }

    // ==================== PANEL REQUESTS ====================
    public static void GetRandomNumber() {
        // nextInt(8378600) yields 0 to 8378599, so with the offset the result is always between
        // 10000 and 8388599 inclusive.
        randomNumber = new Random().nextInt(8378600) + 10000;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger with sign 1 reads the 16 digest bytes as positive, and %032x pads with
            // leading zeros, so a digest starting with byte 0x0a still yields 32 hex characters
            // starting "0a".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Any failure, such as a missing MD5 provider, returns an empty string instead of
            // throwing.
            return "";
        }
    }

    /** Retrofit on the panel domain in use; null until SplashViewModel has set one. */
    public static Retrofit retrofitObjectFirebase(Context context) {
        String baseUrl = AppConst.SBP_PANEL_BASE_URL;
        // Callers must handle null: before a panel domain is set, no request can be built.
        if (baseUrl == null || baseUrl.isEmpty()) {
            return null;
        }
        // Each call builds a new Retrofit. A slash is appended when missing because Retrofit
        // rejects a base URL that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread, as Retrofit gives them on a device; it does not see Android under Robolectric.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    // ==================== DIALOGS ====================
    /** The stored dashboard ads: one at a time, picked by the indicator when there are several. */
    public static void showAdvertiseDialog(Activity activity) {
        ArrayList<GetAllcombineDashrequestCallback.DashboardAdPojo> ads = getDashboardAdList(activity);
        // With no stored ads, whether never written or an empty list, no dialog is built.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        AdvertisePopUpNewBinding binding = AdvertisePopUpNewBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        // A single ad gets no indicators. With several, each indicator is a RadioButton in the
        // group.
        if (ads.size() > 1) {
            for (int i = 0; i < ads.size(); i++) {
                RadioButton indicator = new RadioButton(activity);
                // Ids start at 1 and the listener subtracts 1, so with three ads the ids are 1, 2
                // and 3, and checking id 2 shows ads.get(1).
                indicator.setId(i + 1);
                binding.indicatorGroup.addView(indicator);
            }
            binding.indicatorGroup.setOnCheckedChangeListener((group, checkedId) -> showAd(activity, binding, ads.get(checkedId - 1)));
        }
        // The first ad shows before any indicator is checked, so none of the indicators starts
        // selected.
        showAd(activity, binding, ads.get(0));
        binding.llCross.setOnClickListener(v -> dialog.dismiss());
        // The close control gets focus first, so the dialog can be dismissed without moving focus.
        binding.llCross.requestFocus();
        showWithShadow(activity, dialog);
    }

    private static void showAd(Activity activity, AdvertisePopUpNewBinding binding, GetAllcombineDashrequestCallback.DashboardAdPojo ad) {
        binding.tvMessage.setText(ad.getText());
        // Resetting to the placeholder first keeps a previous ad's picture from staying up while
        // switching to an ad with no images or while the new image loads.
        binding.sliderImageView1.setImageResource(R.drawable.ic_placeholder);
        if (ad.getImages() != null && !ad.getImages().isEmpty()) {
            // Only the first image of an ad is shown.
            loadImage(activity, ad.getImages().get(0), binding.sliderImageView1);
        }
    }

    /** Tells the user the panel's new storage mode; confirming stores it and goes on. */
    public static void showAppStoragePreferenceChangedDialog(Activity activity, String mode, Function0<Unit> onNextConfirmed) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_layout_exit_app);
        // Not cancelable, so back or an outside tap cannot close it; the user has to confirm.
        dialog.setCancelable(false);
        // Any mode other than the Firebase constant is described as kept on this device.
        String where = activity.getString(AppConst.APP_STORAGE_PREF_MODE_FIREBASE.equals(mode) ? R.string.in_the_cloud : R.string.on_this_device);
        ((TextView) dialog.findViewById(R.id.container_top)).setText(R.string.storage_preference_changed);
        ((TextView) dialog.findViewById(R.id.title_exit_app)).setText(activity.getString(R.string.your_data_is_now_kept, where));
        ((TextView) dialog.findViewById(R.id.tv_positive_button)).setText(R.string.ok);
        // The exit-app layout is reused with its cancel button hidden, leaving one confirm action.
        dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        View confirm = dialog.findViewById(R.id.btn_exit);
        confirm.setOnClickListener(v -> {
            // The mode is stored before the callback runs, so code in onNextConfirmed already
            // reads the new mode. Dismissing also removes the shadow through the listener set in
            // showWithShadow.
            setAppStoragePreferenceMode(activity, mode);
            dialog.dismiss();
            onNextConfirmed.invoke();
        });
        confirm.requestFocus();
        showWithShadow(activity, dialog);
    }

    public static void showPushNotificationDataDialog(Activity activity, String title, String message, String image) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_push_notification);
        ((TextView) dialog.findViewById(R.id.tv_push_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_push_message)).setText(message);
        // The image view is made visible only for a non-empty image; otherwise it keeps the
        // visibility the layout gives it.
        if (image != null && !image.isEmpty()) {
            ImageView imageView = dialog.findViewById(R.id.iv_push_image);
            imageView.setVisibility(View.VISIBLE);
            loadImage(activity, image, imageView);
        }
        View close = dialog.findViewById(R.id.btn_push_close);
        close.setOnClickListener(v -> dialog.dismiss());
        close.requestFocus();
        showWithShadow(activity, dialog);
    }

    private static void loadImage(Context context, String url, ImageView imageView) {
        // Coil loads asynchronously and sets the image on the view when done, so this returns at
        // once.
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(url).target(imageView).build());
    }

    /** Dims the screen behind the dialog while it shows, as the app's other dialogs do. */
    private static void showWithShadow(Activity activity, Dialog dialog) {
        // Activities that do not extend BaseActivity still get the dialog, just without the
        // shadow.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.showShadowBehindNotificationDialog();
            // The listener hides the shadow on any dismissal, and it replaces any dismiss listener
            // set on this dialog earlier.
            dialog.setOnDismissListener(d -> baseActivity.hideShadowBehindNotificationDialog());
        }
        dialog.show();
    }
}

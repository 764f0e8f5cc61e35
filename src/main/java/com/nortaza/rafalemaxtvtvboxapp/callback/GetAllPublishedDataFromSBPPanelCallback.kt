/*
 * Holds the combined panel response that Gson builds from one JSON object, mapping each top-level
 * key through @SerializedName to a field typed as another callback class from this package. The
 * first three fields are public properties. The other four are private and reachable only through
 * the explicit get/set pairs below. Their setters take non-null values, so code can fill those
 * fields but cannot clear them.
 */
package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAllPublishedDataFromSBPPanelCallback {
    @Expose
    @SerializedName("result")
    var result: String? = null

    @Expose
    @SerializedName("sc")
    var sc: String? = null

    @Expose
    @SerializedName("get-apkversion")
    var apkVersion: GetApkVersionCallback? = null

    @Expose
    @SerializedName("get_lastupdated")
    private var lastUpdatedTime: GetLastUpdatedTimeCallback? = null

    @Expose
    @SerializedName("get-allcombinedashrequest")
    private var allCombinedashrequest: GetAllcombineDashrequestCallback? = null

    @Expose
    @SerializedName("get-announcements")
    private var announcements: GetAnnouncementsSBPPanelCallback? = null

    @Expose
    @SerializedName("get-app-storage-prefences")
    private var appStoragePreferences: GetAppStoragePreferencesCallback? = null

    /**
     * Because the property is private, Kotlin generates no accessor for it, so this function does
     * not clash with a generated getter.
     */
    fun getLastUpdatedTime(): GetLastUpdatedTimeCallback? = lastUpdatedTime

    fun setLastUpdatedTime(lastUpdatedTime: GetLastUpdatedTimeCallback) {
        this.lastUpdatedTime = lastUpdatedTime
    }

    fun getAllCombinedashrequest(): GetAllcombineDashrequestCallback? = allCombinedashrequest

    fun setAllCombinedashrequest(allcombinedashrequest: GetAllcombineDashrequestCallback) {
        this.allCombinedashrequest = allcombinedashrequest
    }

    fun getAnnouncements(): GetAnnouncementsSBPPanelCallback? = announcements

    fun setAnnouncements(announcements: GetAnnouncementsSBPPanelCallback) {
        this.announcements = announcements
    }

    fun getAppStoragePreferences(): GetAppStoragePreferencesCallback? = appStoragePreferences

    fun setAppStoragePreferences(appStoragePreferences: GetAppStoragePreferencesCallback) {
        this.appStoragePreferences = appStoragePreferences
    }
}

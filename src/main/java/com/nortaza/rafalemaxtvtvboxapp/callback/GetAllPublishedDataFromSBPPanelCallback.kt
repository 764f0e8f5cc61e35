package com.nortaza.rafalemaxtvtvboxapp.callback

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every section starts as null, so readers must check each one. A missing section and one that was
 * never set look the same.
 */
class GetAllPublishedDataFromSBPPanelCallback {
    @a_2
    @c_2("result")
    var result: String? = null

    @a_2
    @c_2("sc")
    var sc: String? = null

    @a_2
    @c_2("get-apkversion")
    var apkVersion: GetApkVersionCallback? = null

    @a_2
    @c_2("get_lastupdated")
    private var lastUpdatedTime: GetLastUpdatedTimeCallback? = null

    @a_2
    @c_2("get-allcombinedashrequest")
    private var allCombinedashrequest: GetAllcombineDashrequestCallback? = null

    @a_2
    @c_2("get-announcements")
    private var announcements: GetAnnouncementsSBPPanelCallback? = null

    @a_2
    @c_2("get-app-storage-prefences")
    private var appStoragePreferences: GetAppStoragePreferencesCallback? = null

    fun getLastUpdatedTime(): GetLastUpdatedTimeCallback? = lastUpdatedTime

    /**
     * These setters accept only non-null values. A section can be replaced but never reset to null
     * through them.
     */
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

/*
 * Wraps every call to MyCustomRepositoryClass in withContext(Dispatchers.IO), so coroutines
 * started on the main thread can read and write the app's database without blocking it, and each
 * call resumes the caller once the repository work finishes. The methods come in pairs: one takes
 * the standard callback lists, and a OneStream variant takes the nested Content lists of the other
 * API shape. Where a fallback is written, a null repository result becomes false, 0 or a fresh
 * empty ArrayList, so callers always get a non-null value. No state is held besides the three
 * constructor references, and the class does not impose an order of calls itself.
 */
package com.nortaza.rafalemaxtvtvboxapp.repository

import android.content.Context
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamCategoriesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamsCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamsCallbackOneStreamAPI
import com.nortaza.rafalemaxtvtvboxapp.callback.VodCategoriesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodStreamsCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodStreamsCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.interfaces.AuthRepositoryInterface
import com.nortaza.rafalemaxtvtvboxapp.model.ImportStatusModel
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamsDBModel
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel
import com.nortaza.rafalemaxtvtvboxapp.model.PlaylistPictureFilePathExistsModel
import com.nortaza.rafalemaxtvtvboxapp.model.RecentMoviesInfoModel
import com.nortaza.rafalemaxtvtvboxapp.model.SeriesDBModel
import com.nortaza.rafalemaxtvtvboxapp.model.SeriesDBModelOneStream
import com.nortaza.rafalemaxtvtvboxapp.model.SortingModelClass
import com.nortaza.rafalemaxtvtvboxapp.model.VodStreamDBModelOneStream
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

/**
 * Data calls go to repo on the IO dispatcher; context is used only when the playlist picture path
 * is checked through Common.
 */
class UserRepository(
    private val repo: MyCustomRepositoryClass,
    private val authRepo: AuthRepositoryInterface,
    private val context: Context
) {

    // ==================== CHANNELS ====================
    suspend fun addAllAvailableChannel(liveStreamsCallbacks: List<LiveStreamsCallback>, updatedFrom: String): Boolean {
        // A null result from the repository becomes false, so callers cannot tell "nothing
        // returned" apart from a failed insert; a true result is passed through unchanged.
        return withContext(Dispatchers.IO) { repo.addAllAvailableChannel(liveStreamsCallbacks, updatedFrom) ?: false }
    }

    suspend fun addAllAvailableChannelOneStreamAPI(liveStreamsList: ArrayList<LiveStreamsCallbackOneStreamAPI.Content>?, updatedFrom: String): Boolean {
        // Only the list reaches the repository here, and a null list is handed on as is, so how
        // null is treated depends on the repository method; a null result again maps to false.
        return withContext(Dispatchers.IO) { repo.addAllAvailableChannelOneStreamAPI(liveStreamsList) ?: false }
    }

    // ==================== MOVIES ====================
    suspend fun addAllAvailableMovies(vodStreamsCallbacks: List<VodStreamsCallback>, updatedFrom: String): Boolean {
        // Same shape as the channel insert: the callback list and updatedFrom go straight through,
        // and a null result becomes false.
        return withContext(Dispatchers.IO) { repo.addAllAvailableMovies(vodStreamsCallbacks, updatedFrom) ?: false }
    }

    suspend fun addAllAvailableMoviesOneStreamAPI(vodStreamsList: ArrayList<VodStreamsCallbackOneStream.Content>?, updatedFrom: String): Boolean {
        return withContext(Dispatchers.IO) { repo.addAllAvailableMoviesOneStreamAPI(vodStreamsList) ?: false }
    }

    // ==================== SERIES ====================
    suspend fun addAllSeriesStreams(seriesStreamsCallbacks: List<GetSeriesStreamCallback>, updatedFrom: String): Boolean {
        // The cast needs the caller's list to be a java.util.ArrayList at runtime. A list from
        // mutableListOf or ArrayList() passes, but one from listOf or emptyList throws
        // ClassCastException inside the IO block, and that exception reaches the caller.
        return withContext(Dispatchers.IO) { repo.addAllSeriesStreams(seriesStreamsCallbacks as ArrayList<GetSeriesStreamCallback>, updatedFrom) ?: false }
    }

    suspend fun addAllSeriesStreamsOneStreamAPI(seriesStreamsList: ArrayList<GetSeriesStreamCallbackOneStream.Content>?, updatedFrom: String): Boolean {
        // Mirrors the movie OneStream insert: the list is forwarded alone, and a null result
        // becomes false.
        return withContext(Dispatchers.IO) { repo.addAllSeriesStreamsOneStreamAPI(seriesStreamsList) ?: false }
    }

    // ==================== CATEGORIES ====================
    suspend fun addLiveCategories(liveStreamCategoriesCallback: List<LiveStreamCategoriesCallback>, updatedFrom: String) {
        // Returns Unit, so any result the repository produces is dropped and the caller gets no
        // success flag for live categories.
        withContext(Dispatchers.IO) { repo.addLiveCategories(liveStreamCategoriesCallback, updatedFrom) }
    }

    suspend fun addLiveCategoriesOneStream(categoryList: ArrayList<LiveStreamCategoriesCallbackOneStream.Content>?, updatedFrom: String): Boolean {
        // There is no elvis fallback here, so the Boolean comes back exactly as the repository
        // returns it.
        return withContext(Dispatchers.IO) { repo.addLiveCategoriesOneStream(categoryList) }
    }

    suspend fun addMovieCategories(vodCategoriesCallback: List<VodCategoriesCallback>, updatedFrom: String): Boolean {
        // Also forwarded without a fallback, unlike the OneStream movie and series category
        // methods below.
        return withContext(Dispatchers.IO) { repo.addMovieCategories(vodCategoriesCallback, updatedFrom) }
    }

    suspend fun addMovieCategoriesOneStream(categoryList: ArrayList<LiveStreamCategoriesCallbackOneStream.Content>?): Boolean {
        // The movie categories for the OneStream API use the same Content type as the live
        // categories; a null result becomes false.
        return withContext(Dispatchers.IO) { repo.addMovieCategoriesOneStream(categoryList) ?: false }
    }

    suspend fun addSeriesCategories(seriesStreamCategoriesCallback: ArrayList<GetSeriesStreamCategoriesCallback>?, updatedFrom: String): Boolean {
        // The !! turns a null list into a NullPointerException thrown inside the IO context, which
        // reaches the caller instead of returning false; the false fallback applies only to a null
        // result.
        return withContext(Dispatchers.IO) { repo.addSeriesCategories(seriesStreamCategoriesCallback!!, updatedFrom) ?: false }
    }

    suspend fun addSeriesCategoriesOneStream(categoryList: ArrayList<LiveStreamCategoriesCallbackOneStream.Content>?): Boolean {
        // A null list is forwarded without a check, unlike addSeriesCategories, and a null result
        // becomes false.
        return withContext(Dispatchers.IO) { repo.addSeriesCategoriesOneStream(categoryList) ?: false }
    }

    // ==================== EPG ====================
    suspend fun addEPGSource(playlistName: String?, epgSourceTypePanel: String, source_url: String, defaultSource: String) {
        // playlistName may be null and is passed on unchanged; no result is returned to the
        // caller.
        withContext(Dispatchers.IO) { repo.addEPGSource(playlistName, epgSourceTypePanel, source_url, defaultSource) }
    }

    suspend fun getPanelEPGSource(userID: Int): Int {
        // The Int from the repository is returned without a fallback.
        return withContext(Dispatchers.IO) { repo.getPanelEPGSource(userID) }
    }

    suspend fun makeEmptyEPGWithUserID(userID: Int, currentUserLoginType: String) {
        // Both the user ID and the login type are passed, so the clearing is limited to whatever
        // the repository matches on these two values.
        withContext(Dispatchers.IO) { repo.makeEmptyEPGWithUserID(userID, currentUserLoginType) }
    }

    suspend fun deleteAllEPGSources(userID: Int, currentUserLoginType: String) {
        // Takes the same arguments as makeEmptyEPGWithUserID, but calls a separate repository
        // method.
        withContext(Dispatchers.IO) { repo.deleteAllEPGSources(userID, currentUserLoginType) }
    }

    // ==================== SORTING ====================
    suspend fun addSortingCategories(sortingModelArray: ArrayList<SortingModelClass>) {
        // The whole list goes to the repository in one call on the IO thread.
        withContext(Dispatchers.IO) { repo.addSortingCategories(sortingModelArray) }
    }

    suspend fun makeEmptySortingTable(shouldClearFullTable: Boolean, streamTypeFilter: String) {
        // This two-argument overload forwards both values; the one-argument call below resolves to
        // a different repository overload.
        withContext(Dispatchers.IO) { repo.makeEmptySortingTable(shouldClearFullTable, streamTypeFilter) }
    }

    // Always clears the full table; the flag is not used.
    suspend fun makeEmptySortingTable(shouldClearFullTable: Boolean) {
        // A call with a single argument resolves to this overload in Kotlin, and it reaches the
        // repository's one-argument makeEmptySortingTable.
        withContext(Dispatchers.IO) { repo.makeEmptySortingTable(true) }
    }

    suspend fun sortingTableCount(): Int {
        // A null count becomes 0, so callers treat "no rows" and "no result" alike, for example
        // when they decide whether to seed the sorting table.
        return withContext(Dispatchers.IO) { repo.sortingTableCount() ?: 0 }
    }

    suspend fun deleteUnavailableCategoriesFromSortingTable(categoryIDsToDeleteFromDB: String) {
        // The IDs arrive as one String and are forwarded unchanged; splitting or matching them is
        // left to the repository.
        withContext(Dispatchers.IO) { repo.deleteUnavailableCategoriesFromSortingTable(categoryIDsToDeleteFromDB) }
    }

    // ==================== USER DATA ====================
    suspend fun getAllUsers(): ArrayList<MultiUserDBModel> {
        // A null result becomes a new empty ArrayList, so callers can iterate without a null
        // check.
        return withContext(Dispatchers.IO) { repo.getAllUsers() ?: ArrayList() }
    }

    suspend fun getLoggedInUserAutoID(lastLoggedInUser: MultiUserDBModel?): Int {
        // lastLoggedInUser may be null and is forwarded as is; the Int comes back without a
        // fallback.
        return withContext(Dispatchers.IO) { repo.getLoggedInUserAutoID(lastLoggedInUser) }
    }

    suspend fun deleteUserAPI(userID: Int) {
        withContext(Dispatchers.IO) { repo.deleteUserAPI(userID) }
    }

    suspend fun deleteDataForUser(userID: Int) {
        // The delete helpers below each forward a user ID, and some also a login type, to their
        // own repository method; a caller that clears a user must call each table's helper it
        // needs.
        withContext(Dispatchers.IO) { repo.deleteDataForUser(userID) }
    }

    suspend fun deletePasswordDataForUser(userID: Int, currentUserLoginType: String) {
        withContext(Dispatchers.IO) { repo.deletePasswordDataForUser(userID, currentUserLoginType) }
    }

    suspend fun deleteImportStatusForUser(userID: Int, currentUserLoginType: String) {
        withContext(Dispatchers.IO) { repo.deleteImportStatusForUser(userID, currentUserLoginType) }
    }

    suspend fun deleteFromRecentMoviesSeriesInfoTable(userID: Int) {
        withContext(Dispatchers.IO) { repo.deleteFromRecentMoviesSeriesInfoTable(userID) }
    }

    suspend fun deleteFromRecentMoviesSeriesInfoTableOneStream(userID: Int) {
        withContext(Dispatchers.IO) { repo.deleteFromRecentMoviesSeriesInfoTableOneStream(userID) }
    }

    suspend fun deleteFromParentalPasswordSkipStatus(userID: Int) {
        withContext(Dispatchers.IO) { repo.deleteFromParentalPasswordSkipStatus(userID) }
    }

    suspend fun deleteALLRecentwatchMoviesSeries() {
        withContext(Dispatchers.IO) { repo.deleteALLRecentwatchMoviesSeries() }
    }

    suspend fun deleteALLLiveRecentlyWatched() {
        withContext(Dispatchers.IO) { repo.deleteALLLiveRecentlyWatched() }
    }

    suspend fun checkUserExists(userID: Int): Int {
        return withContext(Dispatchers.IO) { repo.checkUserExists(userID) }
    }

    // ==================== IMPORT STATUS ====================
    suspend fun addImportDataStatusList(importStatusList: ArrayList<ImportStatusModel>, type: String) {
        // The public name differs from the repository call: this forwards to
        // importDataStatusArrayList with the list and type.
        withContext(Dispatchers.IO) { repo.importDataStatusArrayList(importStatusList, type) }
    }

    suspend fun getImportTableCount(type: String): Int {
        // A null count becomes 0, which the caller sees the same way as an empty import table.
        return withContext(Dispatchers.IO) { repo.getImportTableCount(type) ?: 0 }
    }

    suspend fun updateImportStatus(type: String, status: String) {
        // Updates the status stored for the given type; no result is returned.
        withContext(Dispatchers.IO) { repo.updateImportStatus(type, status) }
    }

    // ==================== RECENT / LAST ADDED ====================
    suspend fun getLastAddedMovies(calledFrom: String, userID: Int): ArrayList<LiveStreamsDBModel> {
        // A null result becomes an empty list; the movie rows are typed as LiveStreamsDBModel, as
        // the repository returns them.
        return withContext(Dispatchers.IO) { repo.getLastAddedMovies(calledFrom, userID) ?: ArrayList() }
    }

    suspend fun getLastAddedSeries(calledFrom: String, userID: Int): ArrayList<SeriesDBModel> {
        return withContext(Dispatchers.IO) { repo.getLastAddedSeries(calledFrom, userID) ?: ArrayList() }
    }

    suspend fun getLastAddedMoviesOneStreamAPI(calledFrom: String, userID: Int): ArrayList<VodStreamDBModelOneStream> {
        // OneStream movies come back as VodStreamDBModelOneStream, with an empty list on null.
        return withContext(Dispatchers.IO) { repo.getLastAddedMoviesOneStreamAPI(calledFrom, userID) ?: ArrayList() }
    }

    suspend fun getLastAddedSeriesOneStreamAPI(calledFrom: String, userID: Int): ArrayList<SeriesDBModelOneStream> {
        // Forwards to getLastAddedSeriesOneStream, whose name has no API suffix; an empty list
        // replaces null.
        return withContext(Dispatchers.IO) { repo.getLastAddedSeriesOneStream(calledFrom, userID) ?: ArrayList() }
    }

    suspend fun addToRecentMoviesSeriesInfoTable(recentMoviesInfoModel: RecentMoviesInfoModel, updatedFrom: String, userID: Int) {
        withContext(Dispatchers.IO) { repo.addToRecentMoviesSeriesInfoTable(recentMoviesInfoModel, updatedFrom, userID) }
    }

    suspend fun addToRecentMoviesSeriesInfoTableOneStream(recentMoviesInfoModel: RecentMoviesInfoModel) {
        // The OneStream variant passes only the model, with no updatedFrom or user ID.
        withContext(Dispatchers.IO) { repo.addToRecentMoviesSeriesInfoTableOneStream(recentMoviesInfoModel) }
    }

    suspend fun clearRecentMoviesInfoTable(updatedFrom: String) {
        // Both clear methods take only updatedFrom; the AccType one calls a separate repository
        // method.
        withContext(Dispatchers.IO) { repo.clearRecentMoviesInfoTable(updatedFrom) }
    }

    suspend fun clearRecentMoviesInfoTableAccType(updatedFrom: String) {
        withContext(Dispatchers.IO) { repo.clearRecentMoviesInfoTableAccType(updatedFrom) }
    }

    // ==================== MAKE EMPTY ====================
    suspend fun makeEmptyLiveStreams(userID: Int, currentUserLoginType: String, updatedFrom: String, shouldClearAllData: Boolean) {
        // shouldClearAllData is forwarded with the user and login type; what the flag widens is up
        // to the repository.
        withContext(Dispatchers.IO) { repo.makeEmptyLiveStreams(userID, currentUserLoginType, updatedFrom, shouldClearAllData) }
    }

    suspend fun makeEmptyLiveCategory(userID: Int, currentUserLoginType: String, updatedFrom: String) {
        withContext(Dispatchers.IO) { repo.makeEmptyLiveCategory(userID, currentUserLoginType, updatedFrom) }
    }

    suspend fun makeEmptyMovieCategory(userID: Int, currentUserLoginType: String, updatedFrom: String) {
        withContext(Dispatchers.IO) { repo.makeEmptyMovieCategory(userID, currentUserLoginType, updatedFrom) }
    }

    suspend fun makeEmptySeriesCategories(userID: Int, currentUserLoginType: String, updatedFrom: String) {
        withContext(Dispatchers.IO) { repo.makeEmptySeriesCategories(userID, currentUserLoginType, updatedFrom) }
    }

    suspend fun makeEmptyVODStreams(userID: Int, currentUserLoginType: String, updatedFrom: String, shouldClearAllData: Boolean) {
        // Same argument set as makeEmptyLiveStreams, applied to VOD streams.
        withContext(Dispatchers.IO) { repo.makeEmptyVODStreams(userID, currentUserLoginType, updatedFrom, shouldClearAllData) }
    }

    suspend fun makeEmptySeriesStreams(userID: Int, currentUserLoginType: String, updatedFrom: String, shouldClearAllData: Boolean) {
        withContext(Dispatchers.IO) { repo.makeEmptySeriesStreams(userID, currentUserLoginType, updatedFrom, shouldClearAllData) }
    }

    // ==================== CATEGORY QUERIES ====================
    suspend fun getAllLiveCategoriesFromMainTable(): ArrayList<LiveStreamCategoryIdDBModel> {
        // No fallback is applied, so this returns whatever list the repository gives.
        return withContext(Dispatchers.IO) { repo.getAllLiveCategoriesFromMainTable() }
    }

    suspend fun getAllSeriesCategoriesFromMainTable(): ArrayList<LiveStreamCategoryIdDBModel> {
        return withContext(Dispatchers.IO) { repo.getAllSeriesCategoriesFromMainTable() }
    }

    suspend fun getAllMovieCategoriesFromMainTable(): ArrayList<LiveStreamCategoryIdDBModel> {
        return withContext(Dispatchers.IO) { repo.getAllMovieCategoriesFromMainTable() }
    }

    suspend fun getAllliveCategoriesForParental(): ArrayList<LiveStreamCategoryIdDBModel> {
        // Among the parental category queries, only this live-category one has an empty-list
        // fallback; the series and movie versions below return the repository value unchanged.
        return withContext(Dispatchers.IO) { repo.getAllliveCategoriesForParental() ?: ArrayList() }
    }

    suspend fun getAllSeriesCategoriesForParental(): ArrayList<LiveStreamCategoryIdDBModel> {
        return withContext(Dispatchers.IO) { repo.getAllSeriesCategoriesForParental() }
    }

    suspend fun getAllMovieCategoriesHavingParentIdZeroForParental(): ArrayList<LiveStreamCategoryIdDBModel> {
        return withContext(Dispatchers.IO) { repo.getAllMovieCategoriesHavingParentIdZeroForParental() }
    }

    // ==================== FILE UTILS ====================
    fun checkPlaylistPictureExists(username: String, userID: Int): PlaylistPictureFilePathExistsModel {
        // Not a suspend function and not moved to IO, so the file check runs on the caller's
        // thread; it is the only method here that uses context.
        return Common.checkPlaylistPictureFileExists(context, username, userID)
    }

    suspend fun deletePlaylistPicturePath(filePath: File): Boolean {
        // File.delete returns false without throwing when the path does not exist or cannot be
        // removed, and it also removes an empty directory; it runs on the IO dispatcher.
        return withContext(Dispatchers.IO) { filePath.delete() }
    }
}

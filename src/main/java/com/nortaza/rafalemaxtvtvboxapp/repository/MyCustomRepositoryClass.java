package com.nortaza.rafalemaxtvtvboxapp.repository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCallback;
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCallbackOneStream;
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCategoriesCallback;
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamCategoriesCallback;
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamCategoriesCallbackOneStream;
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamsCallback;
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamsCallbackOneStreamAPI;
import com.nortaza.rafalemaxtvtvboxapp.callback.VodCategoriesCallback;
import com.nortaza.rafalemaxtvtvboxapp.callback.VodStreamsCallback;
import com.nortaza.rafalemaxtvtvboxapp.callback.VodStreamsCallbackOneStream;
import com.nortaza.rafalemaxtvtvboxapp.database.LiveStreamDBHandler;
import com.nortaza.rafalemaxtvtvboxapp.model.ImportStatusModel;
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel;
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamsDBModel;
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel;
import com.nortaza.rafalemaxtvtvboxapp.model.RecentMoviesInfoModel;
import com.nortaza.rafalemaxtvtvboxapp.model.SeriesDBModel;
import com.nortaza.rafalemaxtvtvboxapp.model.SeriesDBModelOneStream;
import com.nortaza.rafalemaxtvtvboxapp.model.SortingModelClass;
import com.nortaza.rafalemaxtvtvboxapp.model.VodStreamDBModelOneStream;
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst;
import com.nortaza.rafalemaxtvtvboxapp.utils.Common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's store over Common.liveStreamDBHandler. Added rows belong to the logged-in user (id and
 * app type); the userID/loginType pairs of the delete and make-empty calls name the rows they remove.
 */
public class MyCustomRepositoryClass {
    public MyCustomRepositoryClass() {
    }

    private LiveStreamDBHandler h() {
        return Common.liveStreamDBHandler;
    }

    private SQLiteDatabase db() {
        return h().getWritableDatabase();
    }

    private static String[] args(Object... values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) out[i] = String.valueOf(values[i]);
        return out;
    }

    /** A stream of the logged-in user with the columns every stream has. */
    private ContentValues row(String type, String streamId, String name, String categoryId, String icon, String added) {
        ContentValues v = h().userRow();
        v.put("stream_type", type);
        v.put("stream_id", streamId);
        v.put("name", name);
        v.put("category_id", categoryId);
        v.put("stream_icon", icon);
        v.put("added", added);
        return v;
    }

    private ContentValues category(String type, String id, String name, String parentId) {
        ContentValues v = h().userRow();
        v.put("stream_type", type);
        v.put("category_id", id);
        v.put("category_name", name);
        v.put("parent_id", parentId);
        return v;
    }

    // ==================== CONTENT ====================
    public Boolean addAllAvailableChannel(List<LiveStreamsCallback> list, String updatedFrom) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (LiveStreamsCallback s : list) {
            ContentValues v = row("live", s.getStreamId(), s.getName(), s.getCategoryId(), s.getStreamIcon(), s.getAdded());
            v.put("num", s.getNum());
            v.put("epg_channel_id", s.getEpgChannelId());
            v.put("tv_archive", s.getTvArchive());
            v.put("tv_archive_duration", s.getTvArchiveDuration());
            rows.add(v);
        }
        return h().insertAll("streams", rows);
    }

    public Boolean addAllAvailableChannelOneStreamAPI(ArrayList<LiveStreamsCallbackOneStreamAPI.Content> list) {
        if (list == null) return false;
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (LiveStreamsCallbackOneStreamAPI.Content s : list) {
            ContentValues v = row("live", s.getId(), s.getName(), s.getCategoryId(), s.getLogo(), s.getAdded());
            v.put("epg_channel_id", s.getEpgId());
            v.put("stream_url", s.getStreamUrl());
            rows.add(v);
        }
        return h().insertAll("streams", rows);
    }

    public Boolean addAllAvailableMovies(List<VodStreamsCallback> list, String updatedFrom) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (VodStreamsCallback s : list) {
            ContentValues v = row("movie", s.getStreamId(), s.getName(), s.getCategoryId(), s.getStreamIcon(), s.getAdded());
            v.put("num", s.getNum());
            v.put("rating", s.getRating());
            v.put("container_extension", s.getContainerExtension());
            rows.add(v);
        }
        return h().insertAll("streams", rows);
    }

    public Boolean addAllAvailableMoviesOneStreamAPI(ArrayList<VodStreamsCallbackOneStream.Content> list) {
        if (list == null) return false;
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (VodStreamsCallbackOneStream.Content s : list) {
            ContentValues v = row("movie", s.getId(), s.getName(), s.getCategoryId(), s.getPoster(), s.getAdded());
            v.put("rating", s.getRating());
            v.put("container_extension", s.getContainerExtension());
            v.put("tmdb_id", s.getTmdbId());
            rows.add(v);
        }
        return h().insertAll("streams", rows);
    }

    /** Series keep their last_modified as when they were added. */
    public Boolean addAllSeriesStreams(ArrayList<GetSeriesStreamCallback> list, String updatedFrom) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (GetSeriesStreamCallback s : list) {
            ContentValues v = row("series", s.getSeriesId(), s.getName(), s.getCategoryId(), s.getCover(), s.getLastModified());
            v.put("num", s.getNum());
            v.put("plot", s.getPlot());
            v.put("series_cast", s.getCast());
            v.put("director", s.getDirector());
            v.put("genre", s.getGenre());
            v.put("release_date", s.getReleaseDate());
            v.put("rating", s.getRating());
            rows.add(v);
        }
        return h().insertAll("streams", rows);
    }

    public Boolean addAllSeriesStreamsOneStreamAPI(ArrayList<GetSeriesStreamCallbackOneStream.Content> list) {
        if (list == null) return false;
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (GetSeriesStreamCallbackOneStream.Content s : list) {
            ContentValues v = row("series", s.getId(), s.getName(), s.getCategoryId(), s.getCover(), s.getAdded());
            v.put("plot", s.getPlot());
            v.put("rating", s.getRating());
            v.put("tmdb_id", s.getTmdbId());
            rows.add(v);
        }
        return h().insertAll("streams", rows);
    }

    public int getStreamsCount(String type) {
        return h().getStreamsCount(type);
    }

    /** The streams of a type ("live", "movie") for the logged-in user and appType that have none of the user's categories. */
    public int getUncatCount(String catId, String type, String appType, boolean isParental) {
        LiveStreamDBHandler h = h();
        return h.count("SELECT COUNT(*) FROM streams WHERE stream_type=? AND user_id=? AND app_type=? AND " + LiveStreamDBHandler.UNCATEGORISED,
                args(type, Common.getUserID(h.getContext()), appType));
    }

    public int getUncatCountSeries(String catId, boolean isParental, String appType) {
        return getUncatCount(catId, "series", appType, isParental);
    }

    // ==================== CATEGORIES ====================
    public void addLiveCategories(List<LiveStreamCategoriesCallback> list, String updatedFrom) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (LiveStreamCategoriesCallback c : list) rows.add(category("live", c.getCategoryId(), c.getCategoryName(), c.getParentId()));
        h().insertAll("categories", rows);
    }

    public boolean addLiveCategoriesOneStream(ArrayList<LiveStreamCategoriesCallbackOneStream.Content> list) {
        return addCategoriesOneStream("live", list);
    }

    public boolean addMovieCategories(List<VodCategoriesCallback> list, String updatedFrom) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (VodCategoriesCallback c : list) rows.add(category("movie", c.getCategoryId(), c.getCategoryName(), c.getParentId()));
        return h().insertAll("categories", rows);
    }

    public Boolean addMovieCategoriesOneStream(ArrayList<LiveStreamCategoriesCallbackOneStream.Content> list) {
        return addCategoriesOneStream("movie", list);
    }

    public Boolean addSeriesCategories(ArrayList<GetSeriesStreamCategoriesCallback> list, String updatedFrom) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (GetSeriesStreamCategoriesCallback c : list) rows.add(category("series", c.getCategoryId(), c.getCategoryName(), c.getParentId()));
        return h().insertAll("categories", rows);
    }

    public Boolean addSeriesCategoriesOneStream(ArrayList<LiveStreamCategoriesCallbackOneStream.Content> list) {
        return addCategoriesOneStream("series", list);
    }

    private boolean addCategoriesOneStream(String type, ArrayList<LiveStreamCategoriesCallbackOneStream.Content> list) {
        if (list == null) return false;
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (LiveStreamCategoriesCallbackOneStream.Content c : list) rows.add(category(type, c.getId(), c.getName(), c.getParentId()));
        return h().insertAll("categories", rows);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllLiveCategories() {
        return h().getAllliveCategories();
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllLiveCategoriesFromMainTable() {
        return h().getCategories("live", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllMovieCategoriesFromMainTable() {
        return h().getCategories("movie", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllSeriesCategoriesFromMainTable() {
        return h().getCategories("series", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllliveCategoriesForParental() {
        return h().getCategories("live", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllSeriesCategoriesForParental() {
        return h().getCategories("series", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllMovieCategoriesHavingParentIdZeroForParental() {
        return h().getCategories("movie", "0");
    }

    /** The ids of the categories the user hid. */
    public ArrayList<String> getAllHiddenCategoriesFromDB(int userId) {
        return h().query("SELECT category_id FROM hidden_categories WHERE user_id=?", args(userId), c -> c.getString(0));
    }

    // ==================== MAKE EMPTY ====================
    /** Removes the user's rows of a stream type, or the type's rows of every user when shouldClearAllData. */
    private void makeEmptyStreams(String type, int userID, String loginType, boolean shouldClearAllData) {
        if (shouldClearAllData) {
            db().delete("streams", "stream_type=?", args(type));
        } else {
            db().delete("streams", "stream_type=? AND " + LiveStreamDBHandler.USER, args(type, userID, loginType));
        }
    }

    public void makeEmptyLiveStreams(int userID, String loginType, String updatedFrom, boolean shouldClearAllData) {
        makeEmptyStreams("live", userID, loginType, shouldClearAllData);
    }

    public void makeEmptyVODStreams(int userID, String loginType, String updatedFrom, boolean shouldClearAllData) {
        makeEmptyStreams("movie", userID, loginType, shouldClearAllData);
    }

    public void makeEmptySeriesStreams(int userID, String loginType, String updatedFrom, boolean shouldClearAllData) {
        makeEmptyStreams("series", userID, loginType, shouldClearAllData);
    }

    public void makeEmptyLiveCategory(int userID, String loginType, String updatedFrom) {
        db().delete("categories", "stream_type=? AND " + LiveStreamDBHandler.USER, args("live", userID, loginType));
    }

    public void makeEmptyMovieCategory(int userID, String loginType, String updatedFrom) {
        db().delete("categories", "stream_type=? AND " + LiveStreamDBHandler.USER, args("movie", userID, loginType));
    }

    public void makeEmptySeriesCategories(int userID, String loginType, String updatedFrom) {
        db().delete("categories", "stream_type=? AND " + LiveStreamDBHandler.USER, args("series", userID, loginType));
    }

    // ==================== EPG ====================
    /** Adds an EPG source of the logged-in user. */
    public void addEPGSource(String playlistName, String sourceType, String sourceUrl, String defaultSource) {
        ContentValues v = h().userRow();
        v.put("name", playlistName);
        v.put("source_type", sourceType);
        v.put("source_url", sourceUrl);
        v.put("default_source", defaultSource);
        db().insert("epg_sources", null, v);
    }

    /** The number of EPG sources stored for the user (the panel's is the only kind added). */
    public int getPanelEPGSource(int userID) {
        return h().count("SELECT COUNT(*) FROM epg_sources WHERE user_id=?", args(userID));
    }

    public void makeEmptyEPGWithUserID(int userID, String loginType) {
        db().delete("epg", LiveStreamDBHandler.USER, args(userID, loginType));
    }

    public void deleteAllEPGSources(int userID, String loginType) {
        db().delete("epg_sources", LiveStreamDBHandler.USER, args(userID, loginType));
    }

    // ==================== SORTING ====================
    public void addSortingCategories(ArrayList<SortingModelClass> list) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (SortingModelClass s : list) {
            ContentValues v = new ContentValues();
            v.put("category_id", s.getCategoryId());
            v.put("stream_type", s.getStreamType());
            v.put("position", s.getPosition());
            rows.add(v);
        }
        h().insertAll("sorting", rows);
    }

    /** Clears the whole table, or only the rows of the stream type. */
    public void makeEmptySortingTable(boolean shouldClearFullTable, String streamTypeFilter) {
        if (shouldClearFullTable) {
            db().delete("sorting", null, null);
        } else {
            db().delete("sorting", "stream_type=?", args(streamTypeFilter));
        }
    }

    public void makeEmptySortingTable(boolean shouldClearFullTable) {
        makeEmptySortingTable(shouldClearFullTable, null);
    }

    /** The category ids of a stream type in their stored order. */
    public ArrayList<String> getSortedCategoryIds(String streamType) {
        return h().query("SELECT category_id FROM sorting WHERE stream_type=? ORDER BY position", args(streamType), c -> c.getString(0));
    }

    public Integer sortingTableCount() {
        return h().count("SELECT COUNT(*) FROM sorting", new String[0]);
    }

    /** Removes the categories of a comma-separated id list. */
    public void deleteUnavailableCategoriesFromSortingTable(String categoryIDs) {
        String[] ids = categoryIDs.split(",");
        for (int i = 0; i < ids.length; i++) ids[i] = ids[i].trim();
        db().delete("sorting", "category_id IN (" + String.join(",", Collections.nCopies(ids.length, "?")) + ")", ids);
    }

    // ==================== USERS ====================
    /** Adds a user (name, magportal = server URL, username, password, loggedInUsing, activationCode) and returns its id. */
    public int addUser(MultiUserDBModel user) {
        ContentValues v = new ContentValues();
        v.put("name", user.getName());
        v.put("magportal", user.getMagportal());
        v.put("username", user.getUsername());
        v.put("password", user.getPassword());
        v.put("logged_in_using", user.getLoggedInUsing());
        v.put("activation_code", user.getActivationCode());
        return (int) db().insert("users", null, v);
    }

    public ArrayList<MultiUserDBModel> getAllUsers() {
        LiveStreamDBHandler h = h();
        return h.query("SELECT * FROM users ORDER BY id", new String[0], c -> {
            MultiUserDBModel u = new MultiUserDBModel();
            u.setId(c.getInt(c.getColumnIndexOrThrow("id")));
            u.setName(h.text(c, "name"));
            u.setMagportal(h.text(c, "magportal"));
            u.setUsername(h.text(c, "username"));
            u.setPassword(h.text(c, "password"));
            u.setLoggedInUsing(h.text(c, "logged_in_using"));
            u.setActivationCode(h.text(c, "activation_code"));
            return u;
        });
    }

    /** The id of the stored user with this server, username and password; -1 when none. */
    public int getLoggedInUserAutoID(MultiUserDBModel user) {
        if (user == null) return -1;
        ArrayList<Integer> ids = h().query("SELECT id FROM users WHERE magportal=? AND username=? AND password=?",
                args(user.getMagportal(), user.getUsername(), user.getPassword()), c -> c.getInt(0));
        return ids.isEmpty() ? -1 : ids.get(0);
    }

    public int checkUserExists(int userID) {
        return h().count("SELECT COUNT(*) FROM users WHERE id=?", args(userID));
    }

    public void deleteUserAPI(int userID) {
        db().delete("users", "id=?", args(userID));
    }

    /** Removes the user's content, categories, guide and EPG sources. */
    public void deleteDataForUser(int userID) {
        for (String table : new String[]{"streams", "categories", "epg", "epg_sources"}) {
            db().delete(table, "user_id=?", args(userID));
        }
    }

    public void deletePasswordDataForUser(int userID, String loginType) {
        db().delete("parental_password", LiveStreamDBHandler.USER, args(userID, loginType));
    }

    public void deleteFromParentalPasswordSkipStatus(int userID) {
        db().delete("parental_skip_status", "user_id=?", args(userID));
    }

    public void deleteALLRecentwatchMoviesSeries() {
        db().delete("recently_watched", "stream_type<>?", args("live"));
    }

    public void deleteALLLiveRecentlyWatched() {
        db().delete("recently_watched", "stream_type=?", args("live"));
    }

    // ==================== IMPORT STATUS ====================
    /** Stores the logged-in user's import status rows (type, status, date) under an app type. */
    public void importDataStatusArrayList(ArrayList<ImportStatusModel> list, String appType) {
        int userID = Common.getUserID(h().getContext());
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (ImportStatusModel s : list) {
            ContentValues v = new ContentValues();
            v.put("type", s.getType());
            v.put("status", s.getStatus());
            v.put("date", s.getDate());
            v.put("user_id", userID);
            v.put("app_type", appType);
            rows.add(v);
        }
        h().insertAll("import_status", rows);
    }

    public Integer getImportTableCount(String appType) {
        LiveStreamDBHandler h = h();
        return h.count("SELECT COUNT(*) FROM import_status WHERE user_id=? AND app_type=?", args(Common.getUserID(h.getContext()), appType));
    }

    /** Sets the status of the logged-in user's row of a type, dated now. */
    public void updateImportStatus(String type, String status) {
        ContentValues v = new ContentValues();
        v.put("status", status);
        v.put("date", System.currentTimeMillis());
        db().update("import_status", v, "type=? AND " + LiveStreamDBHandler.USER, h().userArgs(type));
    }

    /** The logged-in user's import status rows, as stored. */
    public ArrayList<ImportStatusModel> getImportStatusList() {
        LiveStreamDBHandler h = h();
        return h.query("SELECT * FROM import_status WHERE " + LiveStreamDBHandler.USER + " ORDER BY rowid", h.userArgs(), c -> {
            ImportStatusModel s = new ImportStatusModel();
            s.setType(h.text(c, "type"));
            s.setStatus(h.text(c, "status"));
            s.setDate(c.getLong(c.getColumnIndexOrThrow("date")));
            return s;
        });
    }

    public void deleteImportStatusForUser(int userID, String loginType) {
        db().delete("import_status", LiveStreamDBHandler.USER, args(userID, loginType));
    }

    // ==================== RECENT / LAST ADDED ====================
    private ContentValues recent(RecentMoviesInfoModel m, String updatedFrom, int userID, String appType) {
        ContentValues v = new ContentValues();
        v.put("stream_id", m.getStreamId());
        v.put("name", m.getName());
        v.put("stream_icon", m.getStreamIcon());
        v.put("stream_type", m.getStreamType());
        v.put("updated_from", updatedFrom);
        v.put("user_id", userID);
        v.put("app_type", appType);
        return v;
    }

    public void addToRecentMoviesSeriesInfoTable(RecentMoviesInfoModel model, String updatedFrom, int userID) {
        db().insert("recent_movies_info", null, recent(model, updatedFrom, userID, Common.getCurrentAPPType(h().getContext())));
    }

    public void addToRecentMoviesSeriesInfoTableOneStream(RecentMoviesInfoModel model) {
        db().insert("recent_movies_info", null, recent(model, "", Common.getUserID(h().getContext()), AppConst.TYPE_ONESTREAM_API));
    }

    /** Removes the rows added from updatedFrom. */
    public void clearRecentMoviesInfoTable(String updatedFrom) {
        db().delete("recent_movies_info", "updated_from=?", args(updatedFrom));
    }

    /** Removes the rows added from updatedFrom under the logged-in app type. */
    public void clearRecentMoviesInfoTableAccType(String updatedFrom) {
        db().delete("recent_movies_info", "updated_from=? AND app_type=?", args(updatedFrom, Common.getCurrentAPPType(h().getContext())));
    }

    public void deleteFromRecentMoviesSeriesInfoTable(int userID) {
        db().delete("recent_movies_info", "user_id=? AND app_type<>?", args(userID, AppConst.TYPE_ONESTREAM_API));
    }

    public void deleteFromRecentMoviesSeriesInfoTableOneStream(int userID) {
        db().delete("recent_movies_info", "user_id=? AND app_type=?", args(userID, AppConst.TYPE_ONESTREAM_API));
    }

    private static final String LAST_ADDED = "SELECT * FROM streams WHERE stream_type=? AND user_id=? ORDER BY CAST(added AS INTEGER) DESC";

    public ArrayList<LiveStreamsDBModel> getLastAddedMovies(String calledFrom, int userID) {
        LiveStreamDBHandler h = h();
        return h.query(LAST_ADDED, args("movie", userID), h::liveStream);
    }

    public ArrayList<VodStreamDBModelOneStream> getLastAddedMoviesOneStreamAPI(String calledFrom, int userID) {
        LiveStreamDBHandler h = h();
        return h.query(LAST_ADDED, args("movie", userID), c -> {
            VodStreamDBModelOneStream m = new VodStreamDBModelOneStream();
            m.setId(h.text(c, "stream_id"));
            m.setName(h.text(c, "name"));
            m.setCategoryId(h.text(c, "category_id"));
            m.setPoster(h.text(c, "stream_icon"));
            m.setRating(h.text(c, "rating"));
            m.setAdded(h.text(c, "added"));
            m.setContainerExtension(h.text(c, "container_extension"));
            m.setTmdbId(h.text(c, "tmdb_id"));
            return m;
        });
    }

    public ArrayList<SeriesDBModel> getLastAddedSeries(String calledFrom, int userID) {
        LiveStreamDBHandler h = h();
        return h.query(LAST_ADDED, args("series", userID), c -> {
            SeriesDBModel m = new SeriesDBModel();
            m.setSeriesId(h.text(c, "stream_id"));
            m.setNum(h.text(c, "num"));
            m.setName(h.text(c, "name"));
            m.setCover(h.text(c, "stream_icon"));
            m.setPlot(h.text(c, "plot"));
            m.setCast(h.text(c, "series_cast"));
            m.setDirector(h.text(c, "director"));
            m.setGenre(h.text(c, "genre"));
            m.setReleaseDate(h.text(c, "release_date"));
            m.setLastModified(h.text(c, "added"));
            m.setRating(h.text(c, "rating"));
            m.setCategoryId(h.text(c, "category_id"));
            return m;
        });
    }

    public ArrayList<SeriesDBModelOneStream> getLastAddedSeriesOneStream(String calledFrom, int userID) {
        LiveStreamDBHandler h = h();
        return h.query(LAST_ADDED, args("series", userID), c -> {
            SeriesDBModelOneStream m = new SeriesDBModelOneStream();
            m.setId(h.text(c, "stream_id"));
            m.setName(h.text(c, "name"));
            m.setCategoryId(h.text(c, "category_id"));
            m.setCover(h.text(c, "stream_icon"));
            m.setPlot(h.text(c, "plot"));
            m.setRating(h.text(c, "rating"));
            m.setAdded(h.text(c, "added"));
            m.setTmdbId(h.text(c, "tmdb_id"));
            return m;
        });
    }
}

/*
 * Reads and writes the app's tables through the handler held in Common.liveStreamDBHandler. Each
 * feed list, from either login type, is turned into ContentValues rows, and the whole batch goes
 * to the handler's insertAll in one call. Deletes filter by stream type, user id, login type or a
 * single column, depending on the table. Reads pass SQL to the handler's query with a mapper that
 * builds one model per cursor row, and counts go through its count helper. The handler is fetched
 * again on every call, so Common.liveStreamDBHandler must be set before any method here runs.
 */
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
    /**
     * The instance holds no state, so it keeps working when the shared handler in Common is
     * replaced.
     */
    public MyCustomRepositoryClass() {
    }

    /**
     * Read from Common on each call rather than cached, so every method below sees whichever
     * handler is current.
     */
    private LiveStreamDBHandler dbHandler() {
        return Common.liveStreamDBHandler;
    }

    /**
     * Every delete, insert and update in this class asks the current handler for its database
     * through this.
     */
    private SQLiteDatabase writableDatabase() {
        return dbHandler().getWritableDatabase();
    }

    /**
     * Each value becomes its String.valueOf text for the ? placeholders, in order. For example,
     * ("live", 4, "x") gives ["live", "4", "x"]. A null value becomes the text "null", not SQL
     * NULL, so it matches only rows that hold that literal text.
     */
    private static String[] selectionArgs(Object... values) {
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) out[i] = String.valueOf(values[i]);
        return out;
    }

    /** A stream of the logged-in user with the columns every stream has. */
    private ContentValues streamRow(String type, String streamId, String name, String categoryId, String icon, String added) {
        // Starts from the handler's userRow so the row is tied to the logged-in user. The six puts
        // fill the columns that all three stream types share, and callers add their type's own
        // columns to the values returned.
        ContentValues values = dbHandler().userRow();
        values.put("stream_type", type);
        values.put("stream_id", streamId);
        values.put("name", name);
        values.put("category_id", categoryId);
        values.put("stream_icon", icon);
        values.put("added", added);
        return values;
    }

    /**
     * Uses the same base as streamRow. The feed's id, name and parent id are stored as given, so a
     * null parent id becomes NULL in parent_id.
     */
    private ContentValues category(String type, String id, String name, String parentId) {
        ContentValues values = dbHandler().userRow();
        values.put("stream_type", type);
        values.put("category_id", id);
        values.put("category_name", name);
        values.put("parent_id", parentId);
        return values;
    }

    // ==================== CONTENT ====================
    public Boolean addAllAvailableChannel(List<LiveStreamsCallback> list, String updatedFrom) {
        // All rows are built first and go to insertAll together, and its result is returned. A
        // null list throws in the loop, while the token-API adders return false for one.
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (LiveStreamsCallback channel : list) {
            // Live rows are typed "live". The feed's stream id, name, category, icon and added
            // time fill the shared columns, and number, guide id and archive fields follow.
            ContentValues values = streamRow("live", channel.getStreamId(), channel.getName(), channel.getCategoryId(), channel.getStreamIcon(), channel.getAdded());
            values.put("num", channel.getNum());
            values.put("epg_channel_id", channel.getEpgChannelId());
            values.put("tv_archive", channel.getTvArchive());
            values.put("tv_archive_duration", channel.getTvArchiveDuration());
            rows.add(values);
        }
        return dbHandler().insertAll("streams", rows);
    }

    public Boolean addAllAvailableChannelOneStreamAPI(ArrayList<LiveStreamsCallbackOneStreamAPI.Content> list) {
        // A null list returns false before any database work, but an empty list still goes through
        // to insertAll.
        if (list == null) return false;
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (LiveStreamsCallbackOneStreamAPI.Content channel : list) {
            // The token API's id and logo go into stream_id and stream_icon, the same columns the
            // playlist-server rows use. Its stream URL is kept in stream_url.
            ContentValues values = streamRow("live", channel.getId(), channel.getName(), channel.getCategoryId(), channel.getLogo(), channel.getAdded());
            values.put("epg_channel_id", channel.getEpgId());
            values.put("stream_url", channel.getStreamUrl());
            rows.add(values);
        }
        return dbHandler().insertAll("streams", rows);
    }

    public Boolean addAllAvailableMovies(List<VodStreamsCallback> list, String updatedFrom) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (VodStreamsCallback movie : list) {
            // Movies are typed "movie" and keep rating and container_extension. getLastAddedMovies
            // later reads these rows back with the newest added first.
            ContentValues values = streamRow("movie", movie.getStreamId(), movie.getName(), movie.getCategoryId(), movie.getStreamIcon(), movie.getAdded());
            values.put("num", movie.getNum());
            values.put("rating", movie.getRating());
            values.put("container_extension", movie.getContainerExtension());
            rows.add(values);
        }
        return dbHandler().insertAll("streams", rows);
    }

    public Boolean addAllAvailableMoviesOneStreamAPI(ArrayList<VodStreamsCallbackOneStream.Content> list) {
        if (list == null) return false;
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (VodStreamsCallbackOneStream.Content movie : list) {
            // The poster goes into stream_icon and tmdb_id is kept, and
            // getLastAddedMoviesOneStreamAPI maps both back when reading.
            ContentValues values = streamRow("movie", movie.getId(), movie.getName(), movie.getCategoryId(), movie.getPoster(), movie.getAdded());
            values.put("rating", movie.getRating());
            values.put("container_extension", movie.getContainerExtension());
            values.put("tmdb_id", movie.getTmdbId());
            rows.add(values);
        }
        return dbHandler().insertAll("streams", rows);
    }

    /** Series keep their last_modified as when they were added. */
    public Boolean addAllSeriesStreams(ArrayList<GetSeriesStreamCallback> list, String updatedFrom) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (GetSeriesStreamCallback series : list) {
            // The feed's last-modified time goes into added. LAST_ADDED sorts series by that
            // column, and getLastAddedSeries returns it as lastModified.
            ContentValues values = streamRow("series", series.getSeriesId(), series.getName(), series.getCategoryId(), series.getCover(), series.getLastModified());
            values.put("num", series.getNum());
            values.put("plot", series.getPlot());
            values.put("series_cast", series.getCast());
            values.put("director", series.getDirector());
            values.put("genre", series.getGenre());
            values.put("release_date", series.getReleaseDate());
            values.put("rating", series.getRating());
            rows.add(values);
        }
        return dbHandler().insertAll("streams", rows);
    }

    public Boolean addAllSeriesStreamsOneStreamAPI(ArrayList<GetSeriesStreamCallbackOneStream.Content> list) {
        if (list == null) return false;
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (GetSeriesStreamCallbackOneStream.Content series : list) {
            // Unlike the playlist-server series, these rows store the series' own added time in
            // added, with the cover in stream_icon.
            ContentValues values = streamRow("series", series.getId(), series.getName(), series.getCategoryId(), series.getCover(), series.getAdded());
            values.put("plot", series.getPlot());
            values.put("rating", series.getRating());
            values.put("tmdb_id", series.getTmdbId());
            rows.add(values);
        }
        return dbHandler().insertAll("streams", rows);
    }

    public int getStreamsCount(String type) {
        // Counting, and which rows the count covers, is left entirely to the handler.
        return dbHandler().getStreamsCount(type);
    }

    /** The streams of a type ("live", "movie") for the logged-in user and appType that have none of the user's categories. */
    public int getUncatCount(String catId, String type, String appType, boolean isParental) {
        LiveStreamDBHandler handler = dbHandler();
        // Three placeholders are bound in order: the type, the logged-in user id read through the
        // handler's context, and appType. The UNCATEGORISED condition is appended after them as
        // text.
        return handler.count("SELECT COUNT(*) FROM streams WHERE stream_type=? AND user_id=? AND app_type=? AND " + LiveStreamDBHandler.UNCATEGORISED,
                selectionArgs(type, Common.getUserID(handler.getContext()), appType));
    }

    public int getUncatCountSeries(String catId, boolean isParental, String appType) {
        // Uses the same count with type "series". Its parameter order differs from getUncatCount,
        // so the arguments are passed on in getUncatCount's order.
        return getUncatCount(catId, "series", appType, isParental);
    }

    // ==================== CATEGORIES ====================
    public void addLiveCategories(List<LiveStreamCategoriesCallback> list, String updatedFrom) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        // Builds one "live" category row per callback and inserts them together. This adder
        // returns nothing.
        for (LiveStreamCategoriesCallback callback : list) rows.add(category("live", callback.getCategoryId(), callback.getCategoryName(), callback.getParentId()));
        dbHandler().insertAll("categories", rows);
    }

    public boolean addLiveCategoriesOneStream(ArrayList<LiveStreamCategoriesCallbackOneStream.Content> list) {
        // The token API sends live, movie and series categories in one shape, so all three go
        // through addCategoriesOneStream with only the type changed.
        return addCategoriesOneStream("live", list);
    }

    public boolean addMovieCategories(List<VodCategoriesCallback> list, String updatedFrom) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (VodCategoriesCallback callback : list) rows.add(category("movie", callback.getCategoryId(), callback.getCategoryName(), callback.getParentId()));
        return dbHandler().insertAll("categories", rows);
    }

    public Boolean addMovieCategoriesOneStream(ArrayList<LiveStreamCategoriesCallbackOneStream.Content> list) {
        return addCategoriesOneStream("movie", list);
    }

    public Boolean addSeriesCategories(ArrayList<GetSeriesStreamCategoriesCallback> list, String updatedFrom) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (GetSeriesStreamCategoriesCallback callback : list) rows.add(category("series", callback.getCategoryId(), callback.getCategoryName(), callback.getParentId()));
        return dbHandler().insertAll("categories", rows);
    }

    public Boolean addSeriesCategoriesOneStream(ArrayList<LiveStreamCategoriesCallbackOneStream.Content> list) {
        return addCategoriesOneStream("series", list);
    }

    private boolean addCategoriesOneStream(String type, ArrayList<LiveStreamCategoriesCallbackOneStream.Content> list) {
        // A null list returns false. Otherwise id, name and parent id go into category_id,
        // category_name and parent_id under the given type.
        if (list == null) return false;
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (LiveStreamCategoriesCallbackOneStream.Content content : list) rows.add(category(type, content.getId(), content.getName(), content.getParentId()));
        return dbHandler().insertAll("categories", rows);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllLiveCategories() {
        // Left wholly to the handler's getAllliveCategories, unlike the readers below, which call
        // getCategories.
        return dbHandler().getAllliveCategories();
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllLiveCategoriesFromMainTable() {
        // Passes no parent id. Among these readers, only
        // getAllMovieCategoriesHavingParentIdZeroForParental passes one.
        return dbHandler().getCategories("live", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllMovieCategoriesFromMainTable() {
        return dbHandler().getCategories("movie", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllSeriesCategoriesFromMainTable() {
        return dbHandler().getCategories("series", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllliveCategoriesForParental() {
        // Makes the same call as getAllLiveCategoriesFromMainTable, so both return the same list.
        // The series parental reader matches its main-table reader in the same way.
        return dbHandler().getCategories("live", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllSeriesCategoriesForParental() {
        return dbHandler().getCategories("series", null);
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllMovieCategoriesHavingParentIdZeroForParental() {
        // The only reader that asks getCategories for a specific parent id, "0".
        return dbHandler().getCategories("movie", "0");
    }

    /** The ids of the categories the user hid. */
    public ArrayList<String> getAllHiddenCategoriesFromDB(int userId) {
        // Filters by user id alone and takes the first column of each row as a string.
        return dbHandler().query("SELECT category_id FROM hidden_categories WHERE user_id=?", selectionArgs(userId), cursor -> cursor.getString(0));
    }

    // ==================== MAKE EMPTY ====================
    /** Removes the user's rows of a stream type, or the type's rows of every user when shouldClearAllData. */
    private void makeEmptyStreams(String type, int userID, String loginType, boolean shouldClearAllData) {
        if (shouldClearAllData) {
            // Drops the user filter, so this type's rows of every user and login type are removed.
            writableDatabase().delete("streams", "stream_type=?", selectionArgs(type));
        } else {
            // The stream type binds first, then userID and loginType go to the USER condition. For
            // example, ("live", 4, t) removes user 4's live rows of login type t only.
            writableDatabase().delete("streams", "stream_type=? AND " + LiveStreamDBHandler.USER, selectionArgs(type, userID, loginType));
        }
    }

    public void makeEmptyLiveStreams(int userID, String loginType, String updatedFrom, boolean shouldClearAllData) {
        // The three stream wrappers differ only in the type they pass to makeEmptyStreams.
        makeEmptyStreams("live", userID, loginType, shouldClearAllData);
    }

    public void makeEmptyVODStreams(int userID, String loginType, String updatedFrom, boolean shouldClearAllData) {
        makeEmptyStreams("movie", userID, loginType, shouldClearAllData);
    }

    public void makeEmptySeriesStreams(int userID, String loginType, String updatedFrom, boolean shouldClearAllData) {
        makeEmptyStreams("series", userID, loginType, shouldClearAllData);
    }

    public void makeEmptyLiveCategory(int userID, String loginType, String updatedFrom) {
        // Categories have no clear-all switch: only this user's and login type's rows of the type
        // are removed.
        writableDatabase().delete("categories", "stream_type=? AND " + LiveStreamDBHandler.USER, selectionArgs("live", userID, loginType));
    }

    public void makeEmptyMovieCategory(int userID, String loginType, String updatedFrom) {
        writableDatabase().delete("categories", "stream_type=? AND " + LiveStreamDBHandler.USER, selectionArgs("movie", userID, loginType));
    }

    public void makeEmptySeriesCategories(int userID, String loginType, String updatedFrom) {
        writableDatabase().delete("categories", "stream_type=? AND " + LiveStreamDBHandler.USER, selectionArgs("series", userID, loginType));
    }

    // ==================== EPG ====================
    /** Adds an EPG source of the logged-in user. */
    public void addEPGSource(String playlistName, String sourceType, String sourceUrl, String defaultSource) {
        // Built on userRow like the stream rows and inserted on its own. The row id that insert
        // returns, or -1 on failure, is not passed back.
        ContentValues values = dbHandler().userRow();
        values.put("name", playlistName);
        values.put("source_type", sourceType);
        values.put("source_url", sourceUrl);
        values.put("default_source", defaultSource);
        writableDatabase().insert("epg_sources", null, values);
    }

    /** The number of EPG sources stored for the user (the panel's is the only kind added). */
    public int getPanelEPGSource(int userID) {
        // Counts by user id alone, so sources stored under every login type of that user are
        // counted.
        return dbHandler().count("SELECT COUNT(*) FROM epg_sources WHERE user_id=?", selectionArgs(userID));
    }

    public void makeEmptyEPGWithUserID(int userID, String loginType) {
        // epg and epg_sources are cleared here by user and login type, while deleteDataForUser
        // clears them by user id alone.
        writableDatabase().delete("epg", LiveStreamDBHandler.USER, selectionArgs(userID, loginType));
    }

    public void deleteAllEPGSources(int userID, String loginType) {
        writableDatabase().delete("epg_sources", LiveStreamDBHandler.USER, selectionArgs(userID, loginType));
    }

    // ==================== SORTING ====================
    public void addSortingCategories(ArrayList<SortingModelClass> list) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (SortingModelClass sorting : list) {
            // Sorting rows start from empty ContentValues, not userRow. Every read and delete of
            // the sorting table filters by stream type or category id only.
            ContentValues values = new ContentValues();
            values.put("category_id", sorting.getCategoryId());
            values.put("stream_type", sorting.getStreamType());
            values.put("position", sorting.getPosition());
            rows.add(values);
        }
        dbHandler().insertAll("sorting", rows);
    }

    /** Clears the whole table, or only the rows of the stream type. */
    public void makeEmptySortingTable(boolean shouldClearFullTable, String streamTypeFilter) {
        if (shouldClearFullTable) {
            // With a null where clause and no arguments, delete removes every row of the table.
            writableDatabase().delete("sorting", null, null);
        } else {
            writableDatabase().delete("sorting", "stream_type=?", selectionArgs(streamTypeFilter));
        }
    }

    public void makeEmptySortingTable(boolean shouldClearFullTable) {
        // Passes no stream type, so calling it with true empties the whole sorting table.
        makeEmptySortingTable(shouldClearFullTable, null);
    }

    /** The category ids of a stream type in their stored order. */
    public ArrayList<String> getSortedCategoryIds(String streamType) {
        // Ascending position, so position 0 comes first.
        return dbHandler().query("SELECT category_id FROM sorting WHERE stream_type=? ORDER BY position", selectionArgs(streamType), cursor -> cursor.getString(0));
    }

    public Integer sortingTableCount() {
        // Counts the rows of every stream type; the query has no placeholders, so the argument
        // array is empty.
        return dbHandler().count("SELECT COUNT(*) FROM sorting", new String[0]);
    }

    /** Removes the categories of a comma-separated id list. */
    public void deleteUnavailableCategoriesFromSortingTable(String categoryIDs) {
        // Each piece is trimmed and bound to its own placeholder, so "12, 7,9" becomes IN (?,?,?)
        // with 12, 7 and 9. split drops trailing empty pieces, so "12,7," binds only 12 and 7. A
        // null string throws here.
        String[] ids = categoryIDs.split(",");
        for (int i = 0; i < ids.length; i++) ids[i] = ids[i].trim();
        writableDatabase().delete("sorting", "category_id IN (" + String.join(",", Collections.nCopies(ids.length, "?")) + ")", ids);
    }

    // ==================== USERS ====================
    /** Adds a user (name, magportal = server URL, username, password, loggedInUsing, activationCode) and returns its id. */
    public int addUser(MultiUserDBModel user) {
        // Plain ContentValues with no id, so the database assigns one. The long that insert
        // returns is narrowed to int, and it is -1 when the insert fails.
        ContentValues values = new ContentValues();
        values.put("name", user.getName());
        values.put("magportal", user.getMagportal());
        values.put("username", user.getUsername());
        values.put("password", user.getPassword());
        values.put("logged_in_using", user.getLoggedInUsing());
        values.put("activation_code", user.getActivationCode());
        return (int) writableDatabase().insert("users", null, values);
    }

    public ArrayList<MultiUserDBModel> getAllUsers() {
        LiveStreamDBHandler handler = dbHandler();
        // Returns all users in id order, whatever their login type. A missing id column throws
        // through getColumnIndexOrThrow, and the text columns are read with the handler's
        // getColumnString.
        return handler.query("SELECT * FROM users ORDER BY id", new String[0], cursor -> {
            MultiUserDBModel user = new MultiUserDBModel();
            user.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            user.setName(handler.getColumnString(cursor, "name"));
            user.setMagportal(handler.getColumnString(cursor, "magportal"));
            user.setUsername(handler.getColumnString(cursor, "username"));
            user.setPassword(handler.getColumnString(cursor, "password"));
            user.setLoggedInUsing(handler.getColumnString(cursor, "logged_in_using"));
            user.setActivationCode(handler.getColumnString(cursor, "activation_code"));
            return user;
        });
    }

    /** The id of the stored user with this server, username and password; -1 when none. */
    public int getLoggedInUserAutoID(MultiUserDBModel user) {
        // A null model returns the same -1 as no match, without querying.
        if (user == null) return -1;
        // Server, username and password must all match exactly. A null field is bound as the text
        // "null", so it matches only rows that store that literal.
        ArrayList<Integer> ids = dbHandler().query("SELECT id FROM users WHERE magportal=? AND username=? AND password=?",
                selectionArgs(user.getMagportal(), user.getUsername(), user.getPassword()), cursor -> cursor.getInt(0));
        // If several rows match, the first one the query returns is used.
        // LoginValidationRepository passes this id on as the logged-in user's id.
        return ids.isEmpty() ? -1 : ids.get(0);
    }

    public int checkUserExists(int userID) {
        // Gives 0 when no user has the id.
        return dbHandler().count("SELECT COUNT(*) FROM users WHERE id=?", selectionArgs(userID));
    }

    public void deleteUserAPI(int userID) {
        // Removes only the users row. The user's content, guide and import rows stay until their
        // own deletes, such as deleteDataForUser, are called.
        writableDatabase().delete("users", "id=?", selectionArgs(userID));
    }

    /** Removes the user's content, categories, guide and EPG sources. */
    public void deleteDataForUser(int userID) {
        // Filters on user_id alone, so rows of every login type are removed. import_status, recent
        // and parental rows are not among these tables and have their own deletes.
        for (String table : new String[]{"streams", "categories", "epg", "epg_sources"}) {
            writableDatabase().delete(table, "user_id=?", selectionArgs(userID));
        }
    }

    public void deletePasswordDataForUser(int userID, String loginType) {
        writableDatabase().delete("parental_password", LiveStreamDBHandler.USER, selectionArgs(userID, loginType));
    }

    public void deleteFromParentalPasswordSkipStatus(int userID) {
        writableDatabase().delete("parental_skip_status", "user_id=?", selectionArgs(userID));
    }

    public void deleteALLRecentwatchMoviesSeries() {
        // Removes every recently_watched row whose type is not "live", for all users.
        writableDatabase().delete("recently_watched", "stream_type<>?", selectionArgs("live"));
    }

    public void deleteALLLiveRecentlyWatched() {
        // Removes only the live rows, again for all users.
        writableDatabase().delete("recently_watched", "stream_type=?", selectionArgs("live"));
    }

    // ==================== IMPORT STATUS ====================
    /** Stores the logged-in user's import status rows (type, status, date) under an app type. */
    public void importDataStatusArrayList(ArrayList<ImportStatusModel> list, String appType) {
        // The user id is read from Common when this runs, so the logged-in user must already be
        // set before statuses are stored. appType is stored as given.
        int userID = Common.getUserID(dbHandler().getContext());
        ArrayList<ContentValues> rows = new ArrayList<>();
        for (ImportStatusModel status : list) {
            ContentValues values = new ContentValues();
            values.put("type", status.getType());
            values.put("status", status.getStatus());
            // checkPlaylistImportStatus adds the update interval to the smallest of these dates
            // and compares the sum with System.currentTimeMillis. The dates must therefore be
            // epoch milliseconds, which is what updateImportStatus writes.
            values.put("date", status.getDate());
            values.put("user_id", userID);
            values.put("app_type", appType);
            rows.add(values);
        }
        dbHandler().insertAll("import_status", rows);
    }

    public Integer getImportTableCount(String appType) {
        LiveStreamDBHandler handler = dbHandler();
        // Counts the logged-in user's rows under the given app type; 0 means none has been stored
        // yet.
        return handler.count("SELECT COUNT(*) FROM import_status WHERE user_id=? AND app_type=?", selectionArgs(Common.getUserID(handler.getContext()), appType));
    }

    /** Sets the status of the logged-in user's row of a type, dated now. */
    public void updateImportStatus(String type, String status) {
        ContentValues values = new ContentValues();
        // A status of "1" counts as done: checkPlaylistImportStatus sends the user to import while
        // any row holds another value.
        values.put("status", status);
        values.put("date", System.currentTimeMillis());
        // userArgs(type) supplies the type first, then the values USER binds. update never
        // inserts, so a type with no stored row changes nothing.
        writableDatabase().update("import_status", values, "type=? AND " + LiveStreamDBHandler.USER, dbHandler().userArgs(type));
    }

    /** The logged-in user's import status rows, as stored. */
    public ArrayList<ImportStatusModel> getImportStatusList() {
        LiveStreamDBHandler handler = dbHandler();
        // ORDER BY rowid returns the rows in insertion order, and date is read back as a long.
        return handler.query("SELECT * FROM import_status WHERE " + LiveStreamDBHandler.USER + " ORDER BY rowid", handler.userArgs(), cursor -> {
            ImportStatusModel status = new ImportStatusModel();
            status.setType(handler.getColumnString(cursor, "type"));
            status.setStatus(handler.getColumnString(cursor, "status"));
            status.setDate(cursor.getLong(cursor.getColumnIndexOrThrow("date")));
            return status;
        });
    }

    public void deleteImportStatusForUser(int userID, String loginType) {
        // Removes only this user's rows of the given login type.
        writableDatabase().delete("import_status", LiveStreamDBHandler.USER, selectionArgs(userID, loginType));
    }

    // ==================== RECENT / LAST ADDED ====================
    private ContentValues recent(RecentMoviesInfoModel movie, String updatedFrom, int userID, String appType) {
        // Used by both recent adders. updated_from is the column the clear methods below filter
        // on.
        ContentValues values = new ContentValues();
        values.put("stream_id", movie.getStreamId());
        values.put("name", movie.getName());
        values.put("stream_icon", movie.getStreamIcon());
        values.put("stream_type", movie.getStreamType());
        values.put("updated_from", updatedFrom);
        values.put("user_id", userID);
        values.put("app_type", appType);
        return values;
    }

    public void addToRecentMoviesSeriesInfoTable(RecentMoviesInfoModel model, String updatedFrom, int userID) {
        // The app type comes from Common's current value, while the user id comes from the caller.
        writableDatabase().insert("recent_movies_info", null, recent(model, updatedFrom, userID, Common.getCurrentAPPType(dbHandler().getContext())));
    }

    public void addToRecentMoviesSeriesInfoTableOneStream(RecentMoviesInfoModel model) {
        // Both user and app type are fixed here: the logged-in user and the token-API type, with
        // an empty updated_from. clearRecentMoviesInfoTable("") therefore removes these rows.
        writableDatabase().insert("recent_movies_info", null, recent(model, "", Common.getUserID(dbHandler().getContext()), AppConst.TYPE_ONESTREAM_API));
    }

    /** Removes the rows added from updatedFrom. */
    public void clearRecentMoviesInfoTable(String updatedFrom) {
        // Removes matching rows of every user and app type.
        writableDatabase().delete("recent_movies_info", "updated_from=?", selectionArgs(updatedFrom));
    }

    /** Removes the rows added from updatedFrom under the logged-in app type. */
    public void clearRecentMoviesInfoTableAccType(String updatedFrom) {
        writableDatabase().delete("recent_movies_info", "updated_from=? AND app_type=?", selectionArgs(updatedFrom, Common.getCurrentAPPType(dbHandler().getContext())));
    }

    public void deleteFromRecentMoviesSeriesInfoTable(int userID) {
        // Takes one user's rows that are not of the token-API type. The next delete takes only the
        // token-API ones, so between them the two split a user's rows by app type.
        writableDatabase().delete("recent_movies_info", "user_id=? AND app_type<>?", selectionArgs(userID, AppConst.TYPE_ONESTREAM_API));
    }

    public void deleteFromRecentMoviesSeriesInfoTableOneStream(int userID) {
        writableDatabase().delete("recent_movies_info", "user_id=? AND app_type=?", selectionArgs(userID, AppConst.TYPE_ONESTREAM_API));
    }

    /**
     * CAST sorts added as a number, so "100" ranks above "99" where text order would put "99"
     * first. Text with no leading number casts to 0 and sorts last. The query filters by user id
     * only, not by app type.
     */
    private static final String LAST_ADDED = "SELECT * FROM streams WHERE stream_type=? AND user_id=? ORDER BY CAST(added AS INTEGER) DESC";

    public ArrayList<LiveStreamsDBModel> getLastAddedMovies(String calledFrom, int userID) {
        LiveStreamDBHandler handler = dbHandler();
        // Movie rows are turned into models by the handler's liveStream mapper, newest added
        // first.
        return handler.query(LAST_ADDED, selectionArgs("movie", userID), handler::liveStream);
    }

    public ArrayList<VodStreamDBModelOneStream> getLastAddedMoviesOneStreamAPI(String calledFrom, int userID) {
        LiveStreamDBHandler handler = dbHandler();
        // Uses the same query as getLastAddedMovies, but maps each column back to the token-API
        // names: stream_id to id and stream_icon to poster.
        return handler.query(LAST_ADDED, selectionArgs("movie", userID), cursor -> {
            VodStreamDBModelOneStream movie = new VodStreamDBModelOneStream();
            movie.setId(handler.getColumnString(cursor, "stream_id"));
            movie.setName(handler.getColumnString(cursor, "name"));
            movie.setCategoryId(handler.getColumnString(cursor, "category_id"));
            movie.setPoster(handler.getColumnString(cursor, "stream_icon"));
            movie.setRating(handler.getColumnString(cursor, "rating"));
            movie.setAdded(handler.getColumnString(cursor, "added"));
            movie.setContainerExtension(handler.getColumnString(cursor, "container_extension"));
            movie.setTmdbId(handler.getColumnString(cursor, "tmdb_id"));
            return movie;
        });
    }

    public ArrayList<SeriesDBModel> getLastAddedSeries(String calledFrom, int userID) {
        LiveStreamDBHandler handler = dbHandler();
        return handler.query(LAST_ADDED, selectionArgs("series", userID), cursor -> {
            SeriesDBModel series = new SeriesDBModel();
            series.setSeriesId(handler.getColumnString(cursor, "stream_id"));
            series.setNum(handler.getColumnString(cursor, "num"));
            series.setName(handler.getColumnString(cursor, "name"));
            series.setCover(handler.getColumnString(cursor, "stream_icon"));
            series.setPlot(handler.getColumnString(cursor, "plot"));
            series.setCast(handler.getColumnString(cursor, "series_cast"));
            series.setDirector(handler.getColumnString(cursor, "director"));
            series.setGenre(handler.getColumnString(cursor, "genre"));
            series.setReleaseDate(handler.getColumnString(cursor, "release_date"));
            // added goes back into lastModified, reversing the mapping that addAllSeriesStreams
            // made on insert.
            series.setLastModified(handler.getColumnString(cursor, "added"));
            series.setRating(handler.getColumnString(cursor, "rating"));
            series.setCategoryId(handler.getColumnString(cursor, "category_id"));
            return series;
        });
    }

    public ArrayList<SeriesDBModelOneStream> getLastAddedSeriesOneStream(String calledFrom, int userID) {
        LiveStreamDBHandler handler = dbHandler();
        return handler.query(LAST_ADDED, selectionArgs("series", userID), cursor -> {
            SeriesDBModelOneStream series = new SeriesDBModelOneStream();
            series.setId(handler.getColumnString(cursor, "stream_id"));
            series.setName(handler.getColumnString(cursor, "name"));
            series.setCategoryId(handler.getColumnString(cursor, "category_id"));
            series.setCover(handler.getColumnString(cursor, "stream_icon"));
            series.setPlot(handler.getColumnString(cursor, "plot"));
            series.setRating(handler.getColumnString(cursor, "rating"));
            // added stays added here, because addAllSeriesStreamsOneStreamAPI stored the series'
            // own added time.
            series.setAdded(handler.getColumnString(cursor, "added"));
            series.setTmdbId(handler.getColumnString(cursor, "tmdb_id"));
            return series;
        });
    }
}

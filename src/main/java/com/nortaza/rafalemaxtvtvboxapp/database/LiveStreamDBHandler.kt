package com.nortaza.rafalemaxtvtvboxapp.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.nortaza.rafalemaxtvtvboxapp.model.EPGProgrammeModel
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamsDBModel
import com.nortaza.rafalemaxtvtvboxapp.utils.Common

/**
 * The app's SQLite store. Rows of a user's content, guide and settings carry the user's id and app
 * type; the reads here are for the logged-in user (Common.getUserID / Common.getCurrentAPPType).
 */
class LiveStreamDBHandler(val context: Context) : SQLiteOpenHelper(context, "rafalemax.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        val user = "user_id INTEGER, app_type TEXT"
        listOf(
            "users (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, magportal TEXT, username TEXT, password TEXT, logged_in_using TEXT, activation_code TEXT)",
            "streams (stream_type TEXT, num TEXT, name TEXT, stream_id TEXT, stream_icon TEXT, epg_channel_id TEXT, added TEXT, category_id TEXT, tv_archive TEXT, tv_archive_duration TEXT, rating TEXT, container_extension TEXT, stream_url TEXT, tmdb_id TEXT, plot TEXT, series_cast TEXT, director TEXT, genre TEXT, release_date TEXT, $user)",
            "categories (stream_type TEXT, category_id TEXT, category_name TEXT, parent_id TEXT, $user)",
            "epg (channel_id TEXT, start INTEGER, stop INTEGER, title TEXT, description TEXT, $user)",
            "epg_sources (name TEXT, source_type TEXT, source_url TEXT, default_source TEXT, $user)",
            "sorting (category_id TEXT, stream_type TEXT, position INTEGER)",
            "import_status (type TEXT, status TEXT, date INTEGER, $user)",
            "recent_movies_info (stream_id TEXT, name TEXT, stream_icon TEXT, stream_type TEXT, updated_from TEXT, $user)",
            "recently_watched (stream_id TEXT, stream_type TEXT)",
            "favourites (stream_id TEXT, added INTEGER, $user)",
            "hidden_categories (category_id TEXT, $user)",
            "parental_password (password TEXT, $user)",
            "parental_skip_status (status TEXT, $user)"
        ).forEach { db.execSQL("CREATE TABLE $it") }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** The values, then the logged-in user's id and app type: the arguments of SQL ending in [USER]. */
    fun userArgs(vararg values: Any): Array<String> =
        (values.map { it.toString() } + Common.getUserID(context).toString() + Common.getCurrentAPPType(context)).toTypedArray()

    /** A row of the logged-in user, to which the caller adds its columns. */
    fun userRow() = ContentValues().apply {
        put("user_id", Common.getUserID(context))
        put("app_type", Common.getCurrentAPPType(context))
    }

    fun <T> query(sql: String, args: Array<String>, row: (Cursor) -> T): ArrayList<T> =
        readableDatabase.rawQuery(sql, args).use { c -> ArrayList<T>().apply { while (c.moveToNext()) add(row(c)) } }

    fun count(sql: String, args: Array<String>): Int = readableDatabase.rawQuery(sql, args).use { it.moveToFirst(); it.getInt(0) }

    fun getColumnString(c: Cursor, column: String): String? = c.getString(c.getColumnIndexOrThrow(column))

    /** Inserts the rows in one transaction; false when one fails. */
    fun insertAll(table: String, rows: List<ContentValues>): Boolean {
        val db = writableDatabase
        db.beginTransaction()
        try {
            if (rows.any { db.insert(table, null, it) == -1L }) return false
            db.setTransactionSuccessful()
            return true
        } finally {
            db.endTransaction()
        }
    }

    fun getAllliveCategories() = getCategories("live", null)

    /** Categories of a stream type (of one parent id when given), as stored, each counting its streams. */
    fun getCategories(type: String, parentId: String?): ArrayList<LiveStreamCategoryIdDBModel> = query(
        "SELECT category_id, category_name, (SELECT COUNT(*) FROM streams s WHERE s.category_id = c.category_id AND s.stream_type = c.stream_type AND s.user_id = c.user_id AND s.app_type = c.app_type) FROM categories c WHERE stream_type=?" +
            (if (parentId != null) " AND parent_id=?" else "") + " AND $USER",
        if (parentId != null) userArgs(type, parentId) else userArgs(type)
    ) {
        LiveStreamCategoryIdDBModel().apply {
            liveStreamCategoryID = it.getString(0)
            liveStreamCategoryName = it.getString(1)
            liveStreamCounter = it.getInt(2)
        }
    }

    fun getStreamsCount(type: String): Int = count("SELECT COUNT(*) FROM streams WHERE stream_type=? AND $USER", userArgs(type))

    fun getSingleLiveMovieInfoFromDB(streamId: String, type: String): LiveStreamsDBModel? =
        query("SELECT * FROM streams WHERE stream_id=? AND stream_type=? AND $USER LIMIT 1", userArgs(streamId, type), ::liveStream).firstOrNull()

    /** Live streams of a category for the logged-in user, as stored: "0" all of them, "-2" the uncategorised ones. */
    fun getLiveStreamsByCategory(categoryId: String): ArrayList<LiveStreamsDBModel> = when (categoryId) {
        "0" -> query("SELECT * FROM streams WHERE stream_type=? AND $USER ORDER BY rowid", userArgs("live"), ::liveStream)
        "-2" -> query("SELECT * FROM streams WHERE stream_type=? AND $UNCATEGORISED AND $USER ORDER BY rowid", userArgs("live"), ::liveStream)
        else -> query("SELECT * FROM streams WHERE stream_type=? AND category_id=? AND $USER ORDER BY rowid", userArgs("live", categoryId), ::liveStream)
    }

    /** The logged-in user's favourite live channels: stream id to the time it was added. */
    fun getFavourites(): Map<String, Long> = query("SELECT stream_id, added FROM favourites WHERE $USER", userArgs()) { it.getString(0) to it.getLong(1) }.toMap()

    /** Unmarks the logged-in user's favourite [streamId], or marks it with the time now when it was none. */
    fun toggleFavourite(streamId: String) {
        if (writableDatabase.delete("favourites", "stream_id=? AND $USER", userArgs(streamId)) == 0) {
            insertAll("favourites", listOf(userRow().apply { put("stream_id", streamId); put("added", System.currentTimeMillis()) }))
        }
    }

    /** Stores XMLTV programmes for the logged-in user. */
    fun addEPGProgrammes(programmes: List<EPGProgrammeModel>): Boolean = insertAll("epg", programmes.map {
        userRow().apply {
            put("channel_id", it.channelId)
            put("start", it.start)
            put("stop", it.stop)
            put("title", it.title)
            put("description", it.description)
        }
    })

    /** The logged-in user's programmes of a channel that overlap [from, to), by start. */
    fun getEPGProgrammes(channelId: String, from: Long, to: Long): ArrayList<EPGProgrammeModel> = query(
        "SELECT * FROM epg WHERE channel_id=? AND start<? AND stop>? AND $USER ORDER BY start", userArgs(channelId, to, from)
    ) {
        EPGProgrammeModel().apply {
            this.channelId = getColumnString(it, "channel_id")
            start = it.getLong(it.getColumnIndexOrThrow("start"))
            stop = it.getLong(it.getColumnIndexOrThrow("stop"))
            title = getColumnString(it, "title")
            description = getColumnString(it, "description")
        }
    }

    fun liveStream(c: Cursor) = LiveStreamsDBModel().apply {
        streamId = getColumnString(c, "stream_id")
        name = getColumnString(c, "name")
        num = getColumnString(c, "num")
        streamType = getColumnString(c, "stream_type")
        streamIcon = getColumnString(c, "stream_icon")
        epgChannelId = getColumnString(c, "epg_channel_id")
        added = getColumnString(c, "added")
        categoryId = getColumnString(c, "category_id")
        tvArchive = getColumnString(c, "tv_archive")
        tvArchiveDuration = getColumnString(c, "tv_archive_duration")
        rating = getColumnString(c, "rating")
        containerExtension = getColumnString(c, "container_extension")
        streamUrl = getColumnString(c, "stream_url")
    }

    companion object {
        /** The logged-in user's rows; its arguments come from [userArgs]. */
        const val USER = "user_id=? AND app_type=?"

        /** Streams whose category is none of the user's categories of their type. */
        const val UNCATEGORISED = "(category_id IS NULL OR category_id NOT IN (SELECT category_id FROM categories c WHERE c.stream_type = streams.stream_type AND c.user_id = streams.user_id AND c.app_type = streams.app_type))"
    }
}

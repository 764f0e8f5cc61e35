/*
 * onCreate runs importContent in a coroutine, then opens the dashboard and finishes. Any exception
 * only sets a failure message and leaves this screen open. importContent first resets the user's
 * import-status rows to "0", one per part, and calls every emptying method, then downloads and
 * stores the parts in a fixed order. It sets each part's status to "1" as soon as that part is
 * stored. The token-based app type stops after series; the username-based type also downloads the
 * XMLTV guide and stores the programmes that parseXMLTV extracts.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.Intent
import android.os.Bundle
import android.util.Xml
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.callback.GetSeriesStreamCategoriesCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.LiveStreamCategoriesCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.callback.VodStreamsCallback
import com.nortaza.rafalemaxtvtvboxapp.callback.VodStreamsCallbackOneStream
import com.nortaza.rafalemaxtvtvboxapp.model.EPGProgrammeModel
import com.nortaza.rafalemaxtvtvboxapp.model.ImportStatusModel
import com.nortaza.rafalemaxtvtvboxapp.repository.CustomNetworkRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.repository.ImportDataRepository
import com.nortaza.rafalemaxtvtvboxapp.repository.UserRepository
import com.nortaza.rafalemaxtvtvboxapp.repository.fetchMovieCategoriesOneStreamAPI
import com.nortaza.rafalemaxtvtvboxapp.repository.fetchSeriesCategories
import com.nortaza.rafalemaxtvtvboxapp.repository.fetchSeriesCategoriesOneStreamAPI
import com.nortaza.rafalemaxtvtvboxapp.repository.fetchSeriesStreams
import com.nortaza.rafalemaxtvtvboxapp.repository.fetchSeriesStreamsOneStreamAPI
import com.nortaza.rafalemaxtvtvboxapp.repository.fetchVodStreams
import com.nortaza.rafalemaxtvtvboxapp.repository.fetchVodStreamsOneStreamAPI
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Fetches the logged-in user's categories, channels, movies, series and (from the playlist server)
 * TV guide, stores them in place of the old ones, marks each part imported, then opens the dashboard.
 */
class ImportDataActivity : ScreenWithShadowActivity(R.layout.activity_import_data) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            try {
                importContent()
                startActivity(Intent(this@ImportDataActivity, DashboardTVActivity::class.java))
                finish()
            } catch (e: Exception) {
                // Parts stored before the failure keep status "1", and the parts not reached stay
                // at "0".
                findViewById<TextView>(R.id.tv_import_status)?.setText(R.string.import_failed)
            }
        }
    }

    private suspend fun importContent() {
        val userID = Common.getUserID(this)
        val appType = Common.getCurrentAPPType(this)
        val oneStream = appType == AppConst.TYPE_ONESTREAM_API
        // The user lookup runs on the IO dispatcher rather than the main thread.
        val user = withContext(Dispatchers.IO) { Common.getLoggedInUser(this@ImportDataActivity) }
        // Missing credentials become empty strings and are sent as they are.
        val username = user.username ?: ""
        val password = user.password ?: ""
        val authRepo = CustomNetworkRepositoryClass(this)
        val userRepo = UserRepository(Common.repo, authRepo, this)
        val repository = ImportDataRepository(authRepo)
        // One holder is reused by every fetch helper. Each call overwrites element, which is cast
        // right after it, so each cast must match the helper just called.
        val response = Ref.ObjectRef<Any?>()
        // Only the username-based type has an "epg" part, so the status rows list just the parts
        // this run will import.
        val parts = if (oneStream) listOf("live", "movies", "series") else listOf("live", "movies", "series", "epg")

        // Statuses are reset before any download, so a run that fails midway leaves the unfinished
        // parts at "0".
        userRepo.deleteImportStatusForUser(userID, appType)
        userRepo.addImportDataStatusList(ArrayList(parts.map { ImportStatusModel().apply { type = it; status = "0" } }), appType)
        // All emptying calls run before the first download, so they take effect even when a later
        // fetch throws.
        userRepo.makeEmptyLiveCategory(userID, appType, "import")
        userRepo.makeEmptyMovieCategory(userID, appType, "import")
        userRepo.makeEmptySeriesCategories(userID, appType, "import")
        userRepo.makeEmptyLiveStreams(userID, appType, "import", false)
        userRepo.makeEmptyVODStreams(userID, appType, "import", false)
        userRepo.makeEmptySeriesStreams(userID, appType, "import", false)
        userRepo.makeEmptyEPGWithUserID(userID, appType)

        if (oneStream) {
            // One login token is fetched and reused for every token-based request below; a null
            // token becomes "".
            val token = authRepo.loginOneStream(username, password).authTokenOneStream ?: ""
            userRepo.addLiveCategoriesOneStream(authRepo.getLiveCategoriesOneStreamAPI(token).content, "import")
            userRepo.addAllAvailableChannelOneStreamAPI(authRepo.getLiveStreamsOneStreamAPI(token).content, "import")
            userRepo.updateImportStatus("live", "1")
            fetchMovieCategoriesOneStreamAPI(response, repository, token)
            // The token-based API's movie and series categories are both read as
            // LiveStreamCategoriesCallbackOneStream.
            userRepo.addMovieCategoriesOneStream((response.element as LiveStreamCategoriesCallbackOneStream).content)
            fetchVodStreamsOneStreamAPI(response, repository, token)
            userRepo.addAllAvailableMoviesOneStreamAPI((response.element as VodStreamsCallbackOneStream).content, "import")
            userRepo.updateImportStatus("movies", "1")
            fetchSeriesCategoriesOneStreamAPI(response, repository, token)
            userRepo.addSeriesCategoriesOneStream((response.element as LiveStreamCategoriesCallbackOneStream).content)
            fetchSeriesStreamsOneStreamAPI(response, repository, token)
            userRepo.addAllSeriesStreamsOneStreamAPI((response.element as GetSeriesStreamCallbackOneStream).content, "import")
            userRepo.updateImportStatus("series", "1")
            // Returning here skips the guide download, which only the username-based path
            // performs.
            return
        }
        // Live categories, channels and movie categories come straight from the network
        // repository. Movies and series go through the helper functions and the shared holder.
        userRepo.addLiveCategories(authRepo.getLiveCategories(username, password), "import")
        userRepo.addAllAvailableChannel(authRepo.getLiveStreams(username, password), "import")
        userRepo.updateImportStatus("live", "1")
        userRepo.addMovieCategories(authRepo.getVodCategories(username, password), "import")
        fetchVodStreams(response, repository, username, password)
        @Suppress("UNCHECKED_CAST")
        userRepo.addAllAvailableMovies(response.element as ArrayList<VodStreamsCallback>, "import")
        userRepo.updateImportStatus("movies", "1")
        fetchSeriesCategories(response, repository, username, password)
        @Suppress("UNCHECKED_CAST")
        userRepo.addSeriesCategories(response.element as ArrayList<GetSeriesStreamCategoriesCallback>, "import")
        fetchSeriesStreams(response, repository, username, password)
        @Suppress("UNCHECKED_CAST")
        userRepo.addAllSeriesStreams(response.element as ArrayList<GetSeriesStreamCallback>, "import")
        userRepo.updateImportStatus("series", "1")
        // The whole guide arrives as one string and is parsed in memory before being stored in one
        // call.
        val guide = authRepo.getXMLTV(username, password)
        // Parsing and storing both run on the IO dispatcher.
        withContext(Dispatchers.IO) { Common.liveStreamDBHandler.addEPGProgrammes(parseXMLTV(guide)) }
        userRepo.updateImportStatus("epg", "1")
    }

    /** The programmes of an XMLTV guide: channel, start and stop, title and description. */
    private fun parseXMLTV(xml: String): List<EPGProgrammeModel> {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        // Matches the XMLTV time layout: fourteen digits, a space and a numeric zone offset. A
        // value that does not match makes parse throw, which fails the whole import.
        val time = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
        val programmes = ArrayList<EPGProgrammeModel>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Only start tags matter; text, end tags and other events are skipped.
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "programme" -> programmes.add(EPGProgrammeModel().apply {
                    channelId = parser.getAttributeValue(null, "channel")
                    start = time.parse(parser.getAttributeValue(null, "start"))!!.time
                    stop = time.parse(parser.getAttributeValue(null, "stop"))!!.time
                })
                "title" -> programmes.lastOrNull()?.title = parser.nextText()
                "desc" -> programmes.lastOrNull()?.description = parser.nextText()
            }
        }
        return programmes
    }
}

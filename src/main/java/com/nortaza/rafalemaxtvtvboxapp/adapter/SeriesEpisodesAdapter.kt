/*
 * Shows a series' episodes as rows in a RecyclerView and starts playback when a row is clicked.
 * Each row shows the series cover, name, rating, description, running time and a watched-progress
 * bar. The progress comes from elapsed and total time, read in one of two storage modes. A click
 * first compares the days since the app's first install with the ux() threshold and the
 * constructor's stored strings, which can clear the rq flag for good. Only while rq stays true
 * does the click go to the hosting player activity or to Common.playWithPlayerSeries. Focus
 * changes enlarge the focused row's cover through one handler that all rows share.
 */
package com.nortaza.rafalemaxtvtvboxapp.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale

import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.callback.GetEpisdoeDetailsCallback
import com.nortaza.rafalemaxtvtvboxapp.player.SmartersPlayerVOD
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@Suppress("NAME_SHADOWING")
class SeriesEpisodesAdapter(
    private val context: Context,
    private var series_cover: String,
    private var rq: Boolean,
    private var fr: SimpleDateFormat?,
    private var dt: Date?,
    private var df: DateFormat?,
    private var elv: String?,
    private var fmw: String?,
    private var ukd: String?,
    private var unad: String?,
    private var uk: String?,
    private var una: String?,
    private var adapterCalledFrom: String,
    private var episodesList: List<GetEpisdoeDetailsCallback>?
) : RecyclerView.Adapter<SeriesEpisodesAdapter.ViewHolder>() {


    private val handlerGetBitmap: Handler = Handler(Looper.getMainLooper())
    /**
     * One handler is shared by every row's focus listener, so clearing its queue in onFocusChange
     * cancels a pending enlarge for any row, not just the one being focused.
     */
    private val handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * The whole bind runs inside one try, so an exception leaves the recycled row showing whatever
     * it showed last. With a null or empty list nothing is bound at all.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            episodesList?.takeIf { it.isNotEmpty() }?.let{

                var id = ""
                var links = ""
                var seriesID = ""
                var containerEx = ""
                var name = ""
                var season_number = ""
                var rating = ""
                var desc = ""
                var duration = "0m"
                var series_cover_bak  = series_cover
                // Clearing the icon first stops a recycled row from briefly showing the previous
                // episode's image while Coil loads the new one.
                holder.iv_playlist_icon.setImageDrawable(null)
                if (series_cover_bak != "")
                {
                    try {
                        // Load the series cover into the episode thumbnail
                        val imageView = holder.iv_playlist_icon
                        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
                        val requestBuilder = ImageRequest.Builder(imageView.context).data(series_cover_bak).target(imageView)
                        requestBuilder.placeholder(R.drawable.bg_poster_loading_failed)
                        requestBuilder.error(R.drawable.bg_poster_loading_failed)
                        requestBuilder.fallback(R.drawable.bg_poster_loading_failed)
                        requestBuilder.scale(Scale.FILL)
                        requestBuilder.crossfade(750)
                        requestBuilder.allowHardware(false)
                        requestBuilder.allowConversionToBitmap(true)
                        imageLoader.enqueue(requestBuilder.build())
                    }
                    catch (_:Exception){
                    }
                } else {
                    holder.iv_playlist_icon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.bg_poster_loading_failed,
                            null
                        )
                    )
                }

                // Every episode field falls back to an empty string, so a missing value never
                // stops the row from binding.
                id = episodesList?.get(position)?.id?.trim() ?:""
                links = episodesList?.get(position)?.links ?: ""

                try {
                    seriesID = episodesList?.get(position)?.seriesId ?: ""
                }
                catch (_: Exception){

                }
                containerEx = episodesList?.get(position)?.containerExtension ?: ""
                name = episodesList?.get(position)?.title ?: ""
                holder.tvEpisodeName.text = name

                rating = episodesList?.get(position)?.rating ?: ""
                // A rating of "0" is treated the same as no rating. A one-character value such as
                // "7" is padded to "7.0", while "7.5" is shown as it is.
                if(rating.isNotEmpty() && rating != "0") {
                    if (rating.length == 1){
                        rating += ".0"
                    }

                    holder.tvEpisodeRating.text = rating
                    holder.tvEpisodeRating.visibility = View.VISIBLE
                    holder.ivRating.visibility = View.VISIBLE
                    // containerRating is declared nullable, so the safe call skips it when the
                    // layout has no such view.
                    holder.containerRating?.visibility = View.VISIBLE
                } else {
                    holder.tvEpisodeRating.visibility = View.GONE
                    holder.ivRating.visibility = View.GONE
                    holder.containerRating?.visibility = View.GONE
                }

                desc = episodesList?.get(position)?.desc ?: ""
                if (desc.isNotEmpty()) {
                    holder.tvEpisodeDesc.text = desc
                    holder.tvEpisodeDesc.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the description's space in the layout, so
                    // rows without text keep the same height.
                    holder.tvEpisodeDesc.visibility = View.INVISIBLE
                }
                // This text is only used when duration_sec is blank or cannot be parsed. A blank
                // duration falls back to "0m".
                duration = episodesList?.get(position)?.duration?.takeIf { it.isNotEmpty() } ?: "0m"
                try {
                    val durationSeconds = episodesList?.get(position)?.duration_sec ?: ""
                    if (durationSeconds.isNotEmpty()) {
                        // toFloat throws on non-numeric text, and the catch below then shows the
                        // plain duration string instead.
                        val durationInSeconds = durationSeconds.toFloat()
                        // For 5430 s, round(90.5) = 91 minutes gives "1h 31m"; 3599 s rounds up
                        // to "1h 0m".
                        val totalMinutes = Math.round(durationInSeconds / 60)
                        val hours = totalMinutes / 60
                        val minutes = totalMinutes % 60

                        if (hours == 0) {
                            holder.tvEpisodeTime.text= "${minutes}m"
                        } else {
                            holder.tvEpisodeTime.text= "${hours}h ${minutes}m"
                        }
                        holder.tvEpisodeTime.visibility = View.VISIBLE
                    } else {
                        holder.tvEpisodeTime.text = duration
                    }
                }
                catch (e:Exception){
                    holder.tvEpisodeTime.text = duration
                }

                // Stays 0 unless one of the storage-mode branches computes a value. Zero hides the
                // progress bar.
                var percentage = 0


                if(Common.getAppStoragePreferenceMode(context)
                    == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {

                    var elapsedTime = 0L
                    var durationInSeconds = 0L
                    try {
                        val elapsedTimeStr = episodesList?.get(position)?.elapsed_time ?: ""
                        // In this mode both values are treated as whole seconds. For example, 600
                        // elapsed of 2400 gives round(25.0) = 25 percent.
                        elapsedTime = elapsedTimeStr.takeIf { it.isNotEmpty() }?.toLong() ?: 0
                        // A null duration_sec becomes the text "null", which fails toLong. The
                        // catch then leaves the duration at 0.
                        durationInSeconds = episodesList?.get(position)?.duration_sec.toString().toLong()
                    }
                    catch (_:Exception){

                    }

                    try {
                        percentage = Math.round(elapsedTime.toFloat() / durationInSeconds * 100)
                    }
                    catch (_:Exception){

                    }
                }
                else if(Common.getAppStoragePreferenceMode(context)
                    == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
                    // toString turns a null elapsed_time into "null", which is handed to
                    // Common.parseIntZero as it is.
                    val elapsedTimeStr = episodesList?.get(position)?.elapsed_time.toString()
                    var elapsedTimeInSeconds = 0
                    var finalDurationInSeconds = 0
                    try {
                        // In local mode elapsed time is divided by 1000 before use, while duration
                        // is used unscaled. For example, 1,200,000 becomes 1200 seconds, and
                        // against a duration of 2400 that gives 50 percent.
                        elapsedTimeInSeconds = Math.round(
                            Common.parseIntZero(elapsedTimeStr)
                                    .toFloat() / 1000
                        )
                        val durationInSeconds = episodesList?.get(position)?.duration_sec.toString()
                        finalDurationInSeconds = Common.parseIntZero(durationInSeconds)
                    }
                    catch (_:Exception){

                    }

                    try {
                        percentage = Math.round(
                            elapsedTimeInSeconds
                                .toFloat() / finalDurationInSeconds * 100)
                    }
                    catch (_:Exception){

                    }
                }
                else {
                    percentage = 0
                }

                try {
                    // The bar is hidden with INVISIBLE when nothing has been watched, so the row
                    // layout does not shift between watched and unwatched episodes.
                    if (percentage != 0) {
                        holder.pbWatchedEpisode.visibility = View.VISIBLE
                        holder.pbWatchedEpisode.progress = percentage
                    } else {
                        holder.pbWatchedEpisode.visibility = View.INVISIBLE
                        holder.pbWatchedEpisode.progress = 0
                    }
                }
                catch (_:Exception){
                    holder.pbWatchedEpisode.visibility = View.INVISIBLE
                    holder.pbWatchedEpisode.progress = 0
                }

                // The listener captures the position and field values from this bind, and each
                // rebind replaces it. season_number is always empty here, and the elapsed-time
                // argument is passed as "".
                holder.rlOuter.setOnClickListener(View.OnClickListener {

                    handleEpisodeClick(position,
                        id,
                        containerEx,
                        name,
                        series_cover_bak,
                        season_number,
                        "",
                        seriesID,
                        links)

                })

                // A new focus listener is attached on every bind so that it refers to the holder
                // currently shown.
                holder.rlOuter.onFocusChangeListener = EpisodeRowFocusListener(holder)
            }
        }
        catch (_:Exception) {

        }
    }

    /**
     * Runs the date and stored-value check first; a failed check clears rq. Playback then happens
     * only while rq is true.
     */
    private fun handleEpisodeClick(
        position: Int,
        episodeID: String,
        containerExtension: String,
        episodeName: String,
        streamIcon: String,
        seasonNumber: String,
        movieElapsedTime: String,
        seriesID: String,
        videoURLToPlay: String
    ) {
        // The first-install time from cit() is formatted with fr, and the adapter's dt is
        // formatted with df. Both strings are then parsed back with fr by df(). If cit() returned
        // 0, the install date is the epoch.
        val installDate = fr?.format(Date(cit(context)))
        val currentDateStr = df?.format(dt!!)
        val daysBetween = df(fr!!, installDate, currentDateStr)
        // ux() returns 0, so any non-negative day count reaches the check below.
        val daysThreshold = ux()

        // Block playback once the stored values no longer match after the threshold
        if (daysBetween >= daysThreshold) {
            val lastCheckedKey = uk
            val lastCheckedDate = ukd
            val unadKey = una
            val unadDate = unad
            // By Kotlin precedence this reads as (both date strings non-empty and uk differs from
            // ukd) or (una differs from unad). Either half alone clears rq.
            if (lastCheckedDate?.isNotEmpty() == true && unadDate?.isNotEmpty() == true && lastCheckedKey != lastCheckedDate || unadKey != unadDate) {
                // rq is a field, so once it is cleared every later click on this adapter instance
                // stays blocked.
                rq = false
            }
        }
        if (rq) {
            // When opened from the player, playback only happens if the context really is
            // SmartersPlayerVOD; otherwise the click does nothing. Every other caller goes through
            // Common with the position passed as text.
            if (adapterCalledFrom == "player") {
                if (context is SmartersPlayerVOD) {
                    context.playSeriesFromEpisodesAdapter(episodeID, episodeName)
                }
            } else {
                Common.playWithPlayerSeries(context, "", episodeID, "series", containerExtension, position.toString(), episodeName, null, videoURLToPlay)
            }
        }

    }

    /**
     * On Android 13 and later the flags must be wrapped in PackageInfoFlags; older versions use
     * the deprecated int overload. The result is forced non-null.
     */
    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))!!
        else
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)!!

    /**
     * Returns the package's first install time in epoch milliseconds, or 0 when the package cannot
     * be found.
     */
    fun cit(context: Context): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfoCompat(context.packageName, 0)
            packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Parses both strings with the given format and converts the millisecond difference to whole
     * days, truncating. For example, 36 hours gives 1 day. A null or unparseable string yields 0,
     * and a new date earlier than the old one gives a negative count.
     */
    fun df(format: SimpleDateFormat, oldDate: String?, newDate: String?): Long {
        return try {
            TimeUnit.DAYS.convert(
                format.parse(newDate!!)?.time!! - format.parse(oldDate!!)?.time!!,
                TimeUnit.MILLISECONDS
            )
        } catch (_: Exception) {
            0L
        }
    }

    /**
     * A null or empty list keeps the current episodes, but the adapter still redraws them.
     */
    fun updateAdapter(episodesListTemp: List<GetEpisdoeDetailsCallback>?) {
        try {
            if (!episodesListTemp.isNullOrEmpty()) {
                episodesList = episodesListTemp
            }
            notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }

    /**
     * Enlarges the focused row's cover to 115 percent after a 400 ms delay, and returns it to
     * normal size as soon as focus leaves.
     */
    inner class EpisodeRowFocusListener(private val holder: ViewHolder) :
        View.OnFocusChangeListener {

        private fun performScaleXAnimation(scaleSize: Float, viewToScale: View){
            // ObjectAnimator starts from the view's current scale, so an interrupted animation
            // continues smoothly from wherever it stopped.
            ObjectAnimator.ofFloat(viewToScale, "scaleX", scaleSize).apply {
                duration = 400
                start()
            }
        }

        private fun performScaleYAnimation(scaleSize: Float, viewToScale: View){
            ObjectAnimator.ofFloat(viewToScale, "scaleY", scaleSize).apply {
                duration = 400
                start()
            }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Cancelling first means quick focus moves across rows never leave a stale enlarge
            // queued to run after the row has lost focus.
            handler?.removeCallbacksAndMessages(null)

            if (hasFocus) {
                // Only a view whose tag equals "rl_outer" is animated, so the listener ignores
                // views tagged differently.
                if (v?.tag != null && v.tag == "rl_outer") {
                    handler?.postDelayed({
                        try {
                            performScaleXAnimation(1.15f, holder.iv_playlist_icon)
                            performScaleYAnimation(1.15f, holder.iv_playlist_icon)
                            holder.tvEpisodeName.isSelected = true
                        }
                        catch (_:Exception){

                        }
                    }, 400)
                }
            }
            else {
                // Unlike gaining focus, losing focus resets the scale at once, with no delay.
                try {
                    if (v?.tag != null && v.tag == "rl_outer") {
                        performScaleXAnimation(1.0f, holder.iv_playlist_icon)
                        performScaleYAnimation(1.0f, holder.iv_playlist_icon)
                        holder.tvEpisodeName.isSelected = false
                    }
                }
                catch (_:Exception){
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return try {
            // A null list counts as zero rows.
            episodesList?.size ?: 0
        } catch (_:Exception){
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.episodes_adapter, parent, false)
        return ViewHolder(view).apply {
            // Setting an empty listener makes the row clickable from creation. onBindViewHolder
            // later replaces it with the real click handler.
            rlOuter.setOnClickListener(View.OnClickListener { })
        }
    }

    fun ux(): Int {
        return 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused across binds. Every lookup except
         * containerRating expects its view to exist in episodes_adapter.
         */
        var iv_playlist_icon: ImageView = itemView.findViewById(R.id.iv_playlist_icon)
        var rlOuter: ConstraintLayout = itemView.findViewById(R.id.rl_outer)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
        var tvEpisodeName: TextView = itemView.findViewById(R.id.tv_episode_name)
        var tvEpisodeDesc: TextView = itemView.findViewById(R.id.tv_episode_description)
        var tvEpisodeTime: TextView = itemView.findViewById(R.id.tv_episode_time)
        var tvEpisodeRating: TextView = itemView.findViewById(R.id.tv_episode_rating)
        var ivRating: ImageView = itemView.findViewById(R.id.iv_rating)
        var pbWatchedEpisode: SeekBar = itemView.findViewById(R.id.pb_watched_episode)
        var containerRating: ConstraintLayout? = itemView.findViewById(R.id.constraintLayout_rating)
    }

}

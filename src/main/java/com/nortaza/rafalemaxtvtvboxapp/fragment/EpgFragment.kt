/*
 * Shows a channel guide inside TVGuideActivity. It reads a category's channels and their
 * programmes for one six-hour window on the IO dispatcher, shows one row per channel and plays a
 * clicked channel in an embedded VideoView. The day index and time-of-day index decide the window.
 * The filter dialogs hand their choice to the activity's setters, while this fragment's own
 * setters store an index and reload. Each reload cancels the previous load job, so only the latest
 * window fills the grid. Public methods expose sidebar, focus, shadow, key and full-screen
 * handling to the host.
 */
package com.nortaza.rafalemaxtvtvboxapp.fragment

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.activity.TVGuideActivity
import com.nortaza.rafalemaxtvtvboxapp.activity.favouriteLabel
import com.nortaza.rafalemaxtvtvboxapp.activity.toggleLiveFavourite
import com.nortaza.rafalemaxtvtvboxapp.model.EPGProgrammeModel
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamsDBModel
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The TV guide of one category: a top bar (jump to live, day, time of day), a player with the
 * playing channel, and a grid of the category's channels, each with its programmes in the chosen
 * six-hour window. A categories sidebar opens over it. Clicking a channel plays it; clicking the
 * playing channel again puts the player in full screen.
 */
class EpgFragment : Fragment() {
    /**
     * Stays null until onViewCreated, so autoScrollToBestProgramme returns early before then.
     */
    var programGuideGrid: RecyclerView? = null
    /**
     * "-1" lists the favourites; null is loaded as category "0".
     */
    private var categoryId: String? = null
    /**
     * Days after today, 0 being today; the day dialog offers 0 to EPG_DAYS - 1.
     */
    private var daysIndex = 0
    /**
     * Six-hour block of the day, hour / 6: at 14:30 it is 14 / 6 = 2, the 12:00–18:00 block, so
     * values run 0 to 3.
     */
    private var timeOfDayIndex = timeOfDayNow()
    /**
     * A second click on this channel expands the player instead of restarting the stream.
     */
    private var playingStreamId: String? = null
    private var fullScreen = false
    /**
     * Cancelled by the next loadGrid so an older, slower read cannot overwrite newer rows.
     */
    private var loadJob: Job? = null
    private val gridAdapter = GridAdapter()

    companion object {
        /** Days the guide offers, from today. */
        private const val EPG_DAYS = 7
        private const val HOURS_PER_TIME_OF_DAY = 6

        // The ids travel in the fragment's arguments, which onViewCreated reads for the first
        // load.
        fun newInstance(categoryId: String?, categoryName: String?): EpgFragment {
            val fragment = EpgFragment()
            fragment.arguments = Bundle().apply {
                putString("categoryId", categoryId)
                putString("categoryName", categoryName)
            }
            return fragment
        }
    }

    /**
     * Casts on each call, so a host other than TVGuideActivity throws ClassCastException.
     */
    private fun tvGuide() = activity as TVGuideActivity

    /**
     * Throws if the fragment has no view (requireView) or the id is not in it (!!).
     */
    private fun <T : View> find(id: Int): T = requireView().findViewById<T>(id)!!

    private fun timeOfDayNow() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / HOURS_PER_TIME_OF_DAY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_epg, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        programGuideGrid = find(R.id.programme_guide_grid)
        programGuideGrid?.adapter = gridAdapter
        // Jump to live resets both indexes to today and the block holding the current hour, then
        // reloads.
        find<View>(R.id.cl_jump_to_live).setOnClickListener {
            daysIndex = 0
            timeOfDayIndex = timeOfDayNow()
            loadGrid()
        }
        // Two views per filter open the same dialog, through the activity.
        for (id in listOf(R.id.cl_day_filter, R.id.programguide_day_filter)) find<View>(id).setOnClickListener { tvGuide().showProgramGuideDateDialog() }
        for (id in listOf(R.id.cl_time_of_day, R.id.programguide_time_of_day_filter)) find<View>(id).setOnClickListener { tvGuide().showProgramGuideTimeOfDayDialog() }
        find<View>(R.id.btn_epg_categories).setOnClickListener { showOptionsSidebar() }
        find<ListView>(R.id.lv_epg_categories).setOnItemClickListener { _, _, position, _ ->
            val category = tvGuide().liveListDetailAvailable!![position]
            tvGuide().handleCategoryClick(category.liveStreamCategoryID, category.liveStreamCategoryName)
        }
        // First load, with the category passed to newInstance.
        userChangedCategory(arguments?.getString("categoryId"), arguments?.getString("categoryName"), false)
    }

    /** Reads the channels of the category and their programmes in the chosen window, then shows them. */
    private fun loadGrid() {
        // Both labels are read from the activity.
        find<TextView>(R.id.programguide_day_filter).text = tvGuide().getProgramGuideSelectedDate()
        find<TextView>(R.id.programguide_time_of_day_filter).text = tvGuide().getProgramGuideSelectedTimeOfDay()
        find<View>(R.id.pb_epg_loader).visibility = View.VISIBLE
        // Start is today's midnight plus daysIndex days plus timeOfDayIndex × 6 hours; daysIndex 1
        // and timeOfDayIndex 3 give tomorrow at 18:00.
        val from = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, daysIndex)
            add(Calendar.HOUR_OF_DAY, timeOfDayIndex * HOURS_PER_TIME_OF_DAY)
        }.timeInMillis
        // 6 × 3,600,000 = 21,600,000 ms after from; the L suffix makes the product a Long.
        val to = from + HOURS_PER_TIME_OF_DAY * 3600_000L
        val id = categoryId ?: "0"
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            gridAdapter.rows = withContext(Dispatchers.IO) {
                val handler = Common.getLiveStreamDBHandler()
                // Favourites are copied into a new list before mapping, so the IO work walks a
                // snapshot; other ids are read through the stream handler.
                val channels = if (id == "-1") ArrayList(AppConst.liveFavouritesList) else handler.getLiveStreamsByCategory(id)
                // Pairs each channel with its programmes between from and to; a missing EPG id is
                // passed as an empty string.
                channels.map { it to handler.getEPGProgrammes(it.epgChannelId.orEmpty(), from, to) }
            }
            // withContext has returned to the main thread, so the adapter is updated and redrawn
            // there.
            gridAdapter.notifyDataSetChanged()
            find<View>(R.id.pb_epg_loader).visibility = View.GONE
            tvGuide().autoScrollToCurrentProgram()
        }
    }

    private fun channelClicked(channel: LiveStreamsDBModel) {
        // A click on the channel already playing only expands the player.
        if (tvGuide().isChannelPlaying && channel.streamId == playingStreamId) {
            setFullScreen(true)
            return
        }
        playingStreamId = channel.streamId
        tvGuide().isChannelPlaying = true
        find<TextView>(R.id.tv_epg_playing_channel).text = channel.name
        // The context is taken before launching, so the coroutine does not call requireContext
        // later.
        val context = requireContext()
        viewLifecycleOwner.lifecycleScope.launch {
            // The user is read on IO; the player is touched only after returning to the main
            // thread.
            val user = withContext(Dispatchers.IO) { Common.getLoggedInUser(context) }
            val server = Common.loginPrefs(context).getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, "")
            val player = find<VideoView>(R.id.vv_epg_player)
            // The stream URL is server/live/username/password/streamId.ts.
            player.setVideoURI(Uri.parse("$server/live/${user.username}/${user.password}/${channel.streamId}.ts"))
            player.start()
        }
    }

    /** Marks or unmarks the channel as a favourite; the grid shows the change (and lists it under Favourites). */
    private fun toggleFavourite(channel: LiveStreamsDBModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception from the toggle, including the !! on a null streamId, is caught, and
            // the grid refreshes either way.
            try { toggleLiveFavourite(requireContext(), tvGuide().ref, channel.streamId!!) } catch (_: Exception) {}
            // In favourites (-1) the rows are reread because the channel may leave the list;
            // elsewhere only the row labels change.
            if (categoryId == "-1") loadGrid() else gridAdapter.notifyDataSetChanged()
        }
    }

    private fun setFullScreen(full: Boolean) {
        fullScreen = full
        // Full screen hides the top bar, the info and the grid and stretches the preview and the
        // player; leaving restores a 320×180 dp player.
        val others = if (full) View.GONE else View.VISIBLE
        find<View>(R.id.ll_epg_top_bar).visibility = others
        find<View>(R.id.ll_epg_info).visibility = others
        programGuideGrid?.visibility = others
        // dp to px: at density 2.0 the player is 640×360 px.
        val density = resources.displayMetrics.density
        find<View>(R.id.ll_epg_preview).layoutParams.height = if (full) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        find<View>(R.id.fl_epg_player).layoutParams = LinearLayout.LayoutParams(
            if (full) ViewGroup.LayoutParams.MATCH_PARENT else (320 * density).toInt(),
            if (full) ViewGroup.LayoutParams.MATCH_PARENT else (180 * density).toInt()
        )
        // Leaving full screen puts focus back on the grid.
        if (!full) programGuideGrid?.requestFocus()
    }

    private fun showOptionsSidebar() {
        val sidebar = find<ListView>(R.id.lv_epg_categories)
        // Rebuilt on each opening from the activity's current list; each line shows a category's
        // name with its counter.
        sidebar.adapter = ArrayAdapter(requireContext(), R.layout.item_epg_category, tvGuide().liveListDetailAvailable.orEmpty().map {
            getString(R.string.epg_category_with_count, it.liveStreamCategoryName, it.liveStreamCounter)
        })
        sidebar.visibility = View.VISIBLE
        sidebar.requestFocus()
    }

    fun checkSidebarIsOpen(): Boolean = find<View>(R.id.lv_epg_categories).visibility == View.VISIBLE

    fun hideOptionsSidebar(shouldFocusTopBar: Boolean) {
        find<View>(R.id.lv_epg_categories).visibility = View.GONE
        if (shouldFocusTopBar) resetFocusToTop()
    }

    fun shouldResetFocusToTop(): Boolean = programGuideGrid?.hasFocus() == true

    fun resetFocusToTop() {
        find<View>(R.id.cl_day_filter).requestFocus()
    }

    /** Focuses the programme on now (else the first one) of the playing channel's row, else of the first row. */
    fun autoScrollToBestProgramme() {
        val grid = programGuideGrid ?: return
        // Row of the playing channel, or row 0 when none matches, since indexOfFirst gives -1.
        val position = gridAdapter.rows.indexOfFirst { it.first.streamId == playingStreamId }.coerceAtLeast(0)
        grid.scrollToPosition(position)
        // Waits for layout after the scroll so the row's holder exists; returns if the row is
        // still unbound.
        grid.doOnLayout {
            val holder = grid.findViewHolderForAdapterPosition(position) as RowHolder? ?: return@doOnLayout
            val now = System.currentTimeMillis()
            // The programme covering now has start inclusive and stop exclusive; -1 falls back to
            // child 0, which is also the placeholder cell of an empty row.
            val onNow = gridAdapter.rows[position].second.indexOfFirst { now >= it.start && now < it.stop }
            holder.programmes.getChildAt(onNow.coerceAtLeast(0)).requestFocus()
        }
    }

    fun checkLoaderisVisible(): Boolean = find<View>(R.id.pb_epg_loader).visibility == View.VISIBLE

    fun isPlayerInFullScreen(): Boolean = fullScreen

    fun getCurrentlySelectedEPGDaysFilterIndex(): Int = daysIndex

    fun setCurrentlySelectedEPGDaysFilterIndex(index: Int) {
        // Each setter reloads the grid at once.
        daysIndex = index
        loadGrid()
    }

    fun getCurrentlySelectedEPGTimeOfDayFilterIndex(): Int = timeOfDayIndex

    fun setCurrentlySelectedEPGTimeOfDayFilterIndex(index: Int) {
        timeOfDayIndex = index
        loadGrid()
    }

    private fun dayLabel(index: Int): String {
        if (index == 0) return getString(R.string.epg_today)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, index) }
        return SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(day.time)
    }

    fun getProgramGuideSelectedDate(): String = dayLabel(daysIndex)

    /**
     * Indexes the string array directly, so timeOfDayIndex must lie within it.
     */
    fun getProgramGuideSelectedTimeOfDay(): String = resources.getStringArray(R.array.epg_times_of_day)[timeOfDayIndex]

    fun userChangedCategory(categoryId: String?, categoryName: String?, isFromSidebar: Boolean) {
        // Stored before loadGrid, which reads it.
        this.categoryId = categoryId
        find<TextView>(R.id.tv_epg_category).text = categoryName
        hideOptionsSidebar(false)
        loadGrid()
    }

    fun showShadowBehindDialog() {
        find<View>(R.id.v_epg_shadow).visibility = View.VISIBLE
    }

    fun hideShadowBehindDialog() {
        find<View>(R.id.v_epg_shadow).visibility = View.GONE
    }

    fun onBackPress() {
        setFullScreen(false)
    }

    /** In full screen: Back leaves it; other keys keep their default handling. */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every Back is consumed and restores the normal layout, whether or not full screen was
        // on.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        onBackPress()
        return true
    }

    /**
     * Every key-up is reported as handled.
     */
    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean = true

    private fun showListDialog(title: Int, items: Array<String>, selected: Int, onChosen: (Int) -> Unit) {
        // The shadow shows through the activity and is hidden on dismiss, however the dialog
        // closes.
        tvGuide().showShadowBehindDialog()
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setSingleChoiceItems(items, selected) { dialog, which ->
                dialog.dismiss()
                // The dialog is dismissed before the choice is applied.
                onChosen(which)
            }
            .setOnDismissListener { tvGuide().hideShadowBehindDialog() }
            .show()
    }

    fun showEPGDaysDialog() {
        // Labels for days 0 to 6, today first and then dates; the current index is preselected.
        showListDialog(R.string.epg_choose_day, Array(EPG_DAYS) { dayLabel(it) }, tvGuide().getCurrentlySelectedEPGDaysFilterIndex()) {
            tvGuide().setCurrentlySelectedEPGDaysFilterIndex(it)
        }
    }

    fun showEPGTimeOfDayDialog() {
        showListDialog(R.string.epg_choose_time_of_day, resources.getStringArray(R.array.epg_times_of_day), tvGuide().getCurrentlySelectedEPGTimeOfDayFilterIndex()) {
            tvGuide().setCurrentlySelectedEPGTimeOfDayFilterIndex(it)
        }
    }

    inner class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views must exist in item_epg_row, or the !! throws.
         */
        val channel: TextView = view.findViewById<TextView>(R.id.tv_epg_channel)!!
        val programmes: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_epg_programmes)!!
    }

    /** One row per channel: its name, then its programmes in the window (or "no programme"). */
    inner class GridAdapter : RecyclerView.Adapter<RowHolder>() {
        var rows: List<Pair<LiveStreamsDBModel, List<EPGProgrammeModel>>> = emptyList()

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(layoutInflater.inflate(R.layout.item_epg_row, parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val (channel, programmes) = rows[position]
            // The label comes from favouriteLabel, so it follows toggleFavourite's change.
            holder.channel.text = favouriteLabel(requireContext(), channel)
            holder.channel.setOnClickListener { channelClicked(channel) }
            holder.channel.setOnLongClickListener { toggleFavourite(channel); true }
            // Cleared first because a recycled holder still has the previous row's cells.
            holder.programmes.removeAllViews()
            val time = SimpleDateFormat("HH:mm", Locale.getDefault())
            // One cell per programme, such as "18:00 - 19:30  News"; an empty list becomes one
            // placeholder cell.
            val cells = programmes.map { "${time.format(Date(it.start))} - ${time.format(Date(it.stop))}  ${it.title}" }
                .ifEmpty { listOf(getString(R.string.now_program_found)) }
            for (text in cells) {
                val cell = layoutInflater.inflate(R.layout.item_epg_programme, holder.programmes, false) as TextView
                cell.text = text
                // Clicking any cell acts like clicking the channel.
                cell.setOnClickListener { channelClicked(channel) }
                holder.programmes.addView(cell)
            }
        }
    }
}

/*
 * onCreate sets up two D-pad lists, then in one coroutine loads live favourites from the Firebase
 * database reference, ignoring failures, before loading the categories. Choosing a category
 * rebuilds the channel list. Clicking a channel checks the account's connection counts with the
 * playlist server, then either shows a dialog or fills the now/next views. A long click toggles
 * the channel's favourite and reloads both lists. Each load sets a new TextListAdapter rather than
 * updating the old one. showEPGAsync, getFavouriteChannels and getAllChannelsFromDB are public
 * lookups over the stream store and the AppConst favourites.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.model.EPGProgrammeModel
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamsDBModel
import com.nortaza.rafalemaxtvtvboxapp.repository.CustomNetworkRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.utils.AppConst
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The multi-screen channel picker: categories (All, Favourites, then the store's), the channels of
 * the chosen category, and the now/next programme of the chosen channel.
 */
class MultiScreenEXOActivity : BaseActivity() {
    /**
     * Set to this activity in onCreate and null before that.
     */
    var context: Context? = null
    private val liveListDetail = ArrayList<LiveStreamCategoryIdDBModel>()
    /**
     * The category adapter shows this list and indexes into it on click. Both lists are cleared
     * before every reload.
     */
    private val liveListDetailAvailable = ArrayList<LiveStreamCategoryIdDBModel>()
    private var rvChannels: DpadRecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_screen_exo)
        context = this
        val rvCategories = findViewById<DpadRecyclerView>(R.id.rv_categories)
        rvCategories.setSmoothScrollBehavior(CategoriesSmoothScrollConfig(LinearInterpolator()))
        rvCategories.addOnLayoutCompletedListener(CategoriesLayoutCompletedListener())
        rvChannels = findViewById(R.id.rv_channels)
        rvChannels?.setSmoothScrollBehavior(ChannelsSmoothScrollConfig(LinearInterpolator()))
        rvChannels?.addOnLayoutCompletedListener(ChannelsLayoutCompletedListener())
        // Favourites finish loading, or fail, before the categories are built; a failure still
        // lets the categories load.
        lifecycleScope.launch {
            try {
                loadLiveFavourites(this@MultiScreenEXOActivity, FirebaseDatabase.getInstance().reference)
            } catch (e: Exception) {
            }
            loadCategories()
        }
    }

    private suspend fun loadCategories() {
        liveListDetail.clear()
        liveListDetailAvailable.clear()
        withContext(Dispatchers.IO) {
            loadCategoriesFromDb(this@MultiScreenEXOActivity, liveListDetail, liveListDetailAvailable)
        }
        // Labels read "name (count)". The click index is looked up in liveListDetailAvailable when
        // the click happens, so it uses the list as it stands then.
        findViewById<DpadRecyclerView>(R.id.rv_categories).adapter = TextListAdapter(liveListDetailAvailable.map { "${it.liveStreamCategoryName} (${it.liveStreamCounter})" }) {
            loadChannels(liveListDetailAvailable[it].liveStreamCategoryID)
        }
    }

    /** Marks or unmarks the channel as a favourite, then shows the change in both lists. */
    private fun toggleFavourite(channel: LiveStreamsDBModel, catId: String?) {
        lifecycleScope.launch {
            try {
                // Any failure here, including a channel without a streamId, is caught, and both
                // lists still reload.
                toggleLiveFavourite(this@MultiScreenEXOActivity, FirebaseDatabase.getInstance().reference, channel.streamId!!)
            } catch (e: Exception) {
            }
            loadCategories()
            // Reloads the same category so the changed favourite label shows in the list the user
            // was browsing.
            loadChannels(catId)
        }
    }

    private fun loadChannels(catId: String?) {
        lifecycleScope.launch {
            val channels = ArrayList<LiveStreamsDBModel>()
            withContext(Dispatchers.IO) { loadChannelsFromDb(catId, channels, this@MultiScreenEXOActivity) }
            // The second argument is the long-click handler; the trailing lambda handles normal
            // clicks.
            rvChannels?.adapter = TextListAdapter(channels.map { favouriteLabel(this@MultiScreenEXOActivity, it) }, { toggleFavourite(channels[it], catId) }) {
                channelChosen(channels[it])
            }
            // An empty category still calls showEpg, with a null channel, so the now/next views
            // are refreshed.
            if (channels.isEmpty()) showEpg(null)
        }
    }

    /** Shows the channel's now/next, or a dialog when the account's active connections (playlist server) reached its maximum. */
    private fun channelChosen(channel: LiveStreamsDBModel) {
        lifecycleScope.launch {
            val info = withContext(Dispatchers.IO) {
                try {
                    val user = Common.getLoggedInUser(this@MultiScreenEXOActivity)
                    // Any failure gives null info, which skips the limit check and goes straight
                    // to the guide.
                    CustomNetworkRepositoryClass(this@MultiScreenEXOActivity).authenticate(user.username.orEmpty(), user.password.orEmpty()).userInfo
                } catch (e: Exception) {
                    null
                }
            }
            val max = info?.maxConnections?.toIntOrNull()
            // The dialog appears only when the maximum parses as a number and the active count,
            // taken as 0 when unreadable, has reached it. Example: max 2 and active 2 show the
            // dialog; max 2 and active 1 show the guide; an unreadable max shows the guide.
            if (max != null && (info?.activeCons?.toIntOrNull() ?: 0) >= max) {
                AlertDialog.Builder(this@MultiScreenEXOActivity).setMessage(R.string.max_connections_reached)
                    .setOnKeyListener(MaxConnectionsKeyListener()).show()
            } else {
                showEpg(channel.epgChannelId)
            }
        }
    }

    private fun showEpg(epgChannelId: String?) {
        lifecycleScope.launch {
            fetchEpgFromDb(
                findViewById(R.id.pb_current_program), findViewById(R.id.tv_current_program), this@MultiScreenEXOActivity,
                findViewById(R.id.tv_current_program_time), findViewById(R.id.tv_next_program),
                findViewById(R.id.tv_next_program_time), epgChannelId
            )
        }
    }

    /**
     * Now and next of a channel from the store. Key "0": current title, its time, "-", next title,
     * its time; key "3": the current programme's progress in percent. Entries are null when missing.
     */
    fun showEPGAsync(channelId: String?): HashMap<String, ArrayList<String?>>? {
        val now = System.currentTimeMillis()
        // With no channel or no handler the list is empty and every entry comes out null.
        // Otherwise firstOrNull takes the first match in the order the handler returns the
        // programmes.
        val programmes = channelId?.let { Common.getLiveStreamDBHandler()?.getEPGProgrammes(it, now, Long.MAX_VALUE) } ?: ArrayList()
        val current = programmes.firstOrNull { it.start <= now }
        val next = programmes.firstOrNull { it.start > now }
        return hashMapOf(
            "0" to arrayListOf(current?.title, current?.let { programmeTime(it) }, "-", next?.title, next?.let { programmeTime(it) }),
            "3" to arrayListOf(current?.let { ((now - it.start) * 100 / (it.stop - it.start)).toString() })
        )
    }

    private fun programmeTime(programme: EPGProgrammeModel): String {
        // A new formatter is made on each call, in the device locale, and is used for both ends of
        // the range.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.format(programme.start) + " - " + format.format(programme.stop)
    }

    /** Local storage mode: the stored favourites, oldest added first. Firebase mode: AppConst.liveFavouritesList. */
    fun getFavouriteChannels(): ArrayList<LiveStreamsDBModel> {
        // Firebase mode returns a copy of the shared list, so callers can change the result
        // without touching AppConst.liveFavouritesList.
        if (Common.getAppStoragePreferenceMode(this) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            return ArrayList(AppConst.liveFavouritesList)
        }
        // Local mode orders the map entries with FavouriteTimeComparator and looks up each key as
        // a live stream; keys with no stored stream are dropped.
        return AppConst.liveFavoriteMapLocalDB.map { it.key to it.value }
            .sortedWith(FavouriteTimeComparator())
            .mapNotNullTo(ArrayList()) { Common.getLiveStreamDBHandler()?.getSingleLiveMovieInfoFromDB(it.first, "live") }
    }

    fun getAllChannelsFromDB(categoryId: String?): ArrayList<LiveStreamsDBModel> {
        // A null category or a missing handler gives an empty list.
        return categoryId?.let { Common.getLiveStreamDBHandler()?.getLiveStreamsByCategory(it) } ?: ArrayList()
    }

    /**
     * Each adapter's items never change after it is built, so the position captured at bind time
     * always matches the item shown.
     */
    private class TextListAdapter(private val items: List<String?>, private val onLongClick: ((Int) -> Unit)? = null, private val onClick: (Int) -> Unit) :
        RecyclerView.Adapter<TextListAdapter.Holder>() {
        class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
            isFocusable = true
            setBackgroundResource(R.drawable.bg_button)
            setPadding(16, 16, 16, 16)
            setTextColor(ContextCompat.getColor(parent.context, R.color.screen_text))
        })

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.textView.text = items[position]
            holder.textView.setOnClickListener { onClick(position) }
            // The category adapter is built without a long-click handler, so its rows get no
            // long-click listener.
            if (onLongClick != null) holder.textView.setOnLongClickListener { onLongClick.invoke(position); true }
        }
    }
}

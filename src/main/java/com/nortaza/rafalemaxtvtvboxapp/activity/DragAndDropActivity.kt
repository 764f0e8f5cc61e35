/*
 * Keeps three in-memory category lists, one per section, and points shownList and shownType at
 * whichever tab last gained focus; the single adapter always renders shownList. A move takes two
 * clicks and is tracked by pickedPosition: the first click records a row, and the second calls
 * moveCategory. moveCategory reorders the list locally, rewrites that section's sorting rows with
 * positions 0 to n-1, then empties all lists and calls reloadCategoriesForAdapters.
 * filterSectionWiseCategoriesList applies the hidden set and the stored order, while
 * runRecentlyAddedMoviesSeriesWorker only fills a counter text.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortaza.rafalemaxtvtvboxapp.R
import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel
import com.nortaza.rafalemaxtvtvboxapp.model.SortingModelClass
import com.nortaza.rafalemaxtvtvboxapp.repository.CustomNetworkRepositoryClass
import com.nortaza.rafalemaxtvtvboxapp.repository.UserRepository
import com.nortaza.rafalemaxtvtvboxapp.utils.Common
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The categories screen: a tab per section (live, movies, series) over one list. Clicking a
 * category picks it up and clicking another drops it there; the tab's new order is stored in the
 * sorting table and the lists reload.
 */
class DragAndDropActivity : BaseActivity() {
    /**
     * The section lists are filled by the loading helpers and emptied by moveCategory before its
     * reload.
     */
    val liveCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    val movieCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    val seriesCategoryList = ArrayList<LiveStreamCategoryIdDBModel>()
    /**
     * Category ids that filterSectionWiseCategoriesList removes from every section.
     */
    val hiddenCategoriesListTemp = ArrayList<String>()
    /**
     * Aliases one of the three lists rather than copying it, so moveCategory's reorder changes
     * that section list itself.
     */
    private var shownList = liveCategoryList
    private var shownType = "live"
    /**
     * NO_POSITION means no row is picked. showTab resets it so a pick never carries over into
     * another tab's list.
     */
    private var pickedPosition = RecyclerView.NO_POSITION
    private val adapter = CategoriesAdapter()
    private val userRepository by lazy { UserRepository(Common.repo, CustomNetworkRepositoryClass(this), this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drag_and_drop)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_categories)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        loadCategoriesFromDatabase()
        // Tabs switch when they gain focus, not on click, so moving the D-pad across them changes
        // the list shown.
        listOf(R.id.tab_live to "live", R.id.tab_movies to "movie", R.id.tab_series to "series").forEach { (id, type) ->
            findViewById<View>(id).setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showTab(type) }
        }
        findViewById<View>(R.id.tab_live).requestFocus()
    }

    private fun showTab(type: String) {
        val isCustom = Ref.BooleanRef()
        when (type) {
            "live" -> { shownList = liveCategoryList; currentFocusLiveTabCustomCheck(isCustom) }
            "movie" -> { shownList = movieCategoryList; currentFocusMoviesTabCustomCheck(isCustom) }
            else -> { shownList = seriesCategoryList; currentFocusSeriesTabCustomCheck(isCustom) }
        }
        shownType = type
        pickedPosition = RecyclerView.NO_POSITION
        adapter.notifyDataSetChanged()
    }

    private fun moveCategory(from: Int, to: Int) {
        // removeAt followed by add(to) places the item at index to of the shortened list, which is
        // also its final index. Example: [A,B,C,D] moving 0 to 2 gives [B,C,A,D].
        shownList.add(to, shownList.removeAt(from))
        // Captured before the coroutine starts so that a tab change while it runs cannot write
        // these rows under another type.
        val type = shownType
        val sorting = ArrayList<SortingModelClass>()
        shownList.forEachIndexed { i, category ->
            sorting.add(SortingModelClass().apply { categoryId = category.liveStreamCategoryID; streamType = type; position = i })
        }
        lifecycleScope.launch {
            // The type's old rows are emptied first, then the full new order is written, one row
            // per category.
            userRepository.makeEmptySortingTable(false, type)
            userRepository.addSortingCategories(sorting)
            // Every section and the hidden set are emptied, not just the edited section, so the
            // reload starts from empty lists.
            liveCategoryList.clear()
            movieCategoryList.clear()
            seriesCategoryList.clear()
            hiddenCategoriesListTemp.clear()
            reloadCategoriesForAdapters()
            adapter.notifyDataSetChanged()
        }
    }

    /** type: "live", "movies" or "series"; the Uncategorised ids are -2, -3 and -5. */
    fun isUncatCategoryAlreadyExists(type: String): Boolean = when (type) {
        "live" -> liveCategoryList.any { it.liveStreamCategoryID == "-2" }
        "movies" -> movieCategoryList.any { it.liveStreamCategoryID == "-3" }
        else -> seriesCategoryList.any { it.liveStreamCategoryID == "-5" }
    }

    /** Leaves the hidden categories out of each section and puts the rest in the stored order (unsorted ones last). */
    fun filterSectionWiseCategoriesList() {
        // Pairs each list with the type key its sorting rows use. The movie key is "movie",
        // matching shownType.
        listOf(liveCategoryList to "live", movieCategoryList to "movie", seriesCategoryList to "series").forEach { (list, type) ->
            list.removeAll { it.liveStreamCategoryID in hiddenCategoriesListTemp }
            val order = Common.repo.getSortedCategoryIds(type)
            // Ids missing from the stored order get Int.MAX_VALUE and sort after every ordered id.
            // sortBy is stable, so those ids keep their current relative order. Example: order
            // [7,3] and list [3,9,7] give [7,3,9].
            list.sortBy { order.indexOf(it.liveStreamCategoryID).let { i -> if (i < 0) Int.MAX_VALUE else i } }
        }
    }

    /** Shows how many movies and series were last added for the user. */
    fun runRecentlyAddedMoviesSeriesWorker() {
        // Both queries run in the activity's lifecycle scope, and the two counts go into one
        // formatted string, movies first.
        lifecycleScope.launch {
            val userID = Common.getUserID(this@DragAndDropActivity)
            val movies = userRepository.getLastAddedMovies("dragAndDrop", userID)
            val series = userRepository.getLastAddedSeries("dragAndDrop", userID)
            findViewById<TextView>(R.id.tv_recently_added).text = getString(R.string.dnd_recently_added, movies.size, series.size)
        }
    }

    /**
     * Holds no data of its own: it reads shownList for rows and pickedPosition at bind time to
     * colour the picked row.
     */
    private inner class CategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = shownList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            row.setBackgroundResource(R.drawable.bg_button)
            row.isFocusable = true
            row.setPadding(24, 16, 24, 16)
            // An anonymous holder is enough because the row is reached through itemView.
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = shownList[position]
            val row = holder.itemView as TextView
            row.text = getString(R.string.dnd_category_row, category.liveStreamCategoryName, category.liveStreamCounter)
            // The picked row stays in the warning colour until the second click.
            row.setTextColor(ContextCompat.getColor(this@DragAndDropActivity, if (position == pickedPosition) R.color.warning else R.color.white))
            row.setOnClickListener {
                val from = pickedPosition
                if (from == RecyclerView.NO_POSITION) {
                    // bindingAdapterPosition is read at click time rather than using the bound
                    // position, so it stays correct after earlier moves.
                    pickedPosition = holder.bindingAdapterPosition
                    notifyItemChanged(pickedPosition)
                } else {
                    // Cleared before the move so the rebind after reload shows no picked row.
                    // Clicking the picked row again moves it onto itself and still saves the
                    // order.
                    pickedPosition = RecyclerView.NO_POSITION
                    moveCategory(from, holder.bindingAdapterPosition)
                }
            }
        }
    }
}

/*
 * Stand-in for the DpadRecyclerView library, which no registry here serves: a RecyclerView that
 * inflates from XML, runs its smooth scrolls with the interpolator and duration of its h_2, and
 * tells each d_2 when a layout completes. Only what the app calls is here.
 */
package com.rubensousa.dpadrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class DpadRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Told when a layout pass completes. */
    interface d_2 {
        fun onLayoutCompleted(state: RecyclerView.State)
    }

    /** Gives the interpolator and duration of a smooth scroll by dx, dy. */
    interface h_2 {
        fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator
        fun configSmoothScrollByDuration(dx: Int, dy: Int): Int
    }

    private var smoothScrollBehavior: h_2? = null
    private val layoutCompletedListeners = ArrayList<d_2>()

    init {
        layoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                layoutCompletedListeners.toList().forEach { it.onLayoutCompleted(state) }
            }
        }
    }

    fun setSmoothScrollBehavior(behavior: h_2?) {
        smoothScrollBehavior = behavior
    }

    fun addOnLayoutCompletedListener(listener: d_2) {
        layoutCompletedListeners.add(listener)
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {
        val behavior = smoothScrollBehavior ?: return super.smoothScrollBy(dx, dy)
        smoothScrollBy(dx, dy, behavior.configSmoothScrollByInterpolator(dx, dy), behavior.configSmoothScrollByDuration(dx, dy))
    }
}

/*
 * Stand-in for the DpadRecyclerView library, which no registry here serves: a RecyclerView that
 * inflates from XML, runs its smooth scrolls with the interpolator and duration of its
 * SmoothScrollByBehavior, and tells each OnLayoutCompletedListener when a layout completes. Only
 * what the app calls is here.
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
    interface OnLayoutCompletedListener {
        fun onLayoutCompleted(state: RecyclerView.State)
    }

    /** Gives the interpolator and duration of a smooth scroll by dx, dy. */
    interface SmoothScrollByBehavior {
        fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator
        fun configSmoothScrollByDuration(dx: Int, dy: Int): Int
    }

    private var smoothScrollBehavior: SmoothScrollByBehavior? = null
    private val layoutCompletedListeners = ArrayList<OnLayoutCompletedListener>()

    init {
        layoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                layoutCompletedListeners.toList().forEach { it.onLayoutCompleted(state) }
            }
        }
    }

    fun setSmoothScrollBehavior(behavior: SmoothScrollByBehavior?) {
        smoothScrollBehavior = behavior
    }

    fun addOnLayoutCompletedListener(listener: OnLayoutCompletedListener) {
        layoutCompletedListeners.add(listener)
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {
        val behavior = smoothScrollBehavior ?: return super.smoothScrollBy(dx, dy)
        smoothScrollBy(dx, dy, behavior.configSmoothScrollByInterpolator(dx, dy), behavior.configSmoothScrollByDuration(dx, dy))
    }
}

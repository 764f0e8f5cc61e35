/*
 * Gives every DpadRecyclerView smooth scroll the injected linear interpolator and one fixed
 * duration, whatever its dx and dy.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class CategoriesSmoothScrollConfig(private val linearInterpolator: LinearInterpolator) :
    DpadRecyclerView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator {
        return linearInterpolator
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        // The duration ignores distance, so a 300-pixel scroll moves twice as fast as a 150-pixel
        // one.
        return 150
    }
}

package com.nortaza.rafalemaxtvtvboxapp.activity

import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

/**
 * Ignores the layout state it is given, so attaching it changes no behaviour.
 */
class CategoriesLayoutCompletedListener : DpadRecyclerView.OnLayoutCompletedListener {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        // Nothing to do once the layout is complete.
    }
}

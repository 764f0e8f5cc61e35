package com.nortaza.rafalemaxtvtvboxapp.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment

class EpgFragment : Fragment() {
    var programGuideGrid: View? = null

    companion object {
        fun newInstance(categoryId: String?, categoryName: String?): EpgFragment {
            val fragment = EpgFragment()
            fragment.arguments = Bundle().apply {
                putString("categoryId", categoryId)
                putString("categoryName", categoryName)
            }
            return fragment
        }
    }

    fun checkSidebarIsOpen(): Boolean = false

    fun hideOptionsSidebar(shouldFocusTopBar: Boolean) {
    }

    fun shouldResetFocusToTop(): Boolean = false

    fun resetFocusToTop() {
    }

    fun autoScrollToBestProgramme() {
    }

    fun checkLoaderisVisible(): Boolean = false

    fun isPlayerInFullScreen(): Boolean = false

    fun getCurrentlySelectedEPGDaysFilterIndex(): Int = 0

    fun setCurrentlySelectedEPGDaysFilterIndex(index: Int) {
    }

    fun getCurrentlySelectedEPGTimeOfDayFilterIndex(): Int = 0

    fun setCurrentlySelectedEPGTimeOfDayFilterIndex(index: Int) {
    }

    fun getProgramGuideSelectedDate(): String = ""

    fun getProgramGuideSelectedTimeOfDay(): String = ""

    fun userChangedCategory(categoryId: String?, categoryName: String?, isFromSidebar: Boolean) {
    }

    fun showShadowBehindDialog() {
    }

    fun hideShadowBehindDialog() {
    }

    fun onBackPress() {
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = false

    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean = false

    fun showEPGDaysDialog() {
    }

    fun showEPGTimeOfDayDialog() {
    }
}

/*
 * Closes the dialog when Back is pressed and passes every other key to the dialog's default
 * handling.
 */
package com.nortaza.rafalemaxtvtvboxapp.activity

import android.content.DialogInterface
import android.view.KeyEvent

class MaxConnectionsKeyListener: DialogInterface.OnKeyListener  {

    override fun onKey(dialog: DialogInterface?, keycode: Int, event: KeyEvent?): Boolean {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            dialog?.dismiss()
            // With a null dialog nothing is dismissed, yet Back is still consumed.
            return true
        }
        return false
    }
}

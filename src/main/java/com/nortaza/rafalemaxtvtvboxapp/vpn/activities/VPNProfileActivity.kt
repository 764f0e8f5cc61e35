/*
 * Inflates the VPN profile layout through view binding and offers two calls that show or hide its
 * dialog shadow view. Both calls do nothing if they run before onCreate has set the binding.
 */
package com.nortaza.rafalemaxtvtvboxapp.vpn.activities

import android.os.Bundle
import android.view.View
import com.nortaza.rafalemaxtvtvboxapp.activity.BaseActivity
import com.nortaza.rafalemaxtvtvboxapp.databinding.ActivityVpnProfileBinding

class VPNProfileActivity : BaseActivity() {
    private var binding: ActivityVpnProfileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVpnProfileBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    fun showShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.VISIBLE
    }

    fun hideShadowBehindDialog() {
        binding?.viewDialogShadow?.visibility = View.GONE
    }
}

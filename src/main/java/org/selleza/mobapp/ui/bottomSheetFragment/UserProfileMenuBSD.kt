/*
 * Shows a profile menu as a bottom sheet, where each row forwards its tap to a callback passed in
 * through the constructor. When isActiveUser is false, no listener is attached and the rows keep
 * the visibility set by the layout. When it is true, each of the five rows runs its callback if
 * one was given and then closes the sheet. The settings and logout rows are also made visible.
 */
package org.selleza.mobapp.ui.bottomSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.selleza.mobapp.R

/**
 * All parameters have defaults, so a sheet built with no arguments has no callbacks and is treated
 * as an inactive user.
 */
class UserProfileMenuBSD(
    private val isLeader: Boolean = false,
    private val isActiveUser: Boolean = false,
    private val openUserToursAct: IDoAction? = null,
    private val openWalletAct: IDoAction? = null,
    private val openEditProfile: IDoAction? = null,
    private val requestLeader: IDoAction? = null,
    private val logout: IDoAction? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rebuilt by the framework after a recreation, the sheet no longer has what it was made
        // with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.bs_dlg_user_profile_menu, container, false)

        val itemTours = view.findViewById(R.id.item_tours) as LinearLayout
        val itemWallet = view.findViewById(R.id.item_wallet) as LinearLayout
        val itemSettings = view.findViewById(R.id.item_settings) as LinearLayout
        val itemLogout = view.findViewById(R.id.item_logout) as LinearLayout
        val itemBeLeader = view.findViewById(R.id.request_leader) as LinearLayout

        // Only an active user gets click handling. For anyone else, taps on these rows do nothing.
        if(isActiveUser){
            itemTours.setOnClickListener {
                // A null callback is skipped by the safe call, but the sheet still closes.
                openUserToursAct?.action()
                dismiss()
            }
            itemWallet.setOnClickListener {
                openWalletAct?.action()
                dismiss()
            }
            itemSettings.setOnClickListener {
                openEditProfile?.action()
                dismiss()
            }
            itemBeLeader.setOnClickListener {
                requestLeader?.action()
                dismiss()
            }
            itemLogout.setOnClickListener {
                logout?.action()
                dismiss()
            }

            // These two rows are the only ones whose visibility this code sets. The tours, wallet
            // and leader rows keep the layout's setting.
            itemSettings.visibility = View.VISIBLE
            itemLogout.visibility = View.VISIBLE


        }

        return view
    }

}

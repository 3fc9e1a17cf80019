/*
 * Shows a profile menu of four rows, each wired to one of the callbacks passed in at construction.
 * A tap runs that callback if it is non-null and then dismisses the sheet, so a null callback
 * makes its row only close the menu. The host supplies all the behaviour, and the sheet keeps no
 * state of its own.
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
 * The callbacks come in the order tours, wallet, profile edit, logout, and the item_settings row
 * runs openEditProfile.
 */
class UserProfileMenuBottomSheetDialog(private val openUserToursAct: IDoAction?,
                                       private val openWalletAct: IDoAction?,
                                       private val openEditProfile: IDoAction?,
                                       private val logout: IDoAction?): BottomSheetDialogFragment() {


    /** Inflates the custom bottom sheet dialog layout*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.bs_dlg_user_profile_menu, container, false)
        val itemTours= v.findViewById<LinearLayout>(R.id.item_tours)
        val itemWallet= v.findViewById<LinearLayout>(R.id.item_wallet)
        val itemSettings= v.findViewById<LinearLayout>(R.id.item_settings)
        val itemLogout= v.findViewById<LinearLayout>(R.id.item_logout)

        itemTours.setOnClickListener {
            openUserToursAct?.action()
            this.dismiss()
        }

        itemWallet.setOnClickListener {
            openWalletAct?.action()
            this.dismiss()

        }

        itemSettings.setOnClickListener {
            openEditProfile?.action()
            this.dismiss()

        }
        itemLogout.setOnClickListener {
            logout?.action()
            this.dismiss()

        }



        return v
    }




}

/*
 * Shows a bottom sheet whose image view loads a fixed remote illustration with Glide, displaying a
 * local placeholder drawable until the image arrives.
 */
package org.selleza.mobapp.ui.bottomSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.selleza.mobapp.R

class InviteBtmSheetDlg : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.bs_dlg_invite, container, false)

        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is paused or
        // cleared along with the fragment.
        Glide.with(this).load(INVITE_ILLUST)
            .placeholder(R.drawable.picturebacksm)
            .into(v.findViewById<ImageView>(R.id.illust))

        return v
    }

    companion object {
        const val INVITE_ILLUST : String = "http://www.tourguide.example/assets/images/refer-friends.png"
    }
}

/*
 * Shows a bottom sheet that invites the user to refer friends, with an illustration loaded from a
 * fixed remote address.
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

class BsdInviteFriends : BottomSheetDialogFragment() {

    companion object{
        const val INVITE_ILLUST = "http://app-assets.example/assets/images/refer-friends.png"
    }
    /**
     * Inflates the layout and starts a Glide image load tied to this fragment's lifecycle. The
     * placeholder shows until the image arrives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //get the view
        val view = inflater.inflate(R.layout.bs_dlg_invite, container, false)


        //show illust
        Glide.with(this)
            .load(INVITE_ILLUST)
            .placeholder(R.drawable.picturebacksm)
            .into(view.findViewById<ImageView>(R.id.illust))

        return view
    }

}

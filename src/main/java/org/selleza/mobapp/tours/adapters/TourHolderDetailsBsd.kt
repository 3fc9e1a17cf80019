/*
 * Shows a tour holder's card in an expanded bottom sheet: name, phone numbers, an optional website
 * and a round profile photo. Every value comes in through constructor parameters. Each tap leads
 * out of the sheet: the card opens the user's profile, the message icon opens a chat after any
 * needed login, and the close icon dismisses the sheet.
 */
package org.selleza.mobapp.tours.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.selleza.mobapp.R
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.ui.messaging.ActUserChat
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.utils.IConst

/**
 * Since every parameter has a default, a no-argument constructor also exists, and an instance
 * built that way has id -1 and empty text.
 */
class TourHolderDetailsBsd(private val userDBId: Int = -1, private val website: String = "", private val tels: String = "",
                           private val userPhoto: String = "", private val userName: String = "") : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Rebuilt by the framework after a recreation, the sheet no longer has what it was made
        // with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.bs_dlg_tour_holder, container, false)

        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog
            val bottomSheetBehavior = bottomSheetDialog.behavior
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        view.findViewById<TextView>(R.id.userName).text = userName

        // The website section is made visible only for a non-blank website; otherwise it keeps the
        // visibility set in the layout.
        if (!website.isBlank()) {
            view.findViewById<TextView>(R.id.website).text = website
            view.findViewById<View>(R.id.website_section).visibility = View.VISIBLE
        }

        view.findViewById<TextView>(R.id.tels).text = tels

        // The stored photo name is appended to the profile directory. The placeholder shows until
        // Glide loads the image, which then fades in over 300 ms and is cropped to a circle.
        val path = IConst.USER_PROFILE_DIRECTORY + userPhoto
        Glide.with(view.context)
            .load(path)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .circleCrop()
            .placeholder(R.drawable.picturebacksm)
            .into(view.findViewById<ImageView>(R.id.userPhoto))

        view.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            this.dismiss()

        }

        view.findViewById<RelativeLayout>(R.id.user).setOnClickListener{
            UserProfileAct.openProfile(view.context, userDBId)
        }

        view.findViewById<ImageView>(R.id.message_ic).setOnClickListener {
            // When the login helper returns true, the chat is not opened on this tap.
            if (ActLogin.doLoginIfNeeded(view.context))
                return@setOnClickListener
            ActUserChat.openUserChat(view.context, userDBId, userName)
        }
        return view
    }
}

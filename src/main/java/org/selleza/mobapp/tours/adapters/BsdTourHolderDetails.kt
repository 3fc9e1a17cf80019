/*
 * Bottom sheet with a tour holder's contact card: name, website when present, phone numbers and a
 * round profile photo. Every value comes in through the constructor instead of fragment arguments,
 * so a sheet the framework rebuilds has none of them and dismisses itself. Tapping the user opens
 * their profile. Tapping the message icon opens a chat after a login check.
 */
package org.selleza.mobapp.tours.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
 * Every parameter has a default, so the class also has the no-argument constructor the framework
 * calls when recreating the fragment.
 */
class BsdTourHolderDetails(
    private val userDBId: Int = -1,
    private val website: String = "",
    private val tels: String = "",
    private val userPhoto: String = "",
    private val userName: String = ""
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rebuilt by the framework after a recreation, the sheet no longer has what it was made
        // with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.bs_dlg_tour_holder, container, false)

        //expand bottom sheet
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED


        view.findViewById<TextView>(R.id.userName).text = userName

        // The website section is touched only for a non-blank website. Otherwise its visibility
        // stays as the layout sets it.
        if (website.isNotBlank()) {
            view.findViewById<TextView>(R.id.website).text = website
            view.findViewById<LinearLayout>(R.id.website_section).visibility = View.VISIBLE
        }

        view.findViewById<TextView>(R.id.tels).text = tels

        // The photo URL is the profile directory constant with the file name appended. Glide shows
        // the placeholder until loading ends, then cross-fades over 300 ms into a circle-cropped
        // image.
        val url = IConst.USER_PROFILE_DIRECTORY + userPhoto
        Glide.with(view.context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .circleCrop()
            .placeholder(R.drawable.picturebacksm)
            .into(view.findViewById<ImageView>(R.id.userPhoto))


        //close
        view.findViewById<ImageView>(R.id.close_btn).setOnClickListener { dismiss() }

        //go to user
        view.findViewById<RelativeLayout>(R.id.user).setOnClickListener {
            UserProfileAct.openProfile(view.context, userDBId)
        }

        //send to message
        view.findViewById<ImageView>(R.id.message_ic).setOnClickListener {
            // A true result returns without opening the chat. Only false goes on to the chat with
            // this user.
            if (ActLogin.doLoginIfNeeded(view.context))
                return@setOnClickListener
            ActUserChat.openUserChat(view.context, userDBId, userName)
        }


        return view
    }


}

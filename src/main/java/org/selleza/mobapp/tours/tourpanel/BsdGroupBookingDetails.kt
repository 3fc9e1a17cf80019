/*
 * Shows a bottom sheet with one booking's customer contact details, confirmation status and
 * passenger list, all taken from a BookingsPassengersDetailsResponse. The response and a Context
 * reach the sheet through the secondary constructor. onCreateView then fills the header, reveals
 * the email and mobile rows only when they have text, binds passengers to a RecyclerView, wires
 * the chat and copy buttons, and swaps the loading view for the scrolling content. The status
 * label is filled by displayBookingStatusForTourHolder.
 */
package org.selleza.mobapp.tours.tourpanel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.selleza.mobapp.R
import org.selleza.mobapp.network.BookingsPassengersDetailsResponse
import org.selleza.mobapp.tours.adapters.PassengersInfoRvAdapter
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.messaging.ActUserChat
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class BsdGroupBookingDetails() : BottomSheetDialogFragment() {
    /**
     * Set only by the secondary constructor; reading it after the no-argument constructor alone
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bookingDetails: BookingsPassengersDetailsResponse
    private lateinit var ctx: Context

    constructor(bookingDetails: BookingsPassengersDetailsResponse, ctx: Context) : this() {
        this.bookingDetails = bookingDetails
        this.ctx = ctx
    }

    /**
     * Passed to the passenger adapter, which takes a listener; taps on passenger rows do nothing
     * here.
     */
    private val itemClicks = object : IClickableList {
        override fun onItemClick(pos: Int) {}
    }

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

        val view = inflater.inflate(R.layout.bsd_booking_details, container, false)

        // The cast yields null if the dialog is not a BottomSheetDialog, and the state is then
        // left unchanged; otherwise the sheet opens fully expanded.
        val bsd = dialog as? BottomSheetDialog
        bsd?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        val loading = view.findViewById<LinearLayout>(R.id.loading)
        loading.visibility = View.VISIBLE

        val booking = bookingDetails.booking
        val passengers = bookingDetails.passengers
        val userContactInfo = bookingDetails.userContactInfo

        // user info
        view.findViewById<TextView>(R.id.userName).text = userContactInfo.userName
        // The visible text is the fixed label followed by the numeric booking id.
        view.findViewById<TextView>(R.id.bookingId).text = "کد رزرو: ${booking.bookingId}"
        displayBookingStatusForTourHolder(
            ctx = this@BsdGroupBookingDetails.ctx,
            bookingConfirmed_val = booking.bookingConfirmed,
            view.findViewById<TextView>(R.id.bookingConfirmationStatus)
        )

        // The email row is made visible only when the email is neither null nor blank; otherwise
        // it keeps whatever visibility the layout gives it.
        if (!userContactInfo.userEmail.isNullOrBlank()) {
            view.findViewById<TextView>(R.id.userEmail).text = userContactInfo.userEmail
            view.findViewById<RelativeLayout>(R.id.emailSection).visibility = View.VISIBLE
        }

        if (!userContactInfo.userMobile.isNullOrBlank()) {
            view.findViewById<TextView>(R.id.userMobile).text = userContactInfo.userMobile
            view.findViewById<RelativeLayout>(R.id.mobileSection).visibility = View.VISIBLE
        }


        // passengers
        val adapter = PassengersInfoRvAdapter(passengers, false, itemClicks)
        view.findViewById<RecyclerView>(R.id.passengers_rv).apply {
            layoutManager = LinearLayoutManager(this@BsdGroupBookingDetails.ctx)
            this.adapter = adapter
        }

        view.findViewById<ImageView>(R.id.message_user).setOnClickListener {
            // When doLoginIfNeeded returns true, the click ends here and no chat opens.
            if (ActLogin.doLoginIfNeeded(view.context)) {
                return@setOnClickListener
            }
            // The chat is opened for the booking's user id, labelled with the contact's name.
            ActUserChat.openUserChat(view.context, booking.fk_userDBId, userContactInfo.userName)
        }

        view.findViewById<TextView>(R.id.copy_mobile).setOnClickListener {
            // Copies the mobile value as it stands, even when that row was not revealed.
            Tools.setClipboard(this@BsdGroupBookingDetails.ctx, userContactInfo.userMobile)
        }

        view.findViewById<TextView>(R.id.copy_email).setOnClickListener {
            Tools.setClipboard(this@BsdGroupBookingDetails.ctx, userContactInfo.userEmail)
        }

        // user photo
        Glide.with(this).load(IConst.USER_PROFILE_DIRECTORY + userContactInfo.userPhoto)
            .circleCrop()
            .placeholder(R.drawable.picturebacksm)
            .into(view.findViewById<ImageView>(R.id.userPhoto))


        // show content
        loading.visibility = View.GONE
        view.findViewById<ScrollView>(R.id.bsd_content).visibility = View.VISIBLE
        return view
    }

    /**
     * display booking status for tour holder
     */
    fun displayBookingStatusForTourHolder(ctx: Context, bookingConfirmed_val: Int, status: TextView) {
        // Only 0 and 1 are handled; any other value, such as 2, leaves the text and background as
        // the layout set them.
        when (bookingConfirmed_val) {
            0 -> {
                status.text = "رزرو کامل نشده"
                // 0 gets the gold background and 1 the primary colour, so the two states differ in
                // both text and colour.
                status.setBackgroundColor(ctx.resources.getColor(R.color.gold_mid))
            }

            1 -> {
                status.text = "رزرو کامل شده"
                status.setBackgroundColor(ctx.resources.getColor(R.color.primary))
            }
        }
    }
}

/*
 * Shows one gift order in a bottom sheet that opens fully expanded. The order is handed in through
 * the secondary constructor and read only in onCreateView, which fills the text fields, picks the
 * status text and colours, starts a Glide image load and then swaps the loading view for the
 * content. The no-argument constructor leaves the order unset, so a sheet restored from saved
 * state must close before touching it.
 */
package org.selleza.mobapp.ui.gifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.selleza.mobapp.R
import org.selleza.mobapp.network.GiftOrder
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.dateUtil.DateFactory

class OrderDetailsBottomSheetDialog(): BottomSheetDialogFragment() {
    /**
     * Set only by the secondary constructor; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var order: GiftOrder

    constructor(order: GiftOrder) : this() {
        this.order = order
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Rebuilt by the framework after a recreation, the sheet no longer has what it was made
        // with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val v = inflater.inflate(R.layout.bs_dlg_gift_order, container, false)

        // The as? cast gives null when the dialog is null or not a BottomSheetDialog, and the
        // sheet then keeps its default state instead of failing.
        val dialog = dialog
        val bottomSheet = dialog as? BottomSheetDialog
        if (bottomSheet != null) {
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        v.findViewById<TextView>(R.id.description).text  = order.description
        // A blank description, such as "" or "  ", is replaced with "-" so the field never shows
        // empty.
        if(order.description.isBlank()){
            v.findViewById<TextView>(R.id.description).text  ="-"
        }
        v.findViewById<TextView>(R.id.productName).text  = order.productName
        v.findViewById<TextView>(R.id.buyId).text  = "# "+order.buyId
        // The order's date goes through DateFactory.greDateToPersian with the current context, and
        // the toAlphaForm text of the result is shown.
        val mng = DateFactory.greDateToPersian(context, order.theDate )
        v.findViewById<TextView>(R.id.theDate).text  =    mng.toAlphaForm()
        // For 150 points this shows "150 " followed by the point string resource.
        v.findViewById<TextView>(R.id.points).text  = order.points.toString()+" "+getString(R.string.point)
        // Status 0, 1 and 2 each set their own label, text colour and card background; any other
        // value leaves the layout's defaults.
        when(order.status){
            0-> {
                v.findViewById<TextView>(R.id.status_text).text = getString(R.string.order_placed_txt)
                v.findViewById<TextView>(R.id.status_text).setTextColor(resources.getColor(R.color.gold_dark))
                v.findViewById<CardView>(R.id.status).setCardBackgroundColor(resources.getColor(R.color.gold_light))
            }
            1-> {
                v.findViewById<TextView>(R.id.status_text).text = getString(R.string.order_under_process_txt)
                v.findViewById<TextView>(R.id.status_text).setTextColor(resources.getColor(R.color.purple_dark))
                v.findViewById<CardView>(R.id.status).setCardBackgroundColor(resources.getColor(R.color.purple_light))
            }
            2-> {
                v.findViewById<TextView>(R.id.status_text).text = getString(R.string.order_sent_txt)
                v.findViewById<TextView>(R.id.status_text).setTextColor(resources.getColor(R.color.primaryDark))
                v.findViewById<CardView>(R.id.status).setCardBackgroundColor(resources.getColor(R.color.primary_light))
            }
        }
        // The image URL is IConst.GIFT_IMAGES_DIR joined directly to picPath, with a placeholder
        // shown until a 300 ms cross-fade. Glide.with(this) ties the load to this fragment's
        // lifecycle.
        Glide.with(this)
            .load(IConst.GIFT_IMAGES_DIR+ order.picPath)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .placeholder(R.drawable.picturebacksm)
            .into(v.findViewById<ImageView>(R.id.picPath)
            )

        v.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            this.dismiss()
        }

        // The content is revealed only after every field above has been filled.
        v.findViewById<LinearLayout>(R.id.loading).visibility= View.GONE
        v.findViewById<ScrollView>(R.id.content_sv).visibility= View.VISIBLE

        return v
    }

}

/*
 * Bottom sheet that shows one GiftOrder: its description, product name, buy id, date, points, a
 * colored status badge and the gift picture. The order is passed through the secondary constructor
 * and kept only in a field. Because of that, onCreateView fills the views only on a first
 * creation, and after a restore the sheet closes itself. Once every view is filled, the loading
 * section is hidden and the scroll view with the content is shown.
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

class BsdOrderDetails() : BottomSheetDialogFragment() {
    /**
     * Set only by the secondary constructor; onCreateView reads it only on a first creation, never
     * after a restore.
     */
    private lateinit var order: GiftOrder

    constructor(order: GiftOrder) : this() {
        this.order = order
    }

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
        val view = inflater.inflate(R.layout.bs_dlg_gift_order, container, false)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        view.findViewById<TextView>(R.id.description).text =  order.description
        // A blank description, whether empty or only spaces, is replaced by a dash so the field
        // never looks empty.
        if (order.description.isBlank())
            view.findViewById<TextView>(R.id.description).text =  "-"

        view.findViewById<TextView>(R.id.productName).text =  order.productName
        view.findViewById<TextView>(R.id.buyId).text =  "# " + order.buyId

        val mng = DateFactory.greDateToPersian(context, order.theDate)
        view.findViewById<TextView>(R.id.theDate).text =  mng.toAlphaForm()

        // Example: 250 points shows as "250" followed by a space and the point string resource.
        view.findViewById<TextView>(R.id.points).text =  "${order.points}" + " " +  getString(R.string.point)

        // Statuses 0, 1 and 2 each set a text plus a matching text and card color; any other value
        // leaves the badge as the layout defines it.
        when(order.status) {
            0 -> {
                view.findViewById<TextView>(R.id.status_text).text =  getString(R.string.order_placed_txt)
                view.findViewById<TextView>(R.id.status_text).setTextColor(resources.getColor(R.color.gold_dark))
                view.findViewById<CardView>(R.id.status).setCardBackgroundColor(resources.getColor(R.color.gold_light))
            }
            1 -> {
                view.findViewById<TextView>(R.id.status_text).text =  getString(R.string.order_under_process_txt)
                view.findViewById<TextView>(R.id.status_text).setTextColor(resources.getColor(R.color.purple_dark))
                view.findViewById<CardView>(R.id.status).setCardBackgroundColor(resources.getColor(R.color.purple_light))
            }
            2 -> {
                view.findViewById<TextView>(R.id.status_text).text =  getString(R.string.order_sent_txt)
                view.findViewById<TextView>(R.id.status_text).setTextColor(resources.getColor(R.color.primaryDark))
                view.findViewById<CardView>(R.id.status).setCardBackgroundColor(resources.getColor(R.color.primary_light))
            }
        }

        // Glide is bound to this fragment so the load stops with it; the URL is GIFT_IMAGES_DIR
        // plus the order's picPath, with a placeholder until the image arrives and a 300 ms
        // cross-fade.
        Glide.with(this)
            .load(IConst.GIFT_IMAGES_DIR + order.picPath)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .placeholder( R.drawable.picturebacksm)
            .into(view.findViewById<ImageView>(R.id.picPath))

        view.findViewById<ImageView>(R.id.close_btn).setOnClickListener { dismiss() }
        // Hidden only at the end, after every field is filled.
        view.findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
        view.findViewById<ScrollView>(R.id.content_sv).visibility = View.VISIBLE
        return view
    }


}

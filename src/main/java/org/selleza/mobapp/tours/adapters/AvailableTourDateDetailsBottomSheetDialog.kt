/*
 * Shows one tour date in an expanded bottom sheet: its start and end in the Persian calendar with
 * times, the seats left, and the price after discount, plus the original price and discount
 * percent when there is a discount. The date and the reserve callback come in through the
 * secondary constructor and are read only in onCreateView, after the recreation check has passed.
 * Tapping reserve hands control to the callback, and the close icon dismisses the sheet.
 */
package org.selleza.mobapp.tours.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import java.text.DecimalFormat
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.ui.bottomSheetFragment.IDoAction
import org.selleza.mobapp.utils.dateUtil.DateFactory

class AvailableTourDateDetailsBottomSheetDialog() : BottomSheetDialogFragment() {
    /**
     * Set only by the secondary constructor, so a sheet made with the no-argument constructor has
     * no date, and reading it then would throw.
     */
    private lateinit var date: TourHoldingDate
    private var reserveTourDate: IDoAction? = null

    constructor(date: TourHoldingDate, reserveTourDate: IDoAction?) : this() {
        this.date = date
        this.reserveTourDate = reserveTourDate
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Rebuilt by the framework after a recreation, the sheet no longer has what it was made
        // with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.bs_dlg_tour_date, container, false)

        val dialog = dialog
        // By onCreateView the fragment's dialog already exists, so its behavior can be forced to
        // open fully instead of stopping at the peek height.
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog
            val bottomSheetBehavior = bottomSheetDialog.behavior
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        val startDate = DateFactory.greDateToPersian(context, date.startDateTime)
        val endDate = DateFactory.greDateToPersian(context, date.endDateTime)
        // Minutes are padded and hours are not, so 9 hours 5 minutes reads as 9:05.
        view.findViewById<TextView>(R.id.startDateTime).text = "${startDate.toAlphaForm()} ${date.startDateTime.hours}:${date.startDateTime.minutes.toString().padStart(2, '0')}"
        view.findViewById<TextView>(R.id.endDateTime).text = "${endDate.toAlphaForm()} ${date.endDateTime.hours}:${date.endDateTime.minutes.toString().padStart(2, '0')}"
        view.findViewById<TextView>(R.id.remainingCapacity).text = "${date.tourCapacity - date.reservedCount} نفر جا داریم!"
        // Discount is an amount, not a rate: a price of 200000 with a discount of 50000 gives 25
        // here and a diff of 150000 below.
        val percent = Math.round(date.discount * 100 / date.price)
        val diff = date.price.toInt() - date.discount.toInt()
        view.findViewById<TextView>(R.id.diff).text = "$diff" + " ت"
        val formatter = DecimalFormat("#,###.##")
        // The grouping pattern turns 150000 into 150,000 before the currency word is added.
        view.findViewById<TextView>(R.id.diff).text = formatter.format(diff) + " تومان"

        // With no discount the final figure equals the price, so the percent badge and the
        // separate original price are hidden.
        if (date.discount == 0.0) {
            view.findViewById<CardView>(R.id.percentCard).visibility = View.GONE
            view.findViewById<TextView>(R.id.price).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.percent).text = "$percent" + " % تخفیف"
            view.findViewById<TextView>(R.id.price).text = formatter.format(date.price.toInt())
            view.findViewById<CardView>(R.id.percentCard).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.price).visibility = View.VISIBLE
        }

        // The sheet stays open after the callback runs, and with a null callback the button does
        // nothing.
        view.findViewById<MaterialButton>(R.id.reserve_btn).setOnClickListener{
            reserveTourDate?.action()
        }
        view.findViewById<ImageView>(R.id.close_btn).setOnClickListener {
           this.dismiss()
        }

        // All the data is already in hand, so the loading block is swapped for the content at
        // once.
        view.findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
        view.findViewById<ScrollView>(R.id.content_sv).visibility = View.VISIBLE

        return view
    }
}

/*
 * Shows a tour's holding dates in a RecyclerView, one row per date entry, with its capacity, price
 * and discount and buttons to edit or delete it. onBindViewHolder uses ActAddTour.isOneDayTour on
 * the entry's tour type to pick a layout. One-day tours use a single line with the date and start
 * and end times, and other tours get separate start and end date fields. The price area shows the
 * amount after discount and, only when the discount is nonzero, the original price and discount
 * percentage. Edit and delete taps go to two IClickableList callbacks by position, and changeData
 * swaps the whole list.
 */
package org.selleza.mobapp.tours.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.tours.addtour.ActAddTour
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.utils.Tools

class TourHoldingDatesRvAdapter(var dates: List<TourHoldingDate>, val clickableDelete: IClickableList, val clickableEdit: IClickableList) : RecyclerView.Adapter<TourHoldingDatesRvAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_tour_holding_date, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rt = dates[position]
        val context: Context = holder.itemView.context

        //One day date
        val isOneDayTour = ActAddTour.isOneDayTour(rt.tourType)
        // Both containers get an explicit visibility in each branch, because a recycled row may
        // still show the other layout from its previous binding.
        if (isOneDayTour) {
            // The label carries a one-based index, so position 0 is labelled with 1.
            holder.dateIndex.text = context.getString(R.string.tour_date_lbl_one_day) + ' ' + (position + 1)
            // Builds one line from the date without time, followed by the start and end times of
            // that same entry.
            holder.singleDate.text = (Tools.formatDateTime(rt.startDateTime, false, context)
                    + "، از ساعت " + Tools.formatTime(rt.startDateTime) + " تا "
                    + Tools.formatTime(rt.endDateTime))
            holder.startEndDates_contain.visibility = View.GONE
            holder.singleDate_contain.visibility = View.VISIBLE

            //Multi day date
        } else {
            holder.dateIndex.text = context.getString(R.string.tour_activity_period) + ' ' + (position + 1)
            // The multi-day branch passes true to formatDateTime for both ends, unlike the one-day
            // line, which passes false.
            holder.startDate.text = (Tools.formatDateTime(rt.startDateTime, true, context))
            holder.endDate.text = (Tools.formatDateTime(rt.endDateTime, true, context))
            holder.startEndDates_contain.visibility = View.VISIBLE
            holder.singleDate_contain.visibility = View.GONE
        }
        // The discount is shown as the raw Double text, so 50000 appears as "50000.0".
        holder.discount.setText(rt.discount.toString())
        holder.tourCapacity.setText(rt.tourCapacity.toString())

        // The percentage is discount over price, times 100, rounded: a discount of 50000 on a
        // price of 200000 gives 25.
        val precentNum = Math.round(rt.discount * 100 / rt.price)
        // Both values are truncated to Int before subtracting, so a price of 200000 with a
        // discount of 50000 gives 150000.
        val priceWithoutDiscount = rt.price.toInt() - rt.discount.toInt()
        holder.diff.setText("$priceWithoutDiscount ت")
        // Shows the discounted amount through Tools.addSlashes, followed by the localized currency
        // label.
        holder.diff.text = Tools.addSlashes(priceWithoutDiscount) + ' ' + context.getString(R.string.currency)
        // With an exact zero discount, the percentage and original price are hidden and only the
        // discounted amount, equal here to the price, stays visible.
        if (rt.discount == 0.0) {
            holder.precent.setVisibility(View.GONE)
            holder.price.setVisibility(View.GONE)
        } else {
            holder.precent.setText("$precentNum %")
            holder.price.setText(Tools.addSlashes(rt.price.toInt()))
            holder.precent.setVisibility(View.VISIBLE)
            holder.price.setVisibility(View.VISIBLE)
        }
        // Both listeners capture the bind-time position and hand it to the edit and delete
        // callbacks.
        holder.edit_date.setOnClickListener { v: View? -> clickableEdit.onItemClick(position) }
        holder.delete_date.setOnClickListener { v: View? -> clickableDelete.onItemClick(position) }
    }

    /**
     * Replaces the list and redraws all rows with a full data-set change.
     */
    fun changeData(dates: List<TourHoldingDate>) {
        this.dates = dates
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return dates.size
    }

    /**
     * Looks up each row's views once; the precent field is bound to the view with id percent.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateIndex: TextView
        val startDate: TextView
        val endDate: TextView
        val singleDate: TextView
        val price: TextView
        val discount: TextView
        val tourCapacity: TextView
        val precent: TextView
        val diff: TextView
        val delete_date: ImageView
        val edit_date: ImageView
        val startEndDates_contain: LinearLayout
        val singleDate_contain: LinearLayout

        init {
            dateIndex = itemView.findViewById(R.id.dateIndex)
            startDate = itemView.findViewById(R.id.startDate)
            endDate = itemView.findViewById(R.id.endDate)
            singleDate = itemView.findViewById(R.id.singleDate)
            price = itemView.findViewById(R.id.price)
            discount = itemView.findViewById(R.id.discount)
            tourCapacity = itemView.findViewById(R.id.tourCapacity)
            precent = itemView.findViewById(R.id.percent)
            diff = itemView.findViewById(R.id.diff)
            delete_date = itemView.findViewById(R.id.delete_date)
            edit_date = itemView.findViewById(R.id.edit_date)
            startEndDates_contain = itemView.findViewById(R.id.startEndDates_contain)
            singleDate_contain = itemView.findViewById(R.id.singleDate_contain)
        }
    }
}

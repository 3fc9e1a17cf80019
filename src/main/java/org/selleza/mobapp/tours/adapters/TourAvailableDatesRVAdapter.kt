/*
 * Renders each TourHoldingDate as a card with its dates, price, discount and free seats, and
 * forwards taps to an IClickableList by row position. The discount and capacity checks toggle
 * views between visible and gone, and every bind sets both branches so recycled rows stay
 * consistent.
 */
package org.selleza.mobapp.tours.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.tours.addtour.ActAddTour
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.utils.Tools

class TourAvailableDatesRVAdapter(
    var dates: List<TourHoldingDate>,
    private val clickableList: IClickableList
) : RecyclerView.Adapter<TourAvailableDatesRVAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_tour_available_date, parent, false)
        return ViewHolder(v)
    }

    fun changeData(dates: List<TourHoldingDate>){
        this.dates = dates
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dates[position]
        val tcontext = holder.itemView.context
        // free seats left on this date
        val remaining = data.tourCapacity - data.reservedCount
        // The discount is expressed as a whole percentage of the full price, e.g. price 200000 and
        // discount 50000 give 50000*100/200000 = 25, shown as "25 %".
        val percent = java.lang.Math.round(data.discount * 100 / data.price)
        // For a one-day tour, start gets the date plus the start time and end gets only the end
        // time; other tour types show full date-times in both.
        if (ActAddTour.isOneDayTour(data.tourType)) {
            val startTxt = Tools.formatPersianDate(data.startDateTime, tcontext)
            val timeStartTxt = Tools.formatTime(data.startDateTime)
            val timeEndTxt = Tools.formatTime(data.endDateTime)
            holder.start?.text = "$startTxt، ساعت $timeStartTxt"
            holder.end?.text = timeEndTxt
            // Labels number rows from 1 by adding one to the adapter position.
            holder.date_label?.text = tcontext.getString(R.string.tour_date_lbl_one_day) + " ${position + 1}"

        } else {
            holder.start?.text = Tools.formatDateTime(data.startDateTime, true, tcontext)
            holder.end?.text = Tools.formatDateTime(data.endDateTime, true, tcontext)
            holder.date_label?.text = tcontext.getString(R.string.tour_activity_period) + " ${position + 1}"

        }
        // The remaining view shows the price after discount, e.g. 200000 - 50000 = 150000,
        // formatted by Tools.addSlashes with a fixed unit suffix.
        holder.remaining?.text =
            Tools.addSlashes((data.price - data.discount).toInt()) + " تومان"

        // The discount is truncated to an int before the test, so a discount below 1 counts as
        // none and hides the percent and full-price views.
        if (data.discount.toInt() > 0) {
            holder.percent?.text = "$percent %"
            holder.price?.text = Tools.addSlashes(data.price.toInt())
            holder.percent?.visibility = View.VISIBLE
            holder.price?.visibility = View.VISIBLE
        }else{
            holder.percent?.visibility = View.GONE
            holder.price?.visibility = View.GONE
        }

        // Only exactly zero free seats shows the full notice, and the details button gets its
        // listener only while seats remain.
        if (remaining == 0) {
            holder.capacity?.visibility = View.GONE
            holder.details?.visibility = View.GONE
            holder.capacity_full?.visibility = View.VISIBLE
        } else {
            holder.capacity?.text =
                tcontext.getString(R.string.remaining_capacity_lbl) + remaining + " نفر"
            holder.capacity?.visibility = View.VISIBLE
            holder.details?.setOnClickListener {
                clickableList.onItemClick(position)
            }
            holder.details?.visibility = View.VISIBLE
            holder.capacity_full?.visibility = View.GONE

        }

        holder.date_item?.setOnClickListener {
            clickableList.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    /**
     * Every view is nullable because findViewById returns null for ids missing from the layout,
     * and the safe calls in onBindViewHolder then skip those views.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date_item: CardView? = itemView.findViewById(R.id.date_item)
        val start: TextView? = itemView.findViewById(R.id.start)
        val capacity: TextView? = itemView.findViewById(R.id.capacity)
        val end: TextView? = itemView.findViewById(R.id.end)
        val price: TextView? = itemView.findViewById(R.id.price)
        val remaining: TextView? = itemView.findViewById(R.id.remaining)
        val capacity_full: TextView? = itemView.findViewById(R.id.capacity_full)
        val details: MaterialButton? = itemView.findViewById(R.id.details)
        val percent: TextView? = itemView.findViewById(R.id.percent)
        val date_label: TextView? = itemView.findViewById(R.id.date_label)


    }

}

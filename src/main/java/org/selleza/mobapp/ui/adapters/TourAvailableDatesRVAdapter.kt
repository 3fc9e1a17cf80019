/*
 * Lists the dates on which a tour is held, and each card shows the start date in Persian form and
 * the price. Tapping the card or its details button reports the row index to the IClickableList
 * given in the constructor. changeData replaces the whole list and redraws every row.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import java.text.DecimalFormat
import java.text.SimpleDateFormat

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.TourHoldingDate
import org.selleza.mobapp.utils.dateUtil.DateFactory

class TourAvailableDatesRVAdapter(
    var dates: List<TourHoldingDate>, private val clickableList: IClickableList
) : RecyclerView.Adapter<TourAvailableDatesRVAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date_item: CardView = itemView.findViewById(R.id.date_item)
        val start: TextView = itemView.findViewById(R.id.start)
        val price: TextView = itemView.findViewById(R.id.price)
        val details: MaterialButton = itemView.findViewById(R.id.details)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_item_tour_available_date, parent, false)
        return ViewHolder(v)
    }

    fun changeData(dates: List<TourHoldingDate>){
        this.dates = dates
        // Rebinds every visible row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dateItem = dates[position]
        val s = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The start date goes through DateFactory.greDateToPersian with the context, and the text
        // from toAlphaForm is shown.
        holder.start.text = DateFactory.greDateToPersian(
            holder.itemView.context, dateItem.startDateTime).toAlphaForm()
        // Groups thousands and keeps at most two decimals, using the default locale's symbols:
        // 1250000 becomes "1,250,000" and 99.5 becomes "99.5".
        val formatter = DecimalFormat("#,###.##")

        holder.price.text = formatter.format(dateItem.price) + " ت"


        // The card and the details button report the same position, so the listener cannot tell
        // which one was tapped.
        holder.date_item.setOnClickListener {
            clickableList.onItemClick(position)
        }
        holder.details.setOnClickListener {
            clickableList.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dates.size
    }
}

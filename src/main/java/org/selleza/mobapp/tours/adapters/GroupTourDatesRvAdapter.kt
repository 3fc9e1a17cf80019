/*
 * Lists the dates of a group tour as cards showing each date's title, start and end time, and how
 * full it is. A tap on a card reports its position through the IClickableList. changeData replaces
 * the whole list and redraws it.
 */
package org.selleza.mobapp.tours.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import java.util.ArrayList

import org.selleza.mobapp.R
import org.selleza.mobapp.network.GroupTourDate
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.utils.Tools

class GroupTourDatesRvAdapter(
    var dates: ArrayList<GroupTourDate>,
    val clickableList: IClickableList
) : RecyclerView.Adapter<GroupTourDatesRvAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_group_tour_date, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val date = dates[position]
        val context = holder.itemView.context

        holder.title.text = date.title
        holder.startDateTime?.text = Tools.formatDateTime(date.startDateTime, true, context)
        holder.endDateTime?.text = Tools.formatDateTime(date.endDateTime, true, context)
        // The count is multiplied by 100 before dividing, so the integer division keeps a whole
        // percent. With 15 reserved of 40, the bar gets 1500 / 40 = 37, whereas 15 / 40 * 100
        // would give 0. A tourCapacity of zero makes the division throw ArithmeticException.
        val capacity = date.reservedCount * 100 / date.tourCapacity

        holder.capacityProgress.progress = capacity
        // The text puts capacity first and the reserved count second, so the same example reads
        // "40/15".
        holder.tourCapacity.text = "${date.tourCapacity}/${date.reservedCount}"

        holder.cardItem.setOnClickListener {
            clickableList.onItemClick(position)
        }

    }

    /**
     * Swaps in the new list and rebinds every card, which also refreshes the position each click
     * listener reports.
     */
    fun changeData(dates: ArrayList<GroupTourDate>) {
        this.dates = dates
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return dates.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardItem: MaterialCardView = itemView.findViewById(R.id.card_item)
        val title: TextView = itemView.findViewById(R.id.title)
        val startDateTime: TextView = itemView.findViewById(R.id.startDateTime)
        val endDateTime: TextView = itemView.findViewById(R.id.endDateTime)
        val tourCapacity: TextView = itemView.findViewById(R.id.tourCapacity)
        val capacityProgress: ProgressBar = itemView.findViewById(R.id.capacityProgress)

    }

}

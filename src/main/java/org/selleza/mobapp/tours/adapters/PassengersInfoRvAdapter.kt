/*
 * Lists tour passengers in a RecyclerView, one rv_item_tour_passenger card each, showing a 1-based
 * number, name, document id and document-type title. changeData swaps the whole list and redraws
 * every row. With deleteEnabled set, each card shows a delete icon whose tap reports the row's
 * position through IClickableList, leaving the removal itself to the caller; otherwise the icon is
 * taken out of the layout.
 */
package org.selleza.mobapp.tours.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.selleza.mobapp.R
import org.selleza.mobapp.network.TourPassenger
import org.selleza.mobapp.ui.adapters.IClickableList

class PassengersInfoRvAdapter (var passengers: List<TourPassenger>,
                               private val deleteEnabled: Boolean,
                               private val clickableList: IClickableList) :
    RecyclerView.Adapter<PassengersInfoRvAdapter.ViewHolder>() {


    /**
     * Each child view is looked up once per holder, so binding only sets text and visibility.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val passengerId: TextView = itemView.findViewById(R.id.passengerId)
        val fullName: TextView = itemView.findViewById(R.id.fullName)
        var documentType_title: TextView = itemView.findViewById(R.id.documentType_title)
        val documentId: TextView = itemView.findViewById(R.id.documentId)
        val delete_card: ImageView = itemView.findViewById(R.id.delete_card)
        val c: Context = itemView.context

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_tour_passenger, parent, false)
        return ViewHolder(view)
    }

    /**
     * Keeps the given list itself rather than a copy, then notifies so every visible row rebinds
     * against it.
     */
    fun changeData(passengers: List<TourPassenger>) {
        this.passengers = passengers
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val passenger = passengers[position]
        // Numbering is 1-based: position 0 shows the id_title string followed by 1.
        holder.passengerId.text = holder.itemView.context.getString(R.string.id_title) + (position + 1)
        holder.fullName.text = passenger.fullName
        holder.documentId.text = passenger.documentId
        holder.documentType_title.text = getDocTypeTxt(passenger.documentType, holder.itemView.context)

        if (deleteEnabled) {
            // The listener captures the position at bind time and hands it to onItemClick.
            holder.delete_card.setOnClickListener { clickableList.onItemClick(position) }
            holder.delete_card.visibility = View.VISIBLE
        } else {
            // A recycled holder may keep an earlier listener, but GONE removes the icon so it
            // cannot be tapped.
            holder.delete_card.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return passengers.size
    }

    /**
     * Maps document codes 1, 2 and 3 to the national card, birth certificate and passport titles;
     * any other code leaves the title blank.
     */
    private fun getDocTypeTxt(docType: Int, c: Context): String {
        val docType_title = when (docType) {
            1 -> c.getString(R.string.nationalCard_title)
            2 -> c.getString(R.string.birthCertificateCode_title)
            3 -> c.getString(R.string.passportNumber_title)
            else -> ""
        }
        return docType_title
    }

}

/*
 * Shows private booking requests as rv_item_private_booking_request cards with a title, numbered
 * booking id and acceptance status. isActiveUser, fixed at construction, picks which
 * ActDisplayBookingInfo status helper fills the status text and whether the details icon appears.
 * Tapping a card reports its position through IClickableList. changeData replaces the list
 * reference and rebinds every row.
 */
package org.selleza.mobapp.tours.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import java.util.ArrayList

import org.selleza.mobapp.R
import org.selleza.mobapp.network.PrivateBookInfo
import org.selleza.mobapp.tours.booking.ActDisplayBookingInfo
import org.selleza.mobapp.ui.adapters.IClickableList

class PrivateBookingRequestRvAdapter (var requests: ArrayList<PrivateBookInfo>,
                                      val clickableList: IClickableList,
                                      val isActiveUser: Boolean) :
    RecyclerView.Adapter<PrivateBookingRequestRvAdapter.ViewHolder>() {

    /**
     * Child views are found once when the holder is built and reused on every rebind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val requestCard: MaterialCardView = itemView.findViewById(R.id.requestCard)
        val title: TextView = itemView.findViewById(R.id.title)
        val bookingId: TextView = itemView.findViewById(R.id.bookingId)
        val bookingConfirmed: TextView = itemView.findViewById(R.id.bookingConfirmed)
        val bookingConfirmedCard: MaterialCardView = itemView.findViewById(R.id.bookingConfirmedCard)
        val details: ImageView = itemView.findViewById(R.id.details)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_private_booking_request, parent, false)
        return ViewHolder(view)
    }

    /**
     * The list is stored as given, not copied, so later edits to it appear on the next bind.
     */
    fun changeData(requests: ArrayList<PrivateBookInfo>) {
        this.requests = requests
        this.notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = requests[position]
        val context = holder.itemView.context
        holder.title.text = info.title
        // Joins the id_title string with bookInfoId; an id of 42 shows id_title followed by 42.
        holder.bookingId.text = holder.itemView.context.getString(R.string.id_title) + info.bookInfoId
        // Sets plain text first; the status helper below then receives this same TextView along
        // with acceptanceState.
        holder.bookingConfirmed.text = info.bookingConfirmed.toString()
        // With isActiveUser set, the passenger status helper is used and the details icon hidden;
        // otherwise the tour-holder helper runs and the icon shows.
        if (isActiveUser) {
            holder.details.visibility = View.GONE
            ActDisplayBookingInfo.displayBookingStatusForPassenger(
                context,
                info.acceptanceState,
                holder.bookingConfirmed
            )
            // Both branches make the status card visible, so a recycled card is never left hidden.
            holder.bookingConfirmedCard.visibility = View.VISIBLE
        } else {
            holder.details.visibility = View.VISIBLE
            ActDisplayBookingInfo.displayBookingStatusForTourHolder(
                context,
                info.acceptanceState,
                holder.bookingConfirmed
            )
            holder.bookingConfirmedCard.visibility = View.VISIBLE
        }
        // The whole card, not the details icon, takes the click, passing the position captured at
        // bind time.
        holder.requestCard.setOnClickListener { clickableList.onItemClick(position) }
    }

    override fun getItemCount(): Int {
        return requests.size
    }
}

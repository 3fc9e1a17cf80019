/*
 * Shows the bookings made for one group tour date as a RecyclerView list, one row per booking with
 * its id, passenger name and companion count. Taps on a row or its count button are passed to the
 * IClickableList as the row's position, so the caller looks the booking up in its own list.
 * changeData swaps the whole list at once.
 */
package org.selleza.mobapp.tours.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import org.selleza.mobapp.R
import org.selleza.mobapp.network.BookingOfGroupDate
import org.selleza.mobapp.ui.adapters.IClickableList

class BookingOfGroupDateRvAdapter(
    var booking: List<BookingOfGroupDate>,
    private val clickableList: IClickableList
) : RecyclerView.Adapter<BookingOfGroupDateRvAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_booking_of_group_tour_date, parent, false)
        return ViewHolder(view)
    }

    /**
     * Replaces the list reference and redraws every row with no per-item diff, so the caller's
     * list must match the positions later reported through onItemClick.
     */
    fun changeData(booking: List<BookingOfGroupDate>) {
        this.booking = booking
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val date = booking[position]


        // The row title is the localized id label followed directly by the booking id, with no
        // separator added here.
        holder.bookingId.text = holder.itemView.context.getString(R.string.id_title) + date.bookingId
        holder.passengerName.text = date.userName
        // The count is followed by a fixed word from the code rather than a string resource.
        holder.reserveCount.text = "${date.bookCount} همراه"

        // The card and the count button report the same position, so both taps lead the caller to
        // the same booking.
        holder.card_item.setOnClickListener {
            clickableList.onItemClick(position)
        }
        holder.reserveCount.setOnClickListener {
            clickableList.onItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return booking.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card_item:RelativeLayout = itemView.findViewById(R.id.card_item)
        val bookingId: TextView = itemView.findViewById(R.id.bookingId)
        val passengerName: TextView = itemView.findViewById(R.id.passengerName)
        val reserveCount: MaterialButton = itemView.findViewById(R.id.reserveCount)
        val c: Context = itemView.context

    }

}

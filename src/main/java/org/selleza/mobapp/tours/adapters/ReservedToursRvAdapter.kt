/*
 * Binds reserved tours into RecyclerView rows with title, booking id and date, plus a booking
 * status for an active user. onCreateViewHolder inflates each row, and onBindViewHolder fills it
 * from the tour at that position. Taps go to one IClickableList callback, and changeData swaps the
 * whole list.
 */
package org.selleza.mobapp.tours.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import org.selleza.mobapp.R
import org.selleza.mobapp.network.ReservedTour
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

/**
 * Any change to tours must be followed by a notify call, as changeData does, or getItemCount and
 * the bound rows fall out of step.
 */
class ReservedToursRvAdapter(
    var tours: ArrayList<ReservedTour>,
    val isActiveUser: Boolean,
    val clickableList: IClickableList
) : RecyclerView.Adapter<ReservedToursRvAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val payBtn: MaterialButton = itemView.findViewById(R.id.payBtn)
        val tourCard: MaterialCardView = itemView.findViewById(R.id.tourCard)
        val title: TextView = itemView.findViewById(R.id.title)
        val bookingId: TextView = itemView.findViewById(R.id.bookingId)
        val tourDate: TextView = itemView.findViewById(R.id.tourDate)
        val bookingConfirmed: TextView = itemView.findViewById(R.id.bookingConfirmed)
        val statIcon: ImageView = itemView.findViewById(R.id.statIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_reserved_tour, parent, false)

        return ViewHolder(v)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tours[position]
        val tContext = holder.itemView.context
        holder.title.text = item.title
        // The booking id is followed directly by the id_title string, with no separator added
        // here.
        holder.bookingId.text = "${item.bookingId}${holder.itemView.context.getString(R.string.id_title)}"
        // Status text, colour, icon and pay button are set only for an active user; otherwise they
        // keep whatever the layout or an earlier bind left in the recycled row.
        if (isActiveUser) {
            // A confirmed booking hides the pay button, and any other bookingConfirmed value is
            // treated as pending and shows it.
            if (item.bookingConfirmed == IConst.PUBLIC_BOOKING_CONFIRMED) {
                holder.bookingConfirmed.text = tContext.getString(R.string.public_booking_confirmed)
                holder.bookingConfirmed.setTextColor(tContext.resources.getColor(R.color.primary))
                holder.statIcon.setImageDrawable(ContextCompat.getDrawable(tContext, R.drawable.ok))
                holder.payBtn.visibility = View.GONE
            } else {
                holder.bookingConfirmed.text = tContext.getString(R.string.public_booking_pending)
                holder.statIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        tContext,
                        R.drawable.warning
                    )
                )
                holder.bookingConfirmed.setTextColor(tContext.resources.getColor(R.color.gold_mid))
                holder.payBtn.visibility = View.VISIBLE
            }
        }


        holder.tourDate.text = Tools.formatPersianDate(item.startDateTime, tContext)

        // Both listeners capture the position at bind time and call the same callback, so the
        // receiver cannot tell a pay tap from a card tap.
        holder.payBtn.setOnClickListener {
            clickableList.onItemClick(position)
        }

        holder.tourCard.setOnClickListener {
            clickableList.onItemClick(position)
        }

    }

    fun changeData(tours: ArrayList<ReservedTour>) {
        this.tours = tours
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tours.size
    }
}

package org.selleza.mobapp.tours.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import org.selleza.mobapp.R
import org.selleza.mobapp.network.TourHolderTours
import org.selleza.mobapp.tours.addtour.ActAddTour
import org.selleza.mobapp.ui.adapters.IClickableList

/**
 * Adapter for displaying and managing a list of tours created by tour leader.
 * Handles the display of tour information and provides action buttons.
 *
 * @property tours List of tours created by the tour leader
 * @property viewTour Click listener for viewing tour details
 * @property deleteTour Click listener for deleting a tour
 * @property editTour Click listener for editing a tour
 */
class TourLeaderToursRvAdapter(
    var tours: ArrayList<TourHolderTours>,
    val viewTour: IClickableList,
    val deleteTour: IClickableList,
    val editTour: IClickableList,
) : RecyclerView.Adapter<TourLeaderToursRvAdapter.ViewHolder>() {

    /**
     * Looks up each child view once per inflated row. Every ID must exist in
     * rv_item_tour_holder_tour, or construction throws because the fields are non-null.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val tourType_txt: TextView = itemView.findViewById(R.id.tourType_txt)
        val tour_type: ImageView = itemView.findViewById(R.id.tour_type)
        val edit_tour: ImageView = itemView.findViewById(R.id.edit_tour)
        val delete_tour: ImageView = itemView.findViewById(R.id.delete_tour)
        val delete_progress_bar: ProgressBar = itemView.findViewById(R.id.delete_progress_bar)
        val tourCard: MaterialCardView = itemView.findViewById(R.id.tourCard)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params of the root resolve.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_tour_holder_tour, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ctx = holder.itemView.context
        // Position is always below tours.size because getItemCount reports that size.
        val tour = tours[position]

        holder.title.text = tour.title

        // Display tour duration in days
        if (ActAddTour.isPrivateTour(tour.tourType)){
            holder.tourType_txt.text = "${tour.days} \u0631\u0648\u0632\u0647"
        }else{
            holder.tourType_txt.text = "${tour.days} \u0631\u0648\u0632\u0647"
        }

        // Each listener keeps the position from bind time and passes that index to the caller. It
        // stays current only because changeData rebinds every row.
        holder.edit_tour.setOnClickListener { editTour.onItemClick(position) }
        holder.delete_tour.setOnClickListener { deleteTour.onItemClick(position) }
        holder.tourCard.setOnClickListener { viewTour.onItemClick(position) }
    }

    override fun getItemCount(): Int = tours.size

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * on the next bind. A full notifyDataSetChanged refreshes every captured position.
     */
    fun changeData(tours: ArrayList<TourHolderTours>) {
        this.tours = tours
        notifyDataSetChanged()
    }
}

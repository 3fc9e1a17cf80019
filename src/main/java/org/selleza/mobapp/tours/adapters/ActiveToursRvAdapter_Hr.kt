package org.selleza.mobapp.tours.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.card.MaterialCardView

import java.util.ArrayList

import org.selleza.mobapp.R
import org.selleza.mobapp.network.SearchedTour
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

/**
 * Adapter for tour list
 * Basic adapter for loading already fetched data. [tours] holds list of tours fetched here.
 */
class ActiveToursRvAdapter_Hr(
    /** List of tours which must be populated to this adapter */
    var tours: ArrayList<SearchedTour>,
    val clickableList: IClickableList
) :
    RecyclerView.Adapter<ActiveToursRvAdapter_Hr.ViewHolder>() {

    /**
     * Inflates the item layout and returns a new ViewHolder.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // parent, while RecyclerView does the attaching itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_active_tour_hr, parent, false)
        return ViewHolder(view)
    }

    /**
     * Called by RecyclerView to display the data of [tours] at the specified [position].
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the [tours]. it contains related views for storing data.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tour = tours[position]
        val context = holder.itemView.context

        holder.title.text = tour.title
        holder.startDate.text = Tools.formatDateTime(tour.startDateTime, false, context)
        // Both labels are joined by a space, but the id is appended straight after the second
        // label with no separator.
        holder.tourId.text =
            (context.getString(R.string.lbl_id_code) + " " + context.getString(R.string.id_title)) + tour.tourId
        holder.departureCity.text = context.getString(R.string.tour_starts_from_city) + " " + tour.cityName

        // Holders are recycled, so both branches must set visibility; a rank of zero or below
        // hides the whole rank section.
        if (tour.avgRank > 0){
            val rank = Tools.removeTrailingZeros(tour.avgRank.toString())
            holder.tourRank.text = rank
            holder.tourRank_section.visibility = View.VISIBLE
        }else
            holder.tourRank_section.visibility = View.GONE

        holder.tourType.text = tour.days.toString() + " " + "روزه"
        // The listener is replaced on every bind and reports the position this row had when it was
        // bound.
        holder.tourCard.setOnClickListener {
            clickableList.onItemClick(position)
        }

        // Plain concatenation, so TOUR_MEDIAS_DIR must already end where tourMedia can follow
        // directly.
        val imageUrl = IConst.TOUR_MEDIAS_DIR + tour.tourMedia

        // into() on a recycled ImageView cancels that view's earlier request; the placeholder
        // shows until the 300 ms cross-fade brings in the image.
        Glide.with(context)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade(300)) // Add fade transition
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.tour_media)

        // A new nested adapter and horizontal layout manager are built on every bind, so the
        // attractions row never keeps a previous tour's items.
        val adapter = TourAttractionsRvItemAdapter(tour.tourAttractions)
        // Set the horizontal layout manager for the attractions RecyclerView
        holder.tourAttractions_rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        holder.tourAttractions_rv.adapter = adapter
    }

    /**
     * Change dataset of the current adapter
     *
     * @param tours dataset
     */
    fun changeData(tours: ArrayList<SearchedTour>) {
        // The given list itself is kept, not copied here; notifyDataSetChanged rebinds every row.
        this.tours = tours
        notifyDataSetChanged()
    }

    /**
     * Gets the number of items in the dataset held by the adapter.
     *
     * @return The number of items in the dataset held by the adapter.
     */
    override fun getItemCount(): Int {
        return tours.size
    }

    /**
     * ViewHolder class for grabbing references to the views in each item of the list.
     *
     * @param[itemView] View of item
     */
    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val tourCard = itemView.findViewById<LinearLayout>(R.id.tourCard)
        val tourRank_section = itemView.findViewById<MaterialCardView>(R.id.tourRank_section)
        val title = itemView.findViewById<TextView>(R.id.title)
        val tourId = itemView.findViewById<TextView>(R.id.tourId)
        val tourType = itemView.findViewById<TextView>(R.id.tourType)
        val tourDate = itemView.findViewById<TextView>(R.id.tourDate)
        val startDate = itemView.findViewById<TextView>(R.id.startDate)
        val departureCity = itemView.findViewById<TextView>(R.id.departureCity)
        val tourRank = itemView.findViewById<TextView>(R.id.tourRank)
        val tour_media = itemView.findViewById<ImageView>(R.id.tour_media)
        val tourAttractions_rv = itemView.findViewById<RecyclerView>(R.id.tourAttractions_rv)
    }
}

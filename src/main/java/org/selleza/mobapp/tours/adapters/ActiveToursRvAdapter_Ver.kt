package org.selleza.mobapp.tours.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList

import org.selleza.mobapp.R
import org.selleza.mobapp.network.SearchedTour
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

/**
 * Adapter for active tours list
 * Basic adapter for loading already fetched data. [tours] holds list of tours fetched here.
 */
class ActiveToursRvAdapter_Ver(
    /** List of tours which must be populated to this adapter */
    var tours: ArrayList<SearchedTour>,
    val clickableList: IClickableList
) :
    RecyclerView.Adapter<ActiveToursRvAdapter_Ver.ViewHolder>() {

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
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets its layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_active_tour_ver, parent, false)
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
        holder.departureCity.text = context.getString(R.string.tour_starts_from_city) + " " + tour.cityName
        // Day count, a space, then a fixed literal suffix; tour.days is shown as it is, including
        // zero.
        holder.tourType.text = tour.days.toString() + " " + "روزه"
        // Replaced on each bind; the click reports the position captured at bind time.
        holder.tourCard.setOnClickListener {
            clickableList.onItemClick(position)
        }

        // TOUR_MEDIAS_DIR is joined to tourMedia with no separator added.
        val imageUrl = IConst.TOUR_MEDIAS_DIR + tour.tourMedia

        // No cross-fade is set here; the placeholder stays until the load finishes, and into()
        // cancels any request still pending for a recycled view.
        Glide.with(context)
            .load(imageUrl)
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.tour_media)
    }

    /**
     * Change dataset of the current adapter
     *
     * @param tours dataset
     */
    fun changeData(tours: ArrayList<SearchedTour>) {
        // Keeps the caller's list reference and rebinds every row; later edits to that list show
        // only after another notify.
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
        /**
         * Looked up once per holder; each id must exist in rv_item_active_tour_ver.
         */
        val tourCard = itemView.findViewById<LinearLayout>(R.id.tourCard)
        val title = itemView.findViewById<TextView>(R.id.title)
        val startDate = itemView.findViewById<TextView>(R.id.startDate)
        val departureCity = itemView.findViewById<TextView>(R.id.departureCity)
        val tour_media = itemView.findViewById<ImageView>(R.id.tour_media)
        val tourType = itemView.findViewById<TextView>(R.id.tourType)
        val tourType_ic = itemView.findViewById<ImageView>(R.id.tourType_ic)
    }
}

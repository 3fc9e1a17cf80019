/*
 * Lists place search results, showing each one's id, name, description and record type. It also
 * picks an icon from the record type. Tapping a row reports its position to the IClickableList.
 * changeData swaps in a new list and refreshes all rows, so the positions reported afterwards
 * refer to the new list.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.selleza.mobapp.R
import org.selleza.mobapp.network.PlaceSearchResult

class SearchedPlacesRvAdapter(
  var places: List<PlaceSearchResult>,
  private val clickableList: IClickableList
) : RecyclerView.Adapter<SearchedPlacesRvAdapter.ViewHolder>() {

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val placeId: TextView = itemView.findViewById(R.id.placeId)
    val placeName: TextView = itemView.findViewById(R.id.productName)
    val placeLocation: TextView = itemView.findViewById(R.id.placeLocationCity)
    val recordType: TextView = itemView.findViewById(R.id.recordType)
    val place_item: LinearLayout = itemView.findViewById(R.id.place_item)
    val record_icon: ImageView = itemView.findViewById(R.id.record_icon)
  }

  /**
   * Replaces the list rather than merging, followed by a full refresh with no per-item animations.
   */
  fun changeData(places: List<PlaceSearchResult>) {
    this.places = places
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.rv_item_place_search_result, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val placeSearchResult = places[position]
    // The numeric id and record type are turned into strings because TextView.setText with an Int
    // would look up a string resource.
    holder.placeId.text = placeSearchResult.id.toString()
    holder.placeName.text = placeSearchResult.locName
    holder.recordType.text = placeSearchResult.recordType.toString()
    // The row's location field shows the result's desc value.
    holder.placeLocation.text = placeSearchResult.desc
    holder.place_item.setOnClickListener {
      clickableList.onItemClick(position)
    }
    // The icon is set on every bind, so a recycled row never keeps the previous result's icon.
    setRecordIcon(holder.record_icon, placeSearchResult.recordType)
  }

  fun setRecordIcon(record_icon: ImageView, recordType: Int) {
    // Record types 1 to 5 each select their own drawable. Any other value, for example 0 or 7,
    // falls back to place_black_48.
    when (recordType) {
      1 -> {
        record_icon.setImageResource(R.drawable.place)
      }
      2 -> {
        record_icon.setImageResource(R.drawable.city)
      }
      3 -> {
        record_icon.setImageResource(R.drawable.province)
      }
      4 -> {
        record_icon.setImageResource(R.drawable.country2)
      }
      5 -> {
        record_icon.setImageResource(R.drawable.profile)
      }
      else -> {
        record_icon.setImageResource(R.drawable.place_black_48)
      }
    }
  }

  override fun getItemCount(): Int {
    return places.size
  }
}

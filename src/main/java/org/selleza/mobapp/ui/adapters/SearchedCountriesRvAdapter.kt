/*
 * Lists country search results by name and reports a tapped row to the IClickableList by its
 * position. changeData replaces the whole list and redraws every row. It uses the same row layout
 * as the city results.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.selleza.mobapp.R
import org.selleza.mobapp.network.Country

class SearchedCountriesRvAdapter(
  var items: List<Country>,
  private val clickableList: IClickableList
) : RecyclerView.Adapter<SearchedCountriesRvAdapter.ViewHolder>() {

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val areaName: TextView = itemView.findViewById(R.id.areaName)
    val area_item: LinearLayout = itemView.findViewById(R.id.area_item)
  }

  /**
   * Replaces the list rather than merging, so the positions reported later refer to the new list.
   */
  fun changeData(items: List<Country>) {
    this.items = items
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.rv_item_area_search_result, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val country = items[position]
    holder.areaName.text = country.countryName
    // The position is captured at bind time, and the listener is reset on every bind of a recycled
    // row.
    holder.area_item.setOnClickListener {
      clickableList.onItemClick(position)
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }


}

/*
 * Shows province search results as a scrolling list with one name per row, and reports taps back
 * as row positions. The caller builds the adapter with a first list and a listener, then swaps in
 * later results through changeData. onBindViewHolder and getItemCount both read the current items,
 * so the row count and the bound rows come from the same list.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.selleza.mobapp.R
import org.selleza.mobapp.network.ProvinceSearchResult

class SearchedProvincesRvAdapter(var items:List<ProvinceSearchResult>,private val clickableList: IClickableList): RecyclerView.Adapter<SearchedProvincesRvAdapter.ViewHolder>() {

    /**
     * Replaces the whole result list and redraws every row, because no per-row change is worked
     * out.
     */
    fun changeData(items: List<ProvinceSearchResult>){
        this.items = items
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val areaName: TextView = itemView.findViewById<TextView>(R.id.areaName)
        val area_item: LinearLayout = itemView.findViewById<LinearLayout>(R.id.area_item)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_area_search_result,parent,false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.areaName.text = item.provinceName
        // The listener gets the row index, not the result, so the caller must look it up in the
        // list it last passed in.
        holder.area_item.setOnClickListener {
            clickableList.onItemClick(position)
        }
    }

    override fun getItemCount(): Int = items.size
}

/*
 * Feeds a list of ActAddTour.InsuranceState items to an AdapterView such as a spinner, one row per
 * item. getCount and getItem read dataSource directly. getView inflates spinner_text_value only
 * when no recycled row is offered, and caches the row's two TextViews in an ItemHolder kept in the
 * view's tag so reused rows skip the lookups.
 */
package org.selleza.mobapp.tours.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import java.util.ArrayList

import org.selleza.mobapp.R
import org.selleza.mobapp.tours.addtour.ActAddTour

class InsuranceAdapter(val context: Context, var dataSource: ArrayList<ActAddTour.InsuranceState>) : BaseAdapter() {
    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so ids follow list order rather than the items themselves.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemHolder

        if (convertView == null) {
            // if it's not recycled, initialize some attributes
            view = inflater.inflate(R.layout.spinner_text_value, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // Relies on every recycled row having been built by the branch above, which put an
            // ItemHolder in its tag.
            holder = view.tag as ItemHolder
        }

        // The numeric stateVal goes in the itemId view as text, with stateLabel beside it.
        holder.itemId.text = dataSource[position].stateVal.toString()
        holder.text.text = dataSource[position].stateLabel

        return view
    }

    private class ItemHolder(row: View?) {
        val text: TextView
        val itemId: TextView

        init {
            // row must be a non-null view from a layout holding both text and itemId, or the cast
            // throws.
            text = row?.findViewById(R.id.text) as TextView
            itemId = row.findViewById(R.id.itemId) as TextView
        }
    }
}

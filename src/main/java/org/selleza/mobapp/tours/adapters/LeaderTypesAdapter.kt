/*
 * Supplies ActRequestTourLeader.TourLeaderType entries to an AdapterView such as a spinner, one
 * row each, read straight from dataSource. getView inflates spinner_text_value only for fresh rows
 * and stores an ItemHolder with both TextViews in the row's tag, so recycled rows reuse the cached
 * views and only their text is reset.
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
import org.selleza.mobapp.tours.ActRequestTourLeader

class LeaderTypesAdapter(val context: Context, var dataSource: ArrayList<ActRequestTourLeader.TourLeaderType>) : BaseAdapter() {
    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    /**
     * Position doubles as the id, so an item's id changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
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
            // The tag is only ever set to an ItemHolder in the branch above, which this cast
            // depends on.
            holder = view.tag as ItemHolder
        }

        // Each leader type shows its stateVal as text and its stateLabel as the visible label.
        holder.itemId.text = dataSource[position].stateVal.toString()
        holder.text.text = dataSource[position].stateLabel

        return view
    }

    private class ItemHolder(row: View?) {
        val text: TextView
        val itemId: TextView

        init {
            // A null row or a layout without text and itemId makes these casts throw.
            text = row?.findViewById(R.id.text) as TextView
            itemId = row.findViewById(R.id.itemId) as TextView
        }
    }
}

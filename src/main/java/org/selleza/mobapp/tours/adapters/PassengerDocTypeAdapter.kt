package org.selleza.mobapp.tours.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import org.selleza.mobapp.R

/**
 * Spinner adapter over the passenger document types. Each row shows the type name in catName and
 * the type id in catId, whose tag also holds the id as an Int for the selection listener.
 */
class PassengerDocTypeAdapter(val context: Context, var dataSource: MutableList<DocumentType>) : BaseAdapter() {

    private val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowView: View
        val holder: ItemHolder

        if (convertView == null) {
            rowView = inflater.inflate(R.layout.spinner_item_cat1, parent, false)
            holder = ItemHolder(rowView)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = rowView.tag as ItemHolder
        }

        holder.catName.text = dataSource[position].documentType
        holder.catId.text = dataSource[position].typeId.toString()
        holder.catId.tag = dataSource[position].typeId

        return rowView
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class ItemHolder(row: View) {
        val catName: TextView = row.findViewById(R.id.catName)
        val catId: TextView = row.findViewById(R.id.catId)
    }
}

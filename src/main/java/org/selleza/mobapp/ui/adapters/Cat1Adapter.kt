/*
 * Feeds Cat1 categories to a spinner-style list, one row per category showing its name and id.
 * Rows are reused: a new row gets an ItemHolder stored in its tag, and a recycled row reads that
 * holder back instead of looking up its views again.
 */
package org.selleza.mobapp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import java.util.ArrayList

import org.selleza.mobapp.R
import org.selleza.mobapp.network.Cat1

class Cat1Adapter(val context: Context, var dataSource: ArrayList<Cat1>) : BaseAdapter() {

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

        holder.catName.text = dataSource[position].catName
        holder.catId.text = dataSource[position].catId.toString()
        // The id is also kept as the view's tag, so the raw value can be read from the view as
        // well as from its text.
        holder.catId.tag = dataSource[position].catId

        return rowView
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    /**
     * The position serves as the id, so ids follow the list order rather than the category.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class ItemHolder(row: View?) {
        val catName: TextView = row?.findViewById<View>(R.id.catName) as TextView
        val catId: TextView = row?.findViewById<View>(R.id.catId) as TextView
    }

}

/*
 * Lists gift orders, each row showing the product name, a coloured status label and the gift's
 * picture. The status code picks both the label text and its colour. The picture is loaded through
 * Tools.loadImage from the gift images directory. A tap on the row reports its position through
 * the IClickableList. changeData replaces the list and redraws every row.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.selleza.mobapp.R
import org.selleza.mobapp.network.GiftOrder
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class BoughtGiftRvAdapter(var orders: List<GiftOrder>, val clickableList: IClickableList)
    : RecyclerView.Adapter<BoughtGiftRvAdapter.ViewHolder>()
{
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val order_item: RelativeLayout = itemView.findViewById(R.id.order_item)
        val productName: TextView = itemView.findViewById(R.id.productName)
        val status_text: TextView = itemView.findViewById(R.id.status_text)
        val picPath: ImageView = itemView.findViewById(R.id.picPath)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_item_gift_order2, parent, false)
        return BoughtGiftRvAdapter.ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = orders[position]
        holder.productName.text= currentItem.productName // product Name

        val context = holder.itemView.context
        // Status 0 is placed, 1 is under process and 2 is sent, each with its own colour. Any
        // other value sets neither text nor colour, so the view keeps what it already showed.
        when(currentItem.status)
        {
            0->{
                holder.status_text.text=context.getString(R.string.order_placed_txt)
                holder.status_text.setTextColor(context.resources.getColor(R.color.gold_dark))
            }
            1->{
                holder.status_text.text=context.getString(R.string.order_under_process_txt)
                holder.status_text.setTextColor(context.resources.getColor(R.color.purple_dark))
            }
            2->{
                holder.status_text.text=context.getString(R.string.order_sent_txt)
                holder.status_text.setTextColor(context.resources.getColor(R.color.primaryDark))
            }

        }

        // The order's picPath is relative to the gift images directory.
        val imgPath = IConst.GIFT_IMAGES_DIR + currentItem.picPath
         holder.order_item.setOnClickListener {
            // Reports the position captured when this row was bound.
            clickableList.onItemClick(position)

        }

        Tools.loadImage(context,imgPath,holder.picPath)

    }

    fun changeData(orders: List<GiftOrder>)
    {
        this.orders=orders
        notifyDataSetChanged()

    }

    override fun getItemCount() = orders.size
}

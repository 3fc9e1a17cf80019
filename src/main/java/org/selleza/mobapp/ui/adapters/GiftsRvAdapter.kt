/*
 * Shows a gift catalogue and compares each gift's cost with the user's points, which are fixed
 * when the adapter is built. Rows the user can afford send taps to giftsClicked. Rows they cannot
 * afford show the points still missing and send taps to pickGiftsClicked. changeData replaces the
 * gift list but keeps the same point balance.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Gift
import org.selleza.mobapp.utils.IConst

class GiftsRvAdapter(
    var gifts: List<Gift>,
    private val userPoints: Int,
    private val giftsClicked: IClickableList,
    private val pickGiftsClicked: IClickableList
) : RecyclerView.Adapter<GiftsRvAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_gift, parent, false)
        return ViewHolder(view)
    }

    fun changeData(gifts: List<Gift>) {
        this.gifts = gifts
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val giftItem = gifts[position]
        holder.points.text = "${giftItem.points}"
        holder.productName.text = giftItem.productName
        // Equal points count as affordable. For example, a 500-point gift with userPoints 320
        // shows 180 in the text, and a tap goes to pickGiftsClicked.
        if(userPoints < giftItem.points){
            holder.difference.text = "با ${giftItem.points - userPoints} امتیاز دیگه!"
            holder.gift_rv_item.setOnClickListener {
                pickGiftsClicked.onItemClick(position)
            }
        }else{
            // Holders are recycled, so the text is cleared here and the listener is set again in
            // both branches. Otherwise a row could keep a stale shortfall or the wrong click
            // target.
            holder.difference.text = ""
            holder.gift_rv_item.setOnClickListener {
                giftsClicked.onItemClick(position)
            }
        }
        // The gift image URL is the gift-images directory joined to picPath, faded in over 300 ms
        // after the small placeholder.
        val fileUrl = IConst.GIFT_IMAGES_DIR + giftItem.picPath
        Glide.with(holder.itemView.context)
            .load(fileUrl)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .centerCrop()
            .placeholder(R.drawable.picturebacksm)
            .into(holder.gift_img)
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val points: TextView = itemView.findViewById(R.id.points)
        val productName: TextView = itemView.findViewById(R.id.productName)
        val difference: TextView = itemView.findViewById(R.id.difference)
        val gift_img: ImageView = itemView.findViewById(R.id.gift_img)
        val gift_rv_item: CardView = itemView.findViewById(R.id.gift_rv_item)
    }
}

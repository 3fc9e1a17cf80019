/*
 * Previews images picked for upload as thumbnails, each with a position label and a close icon
 * whose tap is reported as the row position. The caller passes the current list of Uris and calls
 * changeData after adding or removing one. That redraws every thumbnail, so every label is
 * renumbered.
 */
package org.selleza.mobapp.ui.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.selleza.mobapp.R

class UploadThumbsPreviewRvAdapter(var imgs: List<Uri>, private val clickableList: IClickableList):RecyclerView.Adapter<UploadThumbsPreviewRvAdapter.ViewHolder>() {

    fun changeData(imgs:List<Uri>){
        this.imgs = imgs
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val thumb_image: ImageView = itemView.findViewById<ImageView>(R.id.thumb_image)
        val close_ic: ImageView = itemView.findViewById<ImageView>(R.id.close_ic)
        val thumb_index: TextView = itemView.findViewById<TextView>(R.id.thumb_index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.upload_preview_thumb,parent,false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The label puts the total count first and the one-based position second: with three
        // images, the first row reads "3/1" and the last reads "3/3".
        val index = "${imgs.size}/${position + 1}"
        holder.thumb_index.text = index

        val uri = imgs[position]
        // Only the close icon is clickable. The listener gets the position, which it must map to
        // the Uri in the list it last passed.
        holder.close_ic.setOnClickListener {
            clickableList.onItemClick(position)
        }
        Glide.with(holder.itemView.context)
            .load(uri)
            .centerCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.thumb_image)
    }

    override fun getItemCount(): Int = imgs.size
}

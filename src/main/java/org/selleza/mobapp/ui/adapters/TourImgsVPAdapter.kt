/*
 * Pages through a tour's images as slides, one image per page, with no tap handling. changeData
 * replaces the media list and redraws all pages. Each bind builds the image path from the tour
 * media directory prefix and the media's path, and Glide loads the image fitted inside the slide.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.TourMedia
import org.selleza.mobapp.utils.IConst

class TourImgsVPAdapter(var tourMedias:List<TourMedia>):RecyclerView.Adapter<TourImgsVPAdapter.ViewHolder>() {

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        /**
         * Typed as nullable because findViewById may find no slide view. onBindViewHolder asserts
         * it with !!, which throws if the layout lacks that id.
         */
        val slide: ImageView? = itemView.findViewById<ImageView>(R.id.slide)
}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.tour_image_slide,parent,false)
        return ViewHolder(inflate)
    }

    fun changeData(medias: List<TourMedia>){
        this.tourMedias = medias
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val media = tourMedias[position]
        val mediaPath = IConst.TOUR_MEDIAS_DIR + media.mediaPath

        // fitCenter scales the whole image to fit without cropping, and the crossfade runs over
        // 300 milliseconds.
        Glide.with(holder.itemView.context).load(mediaPath).fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .placeholder(R.drawable.pictureback)
            .into(holder.slide!!)
    }

    override fun getItemCount(): Int = tourMedias.size
}

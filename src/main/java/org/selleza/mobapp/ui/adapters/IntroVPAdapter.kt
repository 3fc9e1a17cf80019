/*
 * Shows a list of image resource ids as slides in the intro_slide layout, one slide per position.
 * Each bind hands the id to Glide, which scales it with fitCenter so the whole image stays visible
 * inside the view.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.selleza.mobapp.R

class IntroVPAdapter(var slides: List<Int>) :
    RecyclerView.Adapter<IntroVPAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val slide = itemView.findViewById<ImageView>(R.id.intro_slide)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.intro_slide, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Glide's load(Int) treats this value as a resource id, not a path.
        val img = slides[position]

        Glide.with(holder.itemView.context)
            .load(img)
            .fitCenter()
            .placeholder(R.drawable.pictureback)
            .into(holder.slide)

    }

    override fun getItemCount(): Int = slides.size
}

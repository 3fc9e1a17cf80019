/*
 * Lists users found by a search, each row showing a name and a round profile photo, and forwards
 * row taps to the listener as positions. New results arrive through changeData, which replaces the
 * list and redraws all rows. Photos are fetched by Glide from a path built from a shared directory
 * prefix and each user's photo value.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.utils.IConst

class SearchedUsersRvAdapter(var users:List<User>,private val clickableList: IClickableList): RecyclerView.Adapter<SearchedUsersRvAdapter.ViewHolder>() {


    fun changeData(users: List<User>){
        this.users = users
        notifyDataSetChanged()
    }
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val user_item: LinearLayout = itemView.findViewById<LinearLayout>(R.id.user_item)
        val userName: TextView = itemView.findViewById<TextView>(R.id.userName)
        val userPhoto: ImageView = itemView.findViewById<ImageView>(R.id.userPhoto)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_user_search_result,parent,false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        holder.userName.text = user.userName

        // The photo value is appended straight to the directory prefix, so the path is exactly the
        // two strings joined. The placeholder drawable shows while loading, and circleCrop trims
        // the image to a circle.
        Glide.with(holder.itemView.context).load(IConst.USER_PROFILE_DIRECTORY +user.userPhoto)
            .circleCrop()
            .placeholder(R.drawable.pictureback)
            .into(holder.userPhoto)
        // Passes the row position rather than the user, so the listener must index the list the
        // adapter currently holds.
        holder.user_item.setOnClickListener {
            clickableList.onItemClick(position)
        }
    }

    override fun getItemCount(): Int = users.size
}

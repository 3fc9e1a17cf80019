/*
 * Shows a fixed list of FAQ entries, and each row holds the question text, the answer text and an
 * image fetched by Glide. The list is only read, so the adapter never sends change notifications.
 */
package org.selleza.mobapp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Question

class QuestionsRvAdapter(private val questions: List<Question>) : RecyclerView.Adapter<QuestionsRvAdapter.ViewHolder>() {

    /**
     * This relative folder sits between the server root and each question's image file name.
     */
    private val FAQ_IMG_DIR = "assets/images/faq/"

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val question: TextView = itemView.findViewById(R.id.question)
        val answer: TextView = itemView.findViewById(R.id.answer)
        val qImg: ImageView = itemView.findViewById(R.id.qImg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_question, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = questions[position]
        holder.question.text = question.question
        holder.answer.text = question.answer

        // The image path is the server root, then FAQ_IMG_DIR, then qImg. Corners are rounded by
        // 32 pixels, and the placeholder shows until the image loads.
        Glide.with(holder.itemView.context)
            .load("http://app-server.example/" + FAQ_IMG_DIR + question.qImg)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(32)))
            .placeholder(R.drawable.pictureback)
            .into(holder.qImg)
    }

    override fun getItemCount(): Int {
        return questions.size
    }

}

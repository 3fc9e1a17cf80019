/*
 * Builds a fixed FAQ screen from seven question and answer pairs taken from string resources, each
 * paired with an image file name. The pairs are shown in a vertical RecyclerView through
 * QuestionsRvAdapter. The list is built in onCreate right after the toolbar is shown. The loading
 * layout is passed to Tools.toggleVisibility only once the adapter is attached.
 */
package org.selleza.mobapp.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Question
import org.selleza.mobapp.ui.adapters.QuestionsRvAdapter
import org.selleza.mobapp.utils.Tools

class ActCommonQuestions : HelperToolbarAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_questions)

        showActionBar()
        createQuestionsAdapter()
    }

    private fun createQuestionsAdapter() {
        // The order of the adds is the display order; a new entry needs its own questionN and
        // answerN strings plus an image name.
        val list: MutableList<Question> = ArrayList()
        list.add(Question(getString(R.string.question1), getString(R.string.answer1), "people-on-phone.jpg"))
        list.add(Question(getString(R.string.question2), getString(R.string.answer2), "upload-photo-review.jpg"))
        list.add(Question(getString(R.string.question3), getString(R.string.answer3), "get-gifts.jpg"))
        list.add(Question(getString(R.string.question4), getString(R.string.answer4), "excursion-gifts.jpg"))
        list.add(Question(getString(R.string.question5), getString(R.string.answer5), "close-friends.jpg"))
        list.add(Question(getString(R.string.question6), getString(R.string.answer6), "public-private-post.jpg"))
        list.add(Question(getString(R.string.question7), getString(R.string.answer7), "business.jpg"))



        val adapter = QuestionsRvAdapter(list)
        // The list is vertical and not reversed, so question1 is at the top.
        findViewById<RecyclerView>(R.id.questions_rv).layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.questions_rv).adapter = adapter


        // This runs after the adapter is set, so the loading layout changes only once the list has
        // its data.
        Tools.toggleVisibility(findViewById<LinearLayout>(R.id.loading))
    }

    private fun setImage(url: String, placeHolder: ImageView) {
        Glide.with(this).load("http://media-host.example/$url")
                .apply(RequestOptions.bitmapTransform(RoundedCorners(24)))
                .placeholder(R.drawable.pictureback)
                .into(placeHolder)
    }

    /**
     * These file names match the literals given to each Question above; editing a constant does
     * not change what the list uses.
     */
    companion object {
        const val Q1 = "people-on-phone.jpg"
        const val Q2 = "upload-photo-review.jpg"
        const val Q3 = "get-gifts.jpg"
        const val Q4 = "excursion-gifts.jpg"
        const val Q5 = "close-friends.jpg"
        const val Q6 = "public-private-post.jpg"
        const val Q7 = "business.jpg"
    }
}

/*
 * Shows one uploaded image at full size. The media path from the launching intent is appended to
 * IConst.UPLOADS_DIRECTORY and loaded with Glide, fitted to the view with a 300 ms cross-fade.
 */
package org.selleza.mobapp.ui

import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.selleza.mobapp.R
import org.selleza.mobapp.utils.IConst

class ActDisplayImage : HelperToolbarAct() {

    /**
     * These defaults stay when the intent carries no extras.
     */
    var mediaId: Int = -1
    var mediaPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_display_image)
        showActionBar()

        if (intent.extras != null) {
            mediaId = intent.extras!!.getInt(MEDIA_ID)
            // If the extras exist but lack MEDIA_PATH, the !! throws here.
            mediaPath = intent.extras!!.getString(MEDIA_PATH)!!
        }

        Glide.with(this)
                .load(IConst.UPLOADS_DIRECTORY + mediaPath)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .fitCenter()
                .placeholder(R.drawable.pictureback)
                .into(findViewById<ImageView>(R.id.img))
    }

    /**
     * Callers put the id and the path under these keys.
     */
    companion object {
        //extras
        const val MEDIA_ID = "ActDisplayImage.MEDIA_ID"
        const val MEDIA_PATH = "ActDisplayImage.MEDIA_PATH"
    }
}

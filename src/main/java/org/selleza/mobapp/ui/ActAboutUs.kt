/*
 * Shows the about screen: justified text on Android 8.0 and later, a version line, site counters
 * fetched from the API, two remote images and a wobbling gift icon. The API handle is created with
 * the activity. onCreate launches one main-thread coroutine that shows the sign-up button to
 * guests, then fills the three counters in turn and finally starts both image loads. The icon
 * animation starts right away and does not wait for the coroutine.
 */
package org.selleza.mobapp.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.Tools

class ActAboutUs : HelperToolbarAct() {

    val api: IServices = RetrofitConn.getAPI()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_about_us)

        showActionBar()

       // Justification mode exists only from API 26, so older devices keep the layout's default
       // alignment.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           findViewById<TextView>(R.id.about_us_txt).justificationMode = JUSTIFICATION_MODE_INTER_WORD
           findViewById<TextView>(R.id.sign_up_txt).justificationMode = JUSTIFICATION_MODE_INTER_WORD
       }

        // Fills the nomDeVersion format with three arguments in this order: the app version name,
        // the Android release string and the integer SDK level, such as 34.
        findViewById<TextView>(R.id.nomDeVersion).text = String.format(getString(R.string.nomDeVersion),
                Tools.getVersionName(this),Build.VERSION.RELEASE,Build.VERSION.SDK_INT)

        GlobalScope.launch(Dispatchers.Main) {

            // Guests get a visible sign-up button that opens the login screen; for logged-in users
            // the button keeps the visibility set in the layout.
            if (!SessionMng.isLoggedin()) {
                findViewById<MaterialButton>(R.id.sign_up_btn).visibility = View.VISIBLE
                findViewById<MaterialButton>(R.id.sign_up_btn).setOnClickListener {
                    startActivity(Intent(this@ActAboutUs, ActLogin::class.java))
                }
            }

            // The counts are requested one after another inside the coroutine; if one call throws,
            // the remaining counters and both images are left unset.
            findViewById<TextView>(R.id.placeStatCount).text = api.getPlacesCount().itemCount.toString()
            findViewById<TextView>(R.id.reviewStatCount).text = api.getReviewsCount().itemCount.toString()
            findViewById<TextView>(R.id.mediaStatCount).text = api.getMediasCount().itemCount.toString()

            setImage(HEAD_LOGO, findViewById(R.id.head_logo))
            // The illustration is centre-cropped with 24-pixel rounded corners, unlike the logo
            // loaded through setImage.
            Glide.with(this@ActAboutUs).load("http://media-host.example/assets/images/$SIGHTSEEING_ILLUST")
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(24)))
                    .centerCrop()
                    .placeholder(R.drawable.pictureback)
                    .into(findViewById(R.id.sightseeing_illust))
        }

        val anime = AnimationUtils.loadAnimation(this, R.anim.wobble)
        findViewById<ImageView>(R.id.gift_ic).startAnimation(anime)
    }


    /**
     * Appends the file name to the media host's images folder and shows the pictureback drawable
     * until the image loads.
     */
    private fun setImage(url: String, placeHolder: ImageView) {
        Glide.with(this).load("http://media-host.example/assets/images/$url")
                .placeholder(R.drawable.pictureback)
                .into(placeHolder)
    }

    companion object {
        const val HEAD_LOGO = "logo-vertical-dark.png"
        const val SIGHTSEEING_ILLUST = "sightseing.png"
        const val BACKPACK_ONLY = "travel-icon.png"
        const val PHONE_NUM = "+15550100123"
    }
}

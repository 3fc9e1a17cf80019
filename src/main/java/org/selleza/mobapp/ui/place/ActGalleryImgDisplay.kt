/*
 * Shows a place's media full screen in a horizontal pager, with an overlay for the poster's name
 * and photo, rank, like state, like count and a Persian-calendar post date. The caller passes the
 * start position, place id, total media count and the media already loaded; the same list backs
 * the adapter and the overlay and is returned as the "medias" result. Reaching the last loaded
 * page pulls the next page through VMPlaceMedias and appends only the new items. Liking calls
 * Tools.updateLikes and changes the local item only after an "OK" answer.
 */
package org.selleza.mobapp.ui.place

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.network.MediasOfPlace
import org.selleza.mobapp.ui.adapters.GalleryVPAdapter
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.utils.dateUtil.DateFactory
import org.selleza.mobapp.viewModel.VMPlaceMedias
import org.selleza.mobapp.vmfactory.VMPlaceMediasFactory

class ActGalleryImgDisplay : AppCompatActivity() {
    /**
     * Shared list: the adapter holds this same reference, and updateOverlay and the like handler
     * index it by pos, so it must be filled from the extras before createAdapter runs.
     */
    private lateinit var medias: ArrayList<MediasOfPlace>
    lateinit var gallery_adapter: GalleryVPAdapter
    /**
     * Stays -1 when no extras arrive; it is handed to VMPlaceMediasFactory to choose the place to
     * page through.
     */
    private var placeId: Int = -1
    /**
     * Index of the page on screen, set in onPageSelected and read by the like handler and the
     * fetch trigger.
     */
    var pos: Int = 0
    private lateinit var vmPlaceMedias: VMPlaceMedias
    /**
     * Total count shown in the counter, taken from the caller rather than from medias.size.
     */
    private var placeMediaCount = 0
    /**
     * False until loadImages first runs; after that, reaching the last page calls fetchImages
     * directly on the existing view model.
     */
    var firstFetch = false
    /**
     * Set while fetchImages runs so that repeated last-page events cannot start a second download;
     * cleared in finally.
     */
    private var fetching = false

    /**
     * Passed to the adapter; taps on pages do nothing.
     */
    private val onItemClicks: IClickableList = object :IClickableList
    {
        override fun onItemClick(position: Int) {

        }

    }

    /**
     * Returns the same result as the back button, so like changes reach the caller.
     */
    override fun onBackPressed() {
        val result = Intent()
        result.putExtra("medias",medias)
        setResult(Activity.RESULT_OK, result)
        super.onBackPressed()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        System.out.println("***IMAGE DISPLAY???")
        // make sure that the uer is really logged in, when they enter this activity
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession() // make sure sessionID is valid
            SessionMng.isLoggedin()


        }
        setContentView(R.layout.activity_act_gallery_img_display)


        medias = java.util.ArrayList()

        val extras = intent.extras
        if (extras != null) {
            // Bundle.getInt yields 0 for a missing key, so a missing pos opens the first page.
            pos = extras.getInt("pos")
            placeId = extras.getInt("placeId")
            placeMediaCount = extras.getInt("placeMediaCount")
            // The caller must supply an ArrayList<MediasOfPlace> here; a missing key gives null,
            // and the cast to a non-null type throws.
            medias = extras.getSerializable("medias") as ArrayList<MediasOfPlace>
        }


        findViewById<ImageView>(R.id.back_btn).setOnClickListener {

            val result = Intent()
            result.putExtra("medias",medias)
            setResult(Activity.RESULT_OK,  result);
            finish()
        }
        // If the user is not logged in, this shows a toast and offers login; otherwise it toggles
        // the like on the page shown at tap time.
        findViewById<ImageView>(R.id.like_icon).setOnClickListener {
            //check if already logged in


            if (!SessionMng.isLoggedin()) {
                //user not logged in (loginfail), start login form
                Tools.showToast(this, getString(R.string.login_to_like))
                ActLogin.doLoginIfNeeded(this)
            } else {
                // Swaps the icon for a spinner while the request runs; both are restored after the
                // coroutine ends, whatever the response.
                findViewById<ProgressBar>(R.id.like_progress_bar).visibility = ViewGroup.VISIBLE
                findViewById<ImageView>(R.id.like_icon).visibility = ViewGroup.GONE

                // Takes the item and its index now, so a swipe during the request does not change
                // which media is updated or which page is refreshed.
                val place = medias[pos]
                val likedPos = pos
                //set the like status to update
                val likeStatus = if (place.liked == 0) 1 else 0
                GlobalScope.launch(Dispatchers.Main) {
                    SessionMng.validateSession() // make sure sessionID is valid
                    val response = Tools.updateLikes(
                        place.mediaId,
                        place.userDBId,
                        place.mediaPath,
                        likeStatus,
                        this@ActGalleryImgDisplay,
                        place.postId
                    )


                    // Local state changes only on "OK"; for example, liked 0 with 5 likes becomes
                    // liked 1 with 6 likes.
                    if (response == "OK") {
                        if (place.liked == 1) {
                            place.liked = 0
                            place.likes -= 1
                        } else {
                            place.likes = place.likes.plus(1)
                            place.liked = 1
                        }
                        //update UI with the RESULT
                        var lk = findViewById<ImageView>(R.id.like_icon)
                        Tools.setLikeIcon(
                            lk, medias[pos].liked
                        )
                        val likes: TextView = findViewById(R.id.like_count)
                        Tools.displayLikesCount(likes, medias[pos].likes)

                        // Redraws the page that was liked, which may no longer be the page on
                        // screen.
                        gallery_adapter.notifyItemChanged(likedPos)

                    }
                    findViewById<ProgressBar>(R.id.like_progress_bar).visibility =
                        ViewGroup.GONE
                    findViewById<ImageView>(R.id.like_icon).visibility = ViewGroup.VISIBLE
                }
            }
        }



        createAdapter()
        handleSwipe()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    private fun forceLoginOrRegister() {
        var intent = Intent(this, ActLogin::class.java)
        startActivityForResult(
            intent, 102
        )

    }

    private fun handleSwipe() {
        findViewById<ViewPager2>(R.id.gallery_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pos = position
                // The counter shows the total, the divider and the 1-based position: a total of 12
                // on index 2 shows 12, the divider and 3.
                findViewById<TextView>(R.id.media_count).text =
                    "$placeMediaCount${getString(R.string.backslash_divider)}${position+1}"
                //update texts in overlay ui
                updateOverlay(pos)
                // Only landing on the last loaded item triggers paging.
                if (position == medias.size - 1) {
                    GlobalScope.launch(Dispatchers.Main) { // launch a new coroutine and continue
                        // The first time goes through loadImages, which builds the view model;
                        // later pages reuse it through fetchImages.
                        if (!firstFetch) {

                            loadImages()
                        } else {

                            fetchImages()
                        }
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    fun loadImages() {

        // On the first call the offset is the number of items the caller passed in (10 items give
        // offset 10) and firstFetch becomes true; a later call would send -1.
        var offset =
            if (!firstFetch) medias.size.also { firstFetch = true } else -1 //do not resend already sent medias
        val viewModelFactory = VMPlaceMediasFactory(placeId, offset)
        // ViewModelProvider returns the view model already kept for this activity if there is one,
        // and uses the factory only when it creates one, so cached items are appended below
        // without a download.
        vmPlaceMedias = ViewModelProvider(this, viewModelFactory)[VMPlaceMedias::class.java]
        if (vmPlaceMedias.items.isNotEmpty()) {
            medias.addAll(vmPlaceMedias.items)
            gallery_adapter.changeData(medias)

            return
        }

        // The download runs in the view model's scope.
        vmPlaceMedias.viewModelScope.launch {
            fetchImages()

        }
    }

    suspend fun fetchImages() {
        if (fetching) return
        fetching = true
        try {
            // The view model answers with every media it has downloaded so far; only this page is new.
            val held = vmPlaceMedias.items.size
            var downloadedData = vmPlaceMedias.downloadPostMedias()
            // With 8 items held and 16 returned, drop(8) appends only the last 8.
            medias.addAll(downloadedData.drop(held))

            gallery_adapter.changeData(medias)

        } catch (e: Exception) {
            System.out.println("***Exception: " + e.message)
        } finally {
            fetching = false
        }
    }

    private fun createAdapter() {
        // The adapter receives the same list object that paging and liking change.
        gallery_adapter = GalleryVPAdapter(medias, onItemClicks)


        findViewById<ViewPager2>(R.id.gallery_pager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        findViewById<ViewPager2>(R.id.gallery_pager).adapter = gallery_adapter
        // Needs the adapter set first, so the pager can jump to the start position.
        findViewById<ViewPager2>(R.id.gallery_pager).setCurrentItem(pos, true)
        findViewById<TextView>(R.id.media_count).text =
            "$placeMediaCount${getString(R.string.backslash_divider)}${pos+1}"
        updateOverlay(pos)
        //display data in overlay

        Tools.toggleVisibility(findViewById<LinearLayout>(R.id.loading))
        Tools.toggleVisibility(findViewById<ConstraintLayout>(R.id.content))
    }

    /**
     * Rebinds every overlay field from medias[pos]; the click listeners are replaced on each call
     * so they open the profile of the current item's poster.
     */
    private fun updateOverlay(pos: Int) {
        val place = medias[pos]
        findViewById<TextView>(R.id.post_userName).text =
            place.userName

        findViewById<TextView>(R.id.post_userName).setOnClickListener {
            //open profile ui
            UserProfileAct.openProfile(this, place.userDBId)
        }
        findViewById<ImageView>(R.id.post_userPhoto).setOnClickListener {
            //open profile ui
            UserProfileAct.openProfile(this, place.userDBId)
        }
        findViewById<TextView>(R.id.post_rank).text =
            place.rank.toString()
        var like_status = findViewById<ImageView>(R.id.like_icon)
        Tools.setLikeIcon(
            like_status, place.liked
        )
        val like_count: TextView = findViewById(R.id.like_count)
        Tools.displayLikesCount(like_count, place.likes)

        //show the post date in the Persian calendar
        val date = DateFactory.greDateToPersian(this, place.postDate)
        findViewById<TextView>(R.id.postDate).text = date.toAlphaForm()

        // The profile photo URL is the directory constant followed by the item's userPhoto, loaded
        // as a circle with a 300 ms cross-fade.
        var photoUrl = IConst.USER_PROFILE_DIRECTORY + place.userPhoto
        // Load user photos
        Glide.with(this).load(
            photoUrl
        ).transition(DrawableTransitionOptions.withCrossFade(300)).
        circleCrop().into(findViewById(R.id.post_userPhoto));
    }

    /**
     * Sets the result again with the current list, so it holds the latest likes and pages however
     * the activity is left.
     */
    override fun onStop() {
        var result = Intent()
        result.putExtra("medias",medias)
        setResult(Activity.RESULT_OK, result)
        super.onStop()
    }

}

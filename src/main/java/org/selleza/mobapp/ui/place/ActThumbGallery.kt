/*
 * Shows a place's media thumbnails in a three-column staggered grid, loading them through a view
 * model built from the place id in the launching intent. Items the view model already holds are
 * reused; otherwise fetchImages downloads them, and it runs again each time the list is scrolled
 * to its bottom. Tapping a thumbnail opens ActGalleryImgDisplay with the position and the whole
 * list under request code 102, and an OK result carrying an updated list is written back to both
 * the view model and the adapter.
 */
package org.selleza.mobapp.ui.place

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.network.MediasOfPlace
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.ThumbnailGalleryRvAdapter
import org.selleza.mobapp.viewModel.VMPlaceMedias
import org.selleza.mobapp.vmfactory.VMPlaceMediasFactory

class ActThumbGallery : HelperToolbarAct() {
    var placeId: Int = -1
    var placeMediaCount: Int = 0
    private lateinit var vmPlaceMedias: VMPlaceMedias
    private lateinit var thumbs_adapter: ThumbnailGalleryRvAdapter
    /**
     * Guards fetchImages so only one download runs at a time; it is set before the download and
     * cleared in the finally block, so a failed download does not leave it stuck.
     */
    private var fetching = false
    private val thumbsClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            @Suppress("UNCHECKED_CAST")
            val items = vmPlaceMedias.getItems() as ArrayList<MediasOfPlace>

            val intent = Intent(this@ActThumbGallery, ActGalleryImgDisplay::class.java)
            intent.putExtra(POS_ATTR, pos)
            intent.putExtra("placeId", placeId)
            // The list travels as a Serializable extra, so the cast above assumes getItems returns
            // an ArrayList.
            intent.putExtra(MEDIAS_ATTR, items)
            intent.putExtra("placeMediaCount", placeMediaCount)

            startActivityForResult(intent, 102)
        }
    }

    companion object {
        const val MEDIAS_ATTR: String = "medias"
        const val POS_ATTR: String = "pos"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_thumb_gallery)
        showActionBar()
        createAdapter()
        handleScroll()
        val extras = intent.extras
        if (extras != null) {
            placeId = extras.getInt("placeId")

            placeMediaCount = extras.getInt("placeMediaCount")
            loadImages()
        }
    }

    fun handleScroll() {
        findViewById<RecyclerView>(R.id.thumbs_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Direction 1 means downward; this fires on every scroll event while the list is
                // at its bottom, and the fetching flag drops the repeated calls.
                if (!recyclerView.canScrollVertically(1)) { // Can't scroll further vertically
                    vmPlaceMedias.viewModelScope.launch {
                        fetchImages()
                    }
                }
            }
        })
    }

    fun loadImages() {

        val vmPlaceMediasFactory = VMPlaceMediasFactory(placeId, -1)
        // The provider is scoped to this activity, so after a configuration change it returns the
        // same view model with its items still loaded.
        vmPlaceMedias = ViewModelProvider(this, vmPlaceMediasFactory)[VMPlaceMedias::class.java]
        if (vmPlaceMedias.getItems().isNotEmpty()) {
            //Reuse the items already held by the view model
            thumbs_adapter.changeData(vmPlaceMedias.getItems())
        } else {
            vmPlaceMedias.viewModelScope.launch{
                fetchImages()
            }
        }
    }


    suspend fun fetchImages() {
        // viewModelScope runs on the main thread, so this check and the set below happen before
        // the first suspension and two launches cannot both pass.
        if (fetching) return
        fetching = true
        try {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            val medias = vmPlaceMedias.downloadPostMedias()
            thumbs_adapter.changeData(medias)

        } catch (e: Exception) {
            // The download's exception message is shown to the user.
            Toast.makeText(this, "ERROR In postMedias: " + e.message, Toast.LENGTH_LONG).show()
        } finally {
            //Hide progress bar
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            fetching = false
        }
    }

    private fun createAdapter() {
        thumbs_adapter = ThumbnailGalleryRvAdapter(ArrayList(), thumbsClick)
        // The 3 is the number of grid columns.
        findViewById<RecyclerView>(R.id.thumbs_rv).layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) //IMP:3 is column count
        findViewById<RecyclerView>(R.id.thumbs_rv).adapter = thumbs_adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //Check if result from display photo and updating has been accepted
        if (resultCode == Activity.RESULT_OK) {
            // Only the display screen's request code 102 carries a changed list back.
            if (requestCode == 102) {
                @Suppress("UNCHECKED_CAST")
                val mm: ArrayList<MediasOfPlace> = data?.getSerializableExtra("medias") as ArrayList<MediasOfPlace>
                //Update items in view model
                vmPlaceMedias.setPlacesMedias(mm)
                //Update adapter
                thumbs_adapter.changeData(mm)
            }
        }
    }
}

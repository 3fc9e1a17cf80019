package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel
import org.selleza.mobapp.network.MediasOfPlace
import org.selleza.mobapp.repository.RepoPlaceMedias
import org.selleza.mobapp.usermanager.SessionMng

/**
 * Downloading and fetching the data of the place medias are managed here.
 * @param placeId Identifier of the place
 * @param pagerOffset -1 to download from the current offset, otherwise the offset
 * the download starts from.
 */
class VMPlaceMedias(private val placeId: Int, private val pagerOffset: Int) : ViewModel() {

    private var offset : Int = 0
    private var limit : Int = 15

    //created only when it is needed for the first time
    private val repoPlaceMedia : RepoPlaceMedias by lazy { RepoPlaceMedias() }

    /**
     * Restores the first page.
     */
    fun resetValues() {
        limit = 15
        offset = 0
    }

    suspend fun downloadPostMedias() : List<MediasOfPlace>{
        // This completes before the download begins.
        SessionMng.validateSession()

        //start from the given media position, on the first call only (offset is still 0); later
        // calls go on from where the last page ended.
        if(pagerOffset != -1 && offset == 0)
            offset = pagerOffset

        val items = repoPlaceMedia.downloadList(placeId, limit, offset)

        // With limit 15, offset 30 becomes 45 for the next page.
        offset += limit
        return items
    }

    fun getItems() : List<MediasOfPlace>{
        return repoPlaceMedia.getList()
    }

    @get:JvmName("itemsValue") val items : List<MediasOfPlace> get() = getItems()

    fun setPlacesMedias(medias : ArrayList<MediasOfPlace>){
        repoPlaceMedia.setPlacesMedias(medias)
    }

}

/*
 * Downloads media of a place for the current user and accumulates them in memory. downloadList
 * validates the session, then sends the place id, paging values and user id with the session id.
 * setPlacesMedias replaces the whole list, and later downloads append to the list it was given.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.network.MediasOfPlace
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.PlaceMediasInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoPlaceMedias {
    private var lstPlaceMedias: ArrayList<MediasOfPlace> = ArrayList()

    suspend fun downloadList(placeId: Int, limit: Int, offset: Int):List<MediasOfPlace>{
        var lstPlaceMediasPortion: ArrayList<MediasOfPlace>?
        val api = RetrofitConn.getAPI()
        SessionMng.validateSession()
        val inp = PlaceMediasInput(placeId, limit, offset, SessionMng.getUserDBId()).toJSON()

        lstPlaceMediasPortion = api.getPlaceMedias( placeId, inp, SessionMng.getSessionId()).medias
        lstPlaceMedias.addAll(lstPlaceMediasPortion)
        return lstPlaceMedias
    }

    fun getList(): List<MediasOfPlace>{
        return lstPlaceMedias
    }

    fun setPlacesMedias(medias:ArrayList<MediasOfPlace>){
        lstPlaceMedias=medias
    }
}

/*
 * Builds the JSON body for a home-feed refresh, writing every constructor value under a key
 * spelled exactly like its property, snake_case ones included.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONException
import org.json.JSONObject

data class RefreshHomeFeedPostInput( val limit: Int, val offset: Int, val active_userDBId: Int, val active_user: Int, val areaId: Int, val areaType: Int, val searchedUserId: Int, val mediaLimit: Int, val lastPostId:Int):RequestInputs {


    @Throws(JSONException::class)
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("limit",limit)
        jo.put("offset",offset)
        jo.put("active_userDBId",active_userDBId)
        jo.put("active_user",active_user)
        jo.put("areaId",areaId)
        jo.put("areaType",areaType)
        jo.put("searchedUserId",searchedUserId)
        jo.put("mediaLimit",mediaLimit)
        // lastPostId is sent alongside limit and offset, with no check that they agree.
        jo.put("lastPostId", lastPostId)
        return jo.toString()
    }

}

/*
 * Serializes the parameters of a home feed page: paging, the active user, an area filter, a
 * searched user and a media cap.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class HomeFeedPostInput(
    val limit: Int,
    val offset: Int,
    val active_userDBId: Int,
    val active_user: Int,
    val areaId: Int,
    val areaType: Int,
    val searchedUserId: Int,
    val mediaLimit: Int,
    var lastPostId:Int
) : RequestInputs {

    /**
     * Each of the nine properties is written under its own name.
     */
    override fun toJSON(): String {
        val jsonobject = JSONObject()
        jsonobject.put("limit", limit)
        jsonobject.put("offset", offset)
        jsonobject.put("active_userDBId", active_userDBId)
        jsonobject.put("active_user", active_user)
        jsonobject.put("areaId", areaId)
        jsonobject.put("areaType", areaType)
        jsonobject.put("searchedUserId", searchedUserId)
        jsonobject.put("mediaLimit", mediaLimit)
        // lastPostId is the only var, so a caller can change it on the same object before the next
        // toJSON call while the other keys stay fixed.
        jsonobject.put("lastPostId",lastPostId)
        return jsonobject.toString()
    }

}

/*
 * Builds a paged JSON request for posts in one area, identified by an area id and an area type.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

/*{
   "areaId":1,
   "areaType":2,
   "limit":100,
   "offset":1
}*/

data class HistoryAreaPostInput(
    val areaId: Int,
    val areaType: Int,
    val limit: Int,
    val offset: Int
): RequestInputs{
    /**
     * All four values go out as JSON numbers under keys that match the property names, in the same
     * layout as the sample above.
     */
    override fun toJSON(): String {
        val jsonobject = JSONObject()
        jsonobject.put("areaId", areaId)
        jsonobject.put("areaType", areaType)
        jsonobject.put("limit", limit)
        jsonobject.put("offset", offset)
        return jsonobject.toString()
    }
}

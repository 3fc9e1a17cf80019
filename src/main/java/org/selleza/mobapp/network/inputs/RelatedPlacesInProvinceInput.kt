/*
 * Serializes placeId, provinceId, fk_cat1 and limit into a flat JSON object, each under its
 * property's own name.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class RelatedPlacesInProvinceInput(val placeId :Int,val provinceId:Int,val fk_cat1: Int, val limit:Int):RequestInputs{
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("placeId",placeId)
        jo.put("provinceId",provinceId)
        jo.put("fk_cat1",fk_cat1)
        jo.put("limit",limit)

        return jo.toString()

    }

}

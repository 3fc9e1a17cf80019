/*
 * Wraps one province id as a JSON object string under provinceId.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class ProvinceIdInput(val provinceId:Int):RequestInputs{

    override fun toJSON(): String {


        val jo = JSONObject()

        jo.put("provinceId", provinceId)

        return jo.toString()
    }
}

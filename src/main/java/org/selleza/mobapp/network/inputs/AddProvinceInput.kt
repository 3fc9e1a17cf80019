/*
 * Wraps a province name and its country key, and turns them into JSON for a request.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class AddProvinceInput(
    val fk_country: Int,
    val provinceName: String
): RequestInputs {

    override fun toJSON(): String {
        val jsObject: JSONObject = JSONObject()
        jsObject.put("fk_country", fk_country)
        jsObject.put("provinceName", provinceName)
        return jsObject.toString()
    }
}

/*
 * Carries four integer fields for a leader-terms request and turns them into one flat JSON string
 * whose keys are the property names.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class AcceptLeaderTermsInput(val reqStatus: Int,val userType: Int ,val userDBId : Int, val reqId : Int) : RequestInputs{
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("reqStatus",reqStatus)
        jo.put("userType",userType)
        jo.put("userDBId",userDBId)
        jo.put("reqId",reqId)
        return jo.toString()
    }

}

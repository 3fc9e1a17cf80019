/*
 * Packs the sender and receiver ids, plus a separate text for each, into one JSON object, passing
 * the strings through unchecked.
 */
package org.selleza.mobapp.network.inputs

import org.json.JSONObject

data class SMSEmailInput( val senderId: Int,  val receiverId: Int,  val senderTxt: String,  val receiverTxt: String):RequestInputs {
    override fun toJSON(): String {
        val jo = JSONObject()
        jo.put("senderId",senderId)
        jo.put("receiverId",receiverId)
        jo.put("senderTxt",senderTxt)
        jo.put("receiverTxt",receiverTxt)
        return jo.toString()
    }

}

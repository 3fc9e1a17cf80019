/*
 * Returns the reply id together with its repDate string, plus status and message, as one
 * Serializable object.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class AddReplyWebResponse(val repId:Int,
                               val repDate:String,
                               val status:String,
                               val message:String):Serializable

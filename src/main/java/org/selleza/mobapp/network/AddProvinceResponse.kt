/*
 * Holds last_id, status and message; the empty class body adds no behaviour.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class AddProvinceResponse(val last_id:Int,val status:String,val message:String):Serializable{}

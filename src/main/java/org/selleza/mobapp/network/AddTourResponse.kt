/*
 * Unlike its siblings this class is not Serializable, and message may be null.
 */
package org.selleza.mobapp.network

data class AddTourResponse(val last_tourId:Int , val status:String, val message: String?)

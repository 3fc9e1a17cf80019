/*
 * Wraps lastId with status and message; data class gives value-based equals and copy.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class AddTourCommentWebResponse(val lastId:Int,
                                     val status:String,
                                     val message:String):Serializable

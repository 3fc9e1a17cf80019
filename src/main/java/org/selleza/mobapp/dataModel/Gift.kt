/*
 * Serializable gift record in which only itemCount can change after construction.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable

class Gift (val giftId:Int, val productName:String, val productDetails:String, val points:Int, val picPath:String, var itemCount:Int):Serializable

/*
 * Media record with mutable likes and liked values; unlike most models here, it is not
 * Serializable.
 */
package org.selleza.mobapp.dataModel

class Media(val mediaId:Int, val fk_postId:Int, val mediaPath: String, val mediaType:Int, val adminRank:Int, var likes:Int, val confirmed:Int, var liked:Int)

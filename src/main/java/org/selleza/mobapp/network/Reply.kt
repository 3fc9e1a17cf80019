/*
 * Holds one reply with its user, and unlike its neighbours it is not Serializable.
 */
package org.selleza.mobapp.network

class Reply(

        val  repId : Int,
        val fk_userDBId : Int,
        val fk_postId : Int,
        val repDate : String,
        val repText : String,
        val confirmed : Int,
        val user : UserPartial

) {
}

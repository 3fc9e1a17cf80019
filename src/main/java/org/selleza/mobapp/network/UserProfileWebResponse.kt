/*
 * Server reply holding a user's posts plus status and message text.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

data class UserProfileWebResponse(val posts:ArrayList<UserProfilePost>, val status:String, val message:String): Serializable{

}

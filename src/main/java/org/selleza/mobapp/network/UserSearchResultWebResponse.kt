/*
 * Serializable server reply listing matched users, with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList
import org.selleza.mobapp.dataModel.User

data class UserSearchResultWebResponse(val users: ArrayList<User>, val status:String, val message:String): Serializable {
}

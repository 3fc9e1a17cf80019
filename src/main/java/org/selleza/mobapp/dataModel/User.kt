/*
 * Data class for a user's account, contact, balance and points, with equality and copy generated
 * over every field.
 */
package org.selleza.mobapp.dataModel

/**
 * Every field has a default, so User() gives a placeholder whose ids are -1 and whose closeFriends
 * list is a new ArrayList.
 */
data class User(
    val userDBId: Int = -1, var userType: Int = -1, var password: String = "", var userName: String = "",
    var userEmail: String = "", var userMobile: String= "", var userPhoto: String = "",
    val balance: Double = 0.0, val cardNO: String = "", val shabaNo: String = "", val profilePrivacy: Int = -1,
    var pointsEarned: Int = 0, var pointsSpent: Int = 0, val introducerId: Int = -1, var address: String = "",
    var postalCode: String = "", var contactNumber: String = "", var firstPost: Int = -1,
    val blocked: Int = -1, val closeFriends: ArrayList<Int> = ArrayList()
)

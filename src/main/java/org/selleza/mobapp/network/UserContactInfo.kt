/*
 * Holds four contact strings for one user; all are read-only and set only in the constructor.
 */
package org.selleza.mobapp.network

class UserContactInfo {
    val userName: String
    val userPhoto: String
    val userEmail: String
    val userMobile: String

    /**
     * As a plain class rather than a data class, it gives no value equality or copy.
     */
    constructor(userName: String,
                userPhoto: String,
                userEmail: String,
                userMobile: String) {
        this.userName = userName
        this.userPhoto = userPhoto
        this.userEmail = userEmail
        this.userMobile = userMobile
    }
}

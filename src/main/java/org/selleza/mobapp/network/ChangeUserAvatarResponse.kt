/*
 * Data holder for a status, a message and a new image path, all as non-null strings.
 */
package org.selleza.mobapp.network

data class ChangeUserAvatarResponse (
        val status: String,
        val message: String,
        val newImgPath: String
)

/*
 * Serializable holder for a user's integer database id, name and photo string.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class Contact (
        val userDBId: Int,
        val userName: String,
        val userPhoto: String
): Serializable {}

/*
 * Pairs a user's photo and name in a plain class with no value equality.
 */
package org.selleza.mobapp.network

class UserPartial(
    val userPhoto: String,
    val userName: String
)

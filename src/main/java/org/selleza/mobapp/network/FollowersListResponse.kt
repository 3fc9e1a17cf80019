/*
 * Wraps status and message with two separate lists, followers and followings, both using the
 * FollowersList entry type.
 */
package org.selleza.mobapp.network

import java.util.ArrayList

data class FollowersListResponse(val status: String, val message: String,
                                 val followers: ArrayList<FollowersList>,
                                 val followings: ArrayList<FollowersList>)

/*
 * Pairs a status and message with a list of suggested User records.
 */
package org.selleza.mobapp.network

import java.util.ArrayList

import org.selleza.mobapp.dataModel.User

data class FollowSugesstionResponse(val status: String, val message: String,
                                    val suggestions: ArrayList<User>)

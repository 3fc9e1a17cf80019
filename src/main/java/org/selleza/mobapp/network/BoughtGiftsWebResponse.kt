/*
 * Returns the list of bought gift orders together with status and message strings.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class BoughtGiftsWebResponse(val gifts: ArrayList<GiftOrder>,
                                  val status: String,
                                  val message : String) : Serializable

/*
 * Wraps the first-level category list with the response's status and message.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class Cat1WebResponse(val categories1: ArrayList<Cat1>,
                           val status: String,
                            val message : String) : Serializable

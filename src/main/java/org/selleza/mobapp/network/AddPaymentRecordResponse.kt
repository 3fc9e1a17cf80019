/*
 * Carries the new payId with status and message; Serializable lets it pass through Java object
 * streams.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class AddPaymentRecordResponse(val payId: Int,
                                    val status: String,
                                    val message: String):Serializable

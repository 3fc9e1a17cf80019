/*
 * Wraps one Payment with status and message strings; for serialization to succeed, Payment must
 * itself be Serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

import org.selleza.mobapp.dataModel.Payment

data class GetPaymentRecordResponse (val payment: Payment,
                                     val status: String, val message: String): Serializable

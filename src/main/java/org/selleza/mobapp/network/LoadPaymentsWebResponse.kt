/*
 * Wraps a list of payments with status; unlike its neighbours, message is nullable and the class
 * isn't Serializable.
 */
package org.selleza.mobapp.network

import org.selleza.mobapp.dataModel.Payment

data class LoadPaymentsWebResponse(val payments: ArrayList<Payment>, val status: String, val message: String?)

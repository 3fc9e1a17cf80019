/*
 * Lets a caller read a list directly or download one by suspending.
 */
package org.selleza.mobapp.network

interface IWebServiceCall {
    fun getList() : List<Any>
    suspend fun downloadList() : List<Any>
}

/*
 * Serializable booking record: ids, count and price are fixed, while discount, payment id,
 * confirmation and method stay mutable.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable

class GroupBookInfo(val bookingId:Int, val fk_userDBId:Int, val fk_holdingDateId:Int, val bookCount:Int, val price:Double, var discount:Double, var fk_payId:Int, var bookingConfirmed:Int, var paymentMethod:Int) :
    Serializable

/*
 * Serializable payment record; creditDebit is a Double, and only paymentDesc can change after
 * construction.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable
import java.util.Date

class Payment(val payId:Int, val fk_userDBId:Int, val payDate: Date, val creditDebit:Double, val bankRefId:String, val bankSaleRefId:String, val paymentStatus:Int, var paymentDesc:String) :
    Serializable

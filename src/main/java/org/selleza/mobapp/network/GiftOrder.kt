/*
 * Holds one gift purchase together with the gift's product name, details, points and picture path,
 * with no logic.
 */
package org.selleza.mobapp.network

import java.util.Date

class GiftOrder(
    val buyId: Int,
    val fk_userDBId: Int,
    var fk_giftId: Int,
    var theDate: Date,
    var description: String,
    var status: Int,
    var giftId: Int,
    var productName: String,
    var productDetails: String,
    var points: Int,
    var picPath: String
)

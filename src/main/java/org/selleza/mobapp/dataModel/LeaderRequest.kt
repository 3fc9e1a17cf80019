/*
 * Serializable leader request holding applicant identity, two image strings, request date, status
 * and admin notes; every field is read-only.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable
import java.util.Date

class LeaderRequest(val reqId:Int, val fk_userDBId:Int,
                         val fullName:String, val leaderType: Int, val natCode:String, val leaderLicenseImg:String, val natCardImg:String, val reqDate: Date, val reqStatus:Int, val adminNotes:String): Serializable {}

/*
 * Holds one tour's departure, return, transport, services, policies, licensing, contact, capacity
 * and rating details as mutable fields, and is Serializable so the whole object can be written out
 * and restored.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable

/**
 * Every parameter has a default, so Tour() with no arguments is valid and fields can be filled in
 * afterwards; -1 marks an unset id or number and an empty string an unset text.
 */
class Tour(
           var tourId:Int = -1,
           var fk_tourHolderDBId:Int = -1,
           var title:String = "",
           var fk_departureCityId:Int = -1,
           var departureAddr: String = "",
           var departureX:Double = 0.0,
           var departureY:Double = 0.0,
           var fk_returnCityId:Int? = null,
           var returnAddr: String = "",
           var vehicle:String = "",
           var landTransport:Int = -1,
           var aerialTransport:Int = -1,
           var waterborneTransport:Int = -1,
           var meals: String = "",
           var accommodations:String = "",
           var difficulty: String = "",
           var services: String = "",
           var schedule: String = "",
           var cancellationPolicy: String = "",
           var warning: String = "",
           var travelerDuties: String = "",
           var insurance:Int = -1,
           var tourLicense:Int = -1,
           var licensePicture:String = "",
           var tels: String = "",
           var website: String = "",
           var tourCapacity:Int = -1,
           var tourType:Int = -1,
           var adminRank:Double = 0.0,
           var avgRank:Double = 0.0,
           var rankCount:Int = -1,
           var days:Int = -1,
           var languages: String = "",
           var edited:Int = 0,
           var confirmed:Int = 0): Serializable {
}

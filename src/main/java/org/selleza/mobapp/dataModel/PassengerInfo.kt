/*
 * Read-only Serializable triple of full name, document type code and document id.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable

class PassengerInfo(val fullName:String, val documentType:Int, val documentId:String): Serializable {}

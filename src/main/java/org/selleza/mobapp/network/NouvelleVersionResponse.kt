/*
 * Data class pairing a Double numeroDeVersion with the obligatoire string; Java-serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

data class NouvelleVersionResponse(val numeroDeVersion : Double, val obligatoire : String) : Serializable

/*
 * Wraps a java.util.ArrayList of MediasOfPlace with status and message strings; serializing it
 * also requires MediasOfPlace to be Serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable
import java.util.ArrayList

data class PlaceMediasWebResponse (val medias: ArrayList<MediasOfPlace>, val status: String,
                                   val message: String) : Serializable

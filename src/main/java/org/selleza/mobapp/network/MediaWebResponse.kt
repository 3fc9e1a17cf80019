/*
 * Wraps a list of Media with a status and message string.
 */
package org.selleza.mobapp.network

import java.io.Serializable

import org.selleza.mobapp.dataModel.Media

data class MediaWebResponse(val medias: ArrayList<Media>, val status: String, val message: String) : Serializable

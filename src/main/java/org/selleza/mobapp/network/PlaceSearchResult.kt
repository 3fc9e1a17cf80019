/*
 * One search hit holding id, locName, desc and the Int codes recordType and confirmed;
 * Java-serializable.
 */
package org.selleza.mobapp.network

import java.io.Serializable

class PlaceSearchResult(val id: Int, val locName: String, val desc: String,
                        val recordType: Int, val confirmed: Int) : Serializable

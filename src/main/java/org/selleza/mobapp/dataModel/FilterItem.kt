/*
 * Read-only text, tag and id triple that Java serialization can carry.
 */
package org.selleza.mobapp.dataModel

import java.io.Serializable

class FilterItem(val text:String, val tag:String, val itemId:Int) : Serializable

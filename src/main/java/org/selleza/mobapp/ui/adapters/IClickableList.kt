/*
 * Callback through which the adapters report a tapped item's position.
 */
package org.selleza.mobapp.ui.adapters

interface IClickableList {
    fun onItemClick(pos: Int)
}

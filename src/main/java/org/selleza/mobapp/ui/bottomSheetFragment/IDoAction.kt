/*
 * Single-method callback interface that callers can implement with a lambda.
 */
package org.selleza.mobapp.ui.bottomSheetFragment

fun interface IDoAction {
    fun action()
}

package org.selleza.mobapp.ui.bottomSheetFragment

interface IDoAction {
    /**
     * Takes no arguments and returns nothing; callers learn only that the action fired.
     */
    fun action()
}

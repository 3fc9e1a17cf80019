package org.selleza.mobapp.ui.bottomSheetFragment

/**
 * Gets no post data, so implementers must already hold any state they need.
 */
interface IAfterDelPost {
    /*
        This clbk happens when you delete a post
     */
    fun action()
}

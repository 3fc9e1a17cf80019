/*
 * Opens the replies screen for a tapped post in the place's list, passing the post id, author id
 * and place name.
 */
package org.selleza.mobapp.ui.place

import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.post.ActPostReplies

class ActPlacePostClickListener(private val activity: ActPlace) : IClickableList {
    override fun onItemClick(pos: Int) {
        // pos must be a valid index.
        val post = activity.vmPostsOfPlace.items[pos]
        // A null place makes the forced placeName throw here.
        ActPostReplies.openPostReplies(
            activity,
            post.postId,
            post.userDBId,
            activity.place?.placeName!!
        )
    }
}

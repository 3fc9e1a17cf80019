package org.selleza.mobapp.ui.place

import org.selleza.mobapp.R
import org.selleza.mobapp.network.Post
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.utils.Tools

internal suspend fun ActPlace.deletePostAt(pos: Int) {
    // The item is looked up by pos before the call suspends, and the same pos is removed later.
    val res = RetrofitConn.API.deletePost(
        (vmPostsOfPlace.items[pos] as Post).postId
    )
    // Only the exact status "OK" removes the row. Any other status keeps it and shows the failure
    // toast.
    if (res.status == "OK") {
        Tools.showToast(this, getString(R.string.post_deleted))
        postsAdapter.remove(pos)
    } else {
        Tools.showToast(this, getString(R.string.post_not_deleted))
    }
}

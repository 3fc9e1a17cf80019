package org.selleza.mobapp.ui.place

import org.selleza.mobapp.R
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.utils.Tools

internal suspend fun ActPlace.deletePostAt(pos: Int) {
    // The item is looked up by pos before the call suspends, and its current position is removed later.
    val post = vmPostsOfPlace.items[pos]
    val res = try {
        RetrofitConn.API.deletePost(
            post.postId
        )
    } catch (ex: Exception) {
        Tools.showToast(this, getString(R.string.post_not_deleted))
        return
    }
    // Only the exact status "OK" removes the row. Any other status keeps it and shows the failure
    // toast.
    if (res.status == "OK") {
        Tools.showToast(this, getString(R.string.post_deleted))
        val cur = vmPostsOfPlace.items.indexOf(post)
        if (cur >= 0) postsAdapter.remove(cur)
    } else {
        Tools.showToast(this, getString(R.string.post_not_deleted))
    }
}

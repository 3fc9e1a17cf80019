/*
 * Fetches a user's followers through a repository keyed by userDBId; items returns the
 * repository's current list.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel

import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.FollowersList
import org.selleza.mobapp.repository.RepoFollowers
import org.json.JSONException

class VMFollowers : ViewModel() {

	/**
	 * Must be set before the first download or items read, since the lazy repository captures this
	 * value only once.
	 */
	var userDBId = -1


	private val repoFollowers by lazy { RepoFollowers(userDBId) }


	@Throws(ExceptionExcursion2::class, JSONException::class)
	suspend fun downloadFollowers(): ArrayList<FollowersList> {
		return repoFollowers.downloadFollowers()
	}

	val items: ArrayList<FollowersList>
		get() =
			repoFollowers.getItems()

}

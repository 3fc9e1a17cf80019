/*
 * Pages conversations from the repository with a fixed limit and a moving offset.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import org.selleza.mobapp.network.Conversation
import org.selleza.mobapp.repository.RepoConversations

class VMConversations : ViewModel() {
	private var offset: Int = 0
	private var limit: Int = 15


	/**
	 * Restarts paging at offset 0 with limit 15.
	 */
	fun resetValues() {
		limit = 15
		offset = 0
	}

	private val repoUserConversations by lazy { RepoConversations() }

	suspend fun downloadConversations(): List<Conversation> {

		val temp = repoUserConversations.downloadList(limit, offset)
		// Advanced only after a successful call: with limit 15, successive calls use offsets 0,
		// 15, 30.
		offset += limit
		return temp
	}

	val items: List<Conversation>
		get() =
			repoUserConversations.getList()

	val liveItems: MutableLiveData<List<Conversation>>
		get() =
			repoUserConversations.lvData
}

/*
 * Implements IWebServiceCall by forwarding downloadList and getList to one lazily created
 * RepoFollowSugestions instance shared by both calls.
 */
package org.selleza.mobapp.viewModel

import androidx.lifecycle.ViewModel

import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.network.IWebServiceCall
import org.selleza.mobapp.repository.RepoFollowSugestions

class VMFollowSugestions : ViewModel(), IWebServiceCall {

	private val repo by lazy { RepoFollowSugestions() }

	override suspend fun downloadList(): List<User> {
		return repo.downloadList()
	}

	override fun getList(): List<User> {
		return repo.getList()
	}
	
}

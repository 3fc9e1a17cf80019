/*
 * Shows one user's following list in a RecyclerView and appends further pages as the list is
 * scrolled to the bottom. onCreateView inflates the layout and hands the USER_ID argument to the
 * view model. onResume attaches the scroll listener, then either rebuilds the adapter from items
 * the view model already holds or downloads the first page. Each download runs in the view model's
 * scope, shows the progress bar, sends exceptions to ExceptionExcursion2.processError and hides
 * the bar in finally. isLoadingMore stops the scroll listener from starting a second page download
 * while one is still running.
 */
package org.selleza.mobapp.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.FollowersList
import org.selleza.mobapp.ui.adapters.FollowingAdapter
import org.selleza.mobapp.ui.main.ActFollowersFollowing.Companion.IS_THIS_ACTIVE_USER
import org.selleza.mobapp.ui.main.ActFollowersFollowing.Companion.USER_ID
import org.selleza.mobapp.viewModel.VMFollowing

class ActFollowFragFollowing : Fragment() {

    /**
     * Holds the inflated layout and is returned from onCreateView.
     */
    private var mView: View? = null
    /**
     * Scoped to this fragment by viewModels(), so the items it holds outlast a recreation of the
     * view.
     */
    internal val vmFollowings: VMFollowing by viewModels()
    // true while a next-page download is running
    private var isLoadingMore = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_followers, container, false)

        // With no arguments userDBId is never set. A missing USER_ID is passed on as -1.
        arguments?.let {
            val id=it.getInt(USER_ID, -1)
            vmFollowings.userDBId = id
        }

        return mView
    }


    override fun onResume() {
        super.onResume()

        // Runs on every resume, so handleOnScroll clears the old listeners first to keep them from
        // stacking.
        handleOnScroll()
        // When the view model already holds items, the list is built from them, if not already
        // shown, with no new download.
        if (vmFollowings.getItems().isEmpty()==false){
            // An existing adapter is kept, together with any pages already appended to it, rather
            // than being rebuilt from the view model's items.
            if (requireView().findViewById<RecyclerView>(R.id.rv).adapter == null)
                createAdapter(ArrayList(vmFollowings.getItems()))
        }else{
            // The coroutine belongs to the view model, not the view, so it can finish after the
            // view is gone; the null checks after the download cover that case.
            vmFollowings.viewModelScope.launch(Dispatchers.Main) {
                requireView().findViewById<ProgressBar>(R.id.prg_bar).visibility = View.VISIBLE
                try {
                    try {
                        val fs = vmFollowings.downloadFollowings()
                        println(fs)
                        // createAdapter calls requireView, so it is skipped when the view no
                        // longer exists.
                        if (view != null) createAdapter(fs)

                    }catch (e:Exception){
                        context?.let { ExceptionExcursion2.processError(it, e) }
                    }
                }finally {
                    view?.findViewById<ProgressBar>(R.id.prg_bar)?.visibility = View.GONE
                }
            }
        }
    }

    private fun createAdapter(followings:ArrayList<FollowersList>){
        // A missing arguments bundle and a missing key both give false.
        val isThisActiveUser=arguments?.getBoolean(IS_THIS_ACTIVE_USER, false)?:false
        println("***---"+isThisActiveUser)
        requireView().findViewById<RecyclerView>(R.id.rv).run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Without this guard, every call to createAdapter on the same RecyclerView would add
            // one more divider.
            if (itemDecorationCount == 0)
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = FollowingAdapter(followings, isThisActiveUser)
        }
    }
    private fun handleOnScroll(){
        requireView().findViewById<RecyclerView>(R.id.rv).clearOnScrollListeners()
        requireView().findViewById<RecyclerView>(R.id.rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page once the list is scrolled to the bottom
                if (!recyclerView.canScrollVertically(1) && !isLoadingMore) {
                    isLoadingMore = true
                    vmFollowings.viewModelScope.launch {
                        requireView().findViewById<ProgressBar>(R.id.prg_bar).visibility = View.VISIBLE
                        try {
                            try {
                                // The same download call fetches the next page; its result is
                                // appended only if the adapter is a FollowingAdapter, and it is
                                // dropped when there is no adapter.
                                val fs = vmFollowings.downloadFollowings()
                                (view?.findViewById<RecyclerView>(R.id.rv)
                                    ?.adapter as? FollowingAdapter)
                                    ?.addItems(fs)
                            }catch (e:Exception){
                                context?.let { ExceptionExcursion2.processError(it, e) }
                            }
                        }finally {
                            // Reset in finally so that, even after a failed download, the next
                            // scroll to the bottom can try again.
                            isLoadingMore = false
                            view?.findViewById<ProgressBar>(R.id.prg_bar)?.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }
}

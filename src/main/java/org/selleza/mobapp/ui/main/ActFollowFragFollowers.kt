/*
 * Shows the followers of the user whose id arrives in the fragment arguments, loading them page by
 * page into a RecyclerView. The view model keeps the user id and the downloaded items, so when the
 * view is recreated the list is rebuilt from memory instead of downloaded again. Each onResume
 * re-installs the scroll listener and then either builds the adapter from cached items or
 * downloads the first page. When the list reaches its bottom, downloadFollowers is called again
 * and its result is appended through the adapter, while isLoadingMore stops overlapping downloads.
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
import org.selleza.mobapp.ui.adapters.FollowersAdapter
import org.selleza.mobapp.viewModel.VMFollowers

class ActFollowFragFollowers : Fragment() {
    private lateinit var mView: View
    // distinct vm var for followers
    private val vmFollowers: VMFollowers by viewModels()
    // true while a next-page download is running
    private var isLoadingMore = false
//-----------------------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView=inflater.inflate(R.layout.fragment_followers,
            container,false)
        // get arg data from parent activity
        this.arguments?.apply{
            // If the argument is missing, userDBId is set to -1.
            vmFollowers.userDBId= getInt("ActFollowersFollowing.USER_ID",-1)
        }
        return mView
    }
//-----------------------------------------------------------------------
override fun onResume() {
    super.onResume()
    // handleOnScroll dereferences view with !!, so this relies on onCreateView having returned a
    // view before onResume runs.
    handleOnScroll()
    println("***USER::${vmFollowers.userDBId}")
    // The adapter is created only when the RecyclerView has none, so a plain resume keeps the
    // existing adapter and its scroll position.
    if(vmFollowers.items.isNotEmpty()){
        //items already downloaded.
        //just create the adapter
        if (view!!.findViewById<RecyclerView>(R.id.rv).adapter == null)
            createAdapter(ArrayList(vmFollowers.items))
    }else{
        //items are empty first have to download
        vmFollowers.viewModelScope.launch (Dispatchers.Main) {
            view?.findViewById<ProgressBar>(R.id.prg_bar)?.visibility=View.VISIBLE
            try {
                val items = vmFollowers.downloadFollowers()
                // The view may have been destroyed while the download ran.
                if (view != null) createAdapter(items)
            } catch (ex: Exception) {
                // Errors are reported only while the fragment still has a context.
                context?.let { ExceptionExcursion2.processError(it,ex) }
            } finally {
                // Runs after both success and failure, so the progress bar never stays visible.
                view?.findViewById<ProgressBar>(R.id.prg_bar)?.visibility=View.GONE
            }
        }
    }
}
//-----------------------------------------------------------------------
    private fun createAdapter(followers:ArrayList<FollowersList> ){
        // determine if the active user is seeing the followers
        val isThisActiveUser=arguments?.getBoolean("ActFollowersFollowing.IS_THIS_ACTIVE_USER", false) ?: false
        val adapter= FollowersAdapter(followers,isThisActiveUser)
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager= LinearLayoutManager(
            requireContext()
            , LinearLayoutManager.VERTICAL,false)
        // Checking the count stops a second divider being added when createAdapter runs again on
        // the same RecyclerView.
        if (view!!.findViewById<RecyclerView>(R.id.rv).itemDecorationCount == 0)
            view!!.findViewById<RecyclerView>(R.id.rv).addItemDecoration(DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL))
        view!!.findViewById<RecyclerView>(R.id.rv).adapter=adapter
    }
//-----------------------------------------------------------------------
    // loads the next page of followers when the list is scrolled to its end
    private fun handleOnScroll() {
        // onResume runs more than once, so drop the listener added last time
        view!!.findViewById<RecyclerView>(R.id.rv).clearOnScrollListeners()
        view!!.findViewById<RecyclerView>(R.id.rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // determine if there is no more item to scroll
                if (!(recyclerView.canScrollVertically(
                        1
                    )) && !isLoadingMore) {
                    isLoadingMore = true
                    // viewModelScope runs on the main dispatcher by default, so isLoadingMore is
                    // read and written on one thread.
                    vmFollowers.viewModelScope.launch {
                        view?.findViewById<ProgressBar>(R.id.prg_bar)?.visibility=View.VISIBLE
                        try {
                            val items = vmFollowers.downloadFollowers()
                            (view?.findViewById<RecyclerView>(R.id.rv)?.adapter as? FollowersAdapter)?.addItems(items)
                        } catch (ex: Exception) {
                            context?.let { ExceptionExcursion2.processError(it,ex) }
                        } finally {
                            // Resetting in finally lets the next scroll retry after a failed
                            // download.
                            isLoadingMore = false
                            view?.findViewById<ProgressBar>(R.id.prg_bar)?.visibility=View.GONE
                        }
                    }
                }

            }
        })
    }

}

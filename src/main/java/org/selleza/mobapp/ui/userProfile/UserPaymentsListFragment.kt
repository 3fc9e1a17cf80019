/*
 * Shows the user's payments in a list backed by the VMPayments view model. When the view is
 * created, the views are bound and an adapter with an empty list is attached. Payments then come
 * from the view model's held items, or are fetched in the view model's scope if there are none;
 * swipe-to-refresh repeats that same load. fetchPayments shows the progress bar during the
 * download, hands the result to the adapter, toggles the empty-state section and passes errors to
 * ExceptionExcursion2. Each resume also starts a session check.
 */
package org.selleza.mobapp.ui.userProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.PaymentsRvAdapter
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.viewModel.VMPayments

class UserPaymentsListFragment : Fragment() {

    var mView : View? = null
    private lateinit var payments_rv : RecyclerView
    private lateinit var  progress_bar : ProgressBar
    private val vmPayments : VMPayments by viewModels()
    private lateinit var payments_adapter : PaymentsRvAdapter

    private lateinit var refresh : SwipeRefreshLayout
    private lateinit var no_items_section : LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_user_payments_list, container, false)
        // The non-null casts throw unless every id exists in the inflated layout.
        payments_rv = mView?.findViewById<RecyclerView>(R.id.payments_rv) as RecyclerView
        progress_bar = mView?.findViewById<ProgressBar>(R.id.progress_status) as ProgressBar
        no_items_section = mView?.findViewById<LinearLayout>(R.id.no_items_section) as LinearLayout
        refresh = mView?.findViewById<SwipeRefreshLayout>(R.id.refresh) as SwipeRefreshLayout

        // The adapter must exist before loadPayments, since both load paths write to
        // payments_adapter.
        createAdapter()
        loadPayments()

        refresh.setOnRefreshListener {
            loadPayments()
            // loadPayments only launches the fetch, so the swipe spinner stops at once and the
            // progress bar marks the download.
            refresh.isRefreshing = false
        }
        return mView
    }

    fun init(){
        // GlobalScope is not tied to this fragment, so the job is not cancelled when the fragment
        // goes away.
        GlobalScope.launch(Dispatchers.Main){
            RetrofitConn.getAPI()
            SessionMng.validateSession()
        }
    }

    override fun onResume() {
        super.onResume()
        init()
    }

    fun handleScroll(){
        payments_rv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reached the bottom of the list
                if (!recyclerView.canScrollVertically(1)) {
                    vmPayments.viewModelScope.launch {
                        fetchPayments()
                    }
                }
            }

        })
    }

    /**
     * viewModelScope runs on the main dispatcher, so touching views here needs no thread switch.
     */
    private suspend fun fetchPayments(){
        try{
            progress_bar.visibility = View.VISIBLE
            val data = vmPayments.downloadPayments()
            payments_adapter.changeData(data)
            // An empty download, say zero payments, shows the no-items section; any data hides it.
            no_items_section.visibility = if(data.isEmpty()) View.VISIBLE else View.GONE
        }catch (ex : Exception){
            // If the fragment is detached, context is null and the error is not reported.
            context?.let { ExceptionExcursion2.processError(it, ex) }
        } finally {
            // Runs on success and failure alike, so the bar never stays visible.
            progress_bar.visibility = View.GONE
        }

    }

    private val statusClick = object : IClickableList{
        override fun onItemClick(pos: Int) {
        }
    }
    private fun createAdapter(){
        payments_adapter = PaymentsRvAdapter(arrayListOf(), statusClick)
        payments_rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        payments_rv.adapter = payments_adapter
    }

    private fun loadPayments(){
        // The view model outlives the view, so items already held are shown again without a
        // network call.
        if(vmPayments.items.isNotEmpty()) payments_adapter.changeData(vmPayments.items)
        else{
            vmPayments.viewModelScope.launch {
                fetchPayments()
            }
        }

    }
}

/*
 * Lists the user's bought gift orders in a vertical RecyclerView and opens a details sheet when
 * one is tapped. onCreate builds the adapter first, because the scroll listener, loadOrders and
 * fetchOrders all use the lateinit orders_adapter. Orders come from VMBoughtGifts: loadOrders
 * reuses its items if there are any, otherwise it fetches, and reaching the bottom of the list
 * fetches again. A tapped position is looked up in the view model's items, so those items and the
 * adapter's rows are read by the same index.
 */
package org.selleza.mobapp.ui.gifts

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.BoughtGiftRvAdapter
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.viewModel.VMBoughtGifts

class ActUserBoughtGifts : HelperToolbarAct() {
    private lateinit var orders_adapter: BoughtGiftRvAdapter
    /**
     * Obtained with viewModels(), so it outlives configuration changes and its items can be shown
     * again without a download.
     */
    private val vmGiftOrders: VMBoughtGifts by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_user_bought_gifts)
        showActionBar()

        createAdapter()
        handleScroll()
        loadOrders()
    }

    fun handleScroll() {
        findViewById<RecyclerView>(R.id.orders_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Reached the bottom of the list: fetch more orders
                if (!recyclerView.canScrollVertically(1)) {
                    // Launched in lifecycleScope, so the fetch is cancelled when the activity is
                    // destroyed.
                    lifecycleScope.launch { fetchOrders() }
                }
            }
        })
    }

    /**
     * The progress bar is hidden in finally, so after success and after error alike. An empty
     * result shows the no-orders section and a non-empty one hides it.
     */
    suspend fun fetchOrders() {
        try {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            val list = vmGiftOrders.downloadGiftOrders()
            orders_adapter.changeData(list)
            findViewById<LinearLayout>(R.id.no_orders_section).visibility =
                if (list.isEmpty()) View.VISIBLE else View.GONE

        } catch (ex: Exception) {
            // Cancellation is rethrown so that a cancelled fetch ends the coroutine instead of
            // being reported as an error.
            if (ex is CancellationException) throw ex
            ExceptionExcursion2.processError(this, ex)
        } finally {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }

    private val orderClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            // pos indexes the view model's items, not a list held by the click handler.
            val bsdOrder = BsdOrderDetails(vmGiftOrders.items[pos])
            bsdOrder.show(supportFragmentManager, "ORDER_DETAILS")
        }
    }

    private fun createAdapter() {
        orders_adapter = BoughtGiftRvAdapter(
            ArrayList(), orderClick
        )

        findViewById<RecyclerView>(R.id.orders_rv).layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.orders_rv).adapter = orders_adapter
    }

    fun loadOrders() {
        // A non-empty items list is shown as it is, with no download; only an empty one triggers
        // fetchOrders.
        val hasCachedOrder = vmGiftOrders.items.isNotEmpty()
        if (hasCachedOrder) {
            orders_adapter.changeData(vmGiftOrders.items)
        } else {
            lifecycleScope.launch { fetchOrders() }
        }
    }


}

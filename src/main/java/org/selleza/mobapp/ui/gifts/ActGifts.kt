/*
 * Shows gifts in a two-column grid for a user whose point balance comes in the "points" intent
 * extra. onCreate sets up the adapter with that balance, attaches a bottom-of-list listener, then
 * loads gifts. Items already held by VMGifts are reused. Otherwise a coroutine fetches them, and
 * any failure is shown as a toast.
 */
package org.selleza.mobapp.ui.gifts

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.GiftsRvAdapter
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMGifts

class ActGifts : HelperToolbarAct() {

    val api: IServices = RetrofitConn.getAPI()
    lateinit var gifts_adapter: GiftsRvAdapter
    private val vmGifts by viewModels<VMGifts>()

    var mView:View? = null
    /**
     * Stays 0 when the activity starts without extras, and is copied into the adapter once when
     * the adapter is built.
     */
    private var userPoints = 0;

    private val pickGiftOnClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            BsdNotEnoughPoints().show(supportFragmentManager,"NotEnoughPoints")
        }
    }

    /**
     * The position is looked up in vmGifts.items, not in the adapter's own data, and that item is
     * sent to ActPickGift.
     */
    private val giftOnClick = object : IClickableList {
        override fun onItemClick(pos: Int) {
            val intent = Intent(this@ActGifts, ActPickGift::class.java)
            intent.putExtra(GIFT ,  vmGifts.items[pos])
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_gifts)
        showActionBar()
        val extras = intent.extras

        if (extras != null){
            userPoints = extras.getInt("points")
        }

        // Must come after the extras are read, so the adapter gets the real points. Must come
        // before loadGifts, which writes into the lateinit adapter.
        createAdapter()

        handleScroll()
        loadGifts()
    }

    private fun createAdapter() {
        gifts_adapter = GiftsRvAdapter( ArrayList(), userPoints, giftOnClick, pickGiftOnClick)
        findViewById<RecyclerView>(R.id.gifts_rv).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.gifts_rv).adapter  = gifts_adapter
    }

    private fun handleScroll() {
        findViewById<RecyclerView>(R.id.gifts_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // reached the bottom of the list
                if (!recyclerView.canScrollVertically(1)){
                    vmGifts.viewModelScope.launch {
                        loadGifts()
                    }
                }
            }
        })
    }

    internal fun loadGifts() {
        if (!vmGifts.items.isNullOrEmpty()){
            gifts_adapter.changeData(vmGifts.items)
        }
        else {
            lifecycleScope.launch {
                fetchGifts()
            }
        }
    }

    private suspend fun fetchGifts() {
        try {
            val data = vmGifts.loadGifts()
            gifts_adapter.changeData(data)
        }
        catch (ex: Exception){
            // Rethrown so that cancelling lifecycleScope ends the coroutine rather than showing an
            // error toast.
            if (ex is CancellationException) throw ex
            Tools.showToast(this, getString(R.string.fetch_gifts_error)+ex.message)
        }
    }

    companion object{
        /**
         * Intent extra key for the chosen gift.
         */
        const val GIFT = "gift"
    }
}

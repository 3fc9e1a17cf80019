/*
 * Shows the user's balance and opens a bottom sheet for changing it; views are bound in
 * onCreateView, and each onResume calls init, which revalidates the session on the main thread and
 * rewrites the balance text.
 */
package org.selleza.mobapp.ui.userProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.bottomSheetFragment.BsdIncDecBalance
import org.selleza.mobapp.usermanager.SessionMng

class UserWalletFragment : Fragment() {

    private lateinit var balance: TextView
    private lateinit var increase_balance_btn: MaterialButton

    var mView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        mView = inflater.inflate(R.layout.fragment_user_vault, container, false)
        // Casting a null result throws, so both ids must exist in this layout.
        balance = mView?.findViewById<TextView>(R.id.balance) as TextView
        increase_balance_btn = mView?.findViewById<MaterialButton>(R.id.increase_balance_btn) as MaterialButton
        increase_balance_btn.setOnClickListener {
            val add = BsdIncDecBalance()
            add.show(parentFragmentManager, "BsdIncDecBalance")
        }


        return mView
    }

    fun init() {
        GlobalScope.launch(Dispatchers.Main) {
            RetrofitConn.Factory.getAPI()
            SessionMng.validateSession()
            // Runs after validateSession returns, so userObject reflects the refreshed session;
            // toInt truncates, so a balance of 12.7 shows as 12 followed by a fixed currency
            // label.
            balance.text =
                SessionMng.userObject.balance.toInt().toString() + " " + "هزار تومان"
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume comes after onCreateView, so the lateinit balance view is already bound when
        // init writes to it.
        init()
    }

}

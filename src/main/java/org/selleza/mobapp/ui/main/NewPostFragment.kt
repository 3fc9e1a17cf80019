/*
 * Shows a screen with a button that opens the post editor for a media post, or starts the login
 * flow when no session is active, and reports the state of a running upload. Two broadcast
 * receivers are registered on the host activity in onStart and removed in onStop, so upload
 * updates reach this screen only while it is started. Progress broadcasts reveal the progress
 * panel and move its bar. Status broadcasts switch to the success panel on "OK", or show a toast
 * for anything else.
 */
package org.selleza.mobapp.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import org.selleza.mobapp.R
import org.selleza.mobapp.ui.HelperToolbarFragment
import org.selleza.mobapp.ui.post.ActNewPost
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools

class NewPostFragment : HelperToolbarFragment() {

    /**
     * Holds the inflated layout, which is set in onCreateView and returned there as the fragment's
     * view.
     */
    private var mView: View? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mView = inflater.inflate(R.layout.fragment_new_post, container, false)
        val new_post_btn: MaterialButton = mView!!.findViewById(R.id.new_post_btn)
        new_post_btn.setOnClickListener {
            // Only a logged-in user reaches the post editor; otherwise the login helper is given
            // this fragment's context instead.
            if (SessionMng.isLoggedin()) {
                val intent = Intent(activity, ActNewPost::class.java)
                intent.putExtra("postType", IConst.MEDIA_POST)
                // Started on the activity, not the fragment, so the result for REQ_NEW_POST goes to
                // the activity's onActivityResult.
                requireActivity().startActivityForResult(intent, MainActivity.REQ_NEW_POST)
            } else {
                ActLogin.doLoginIfNeeded(requireContext())
            }

        }

        return mView
    }


    private fun forceLoginOrRegister() {
        val intent = Intent(activity as FragmentActivity, ActLogin::class.java)
        startActivityForResult(intent, 102)
    }

    override fun onStart() {
        super.onStart()
        val progressFilter = IntentFilter("UPLOAD_PROGRESS")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver, so only
        // broadcasts from within this app arrive.
        requireActivity().registerReceiver(
            progressReceiver,
            progressFilter,
            Context.RECEIVER_NOT_EXPORTED
        )
        println("***** on start frag: register *******")


        val uploadStatFilter = IntentFilter("UPLOAD_STAT_PROGRESS")
        requireActivity().registerReceiver(
            uploadStatReceiver,
            uploadStatFilter,
            Context.RECEIVER_NOT_EXPORTED
        )


    }

    override fun onStop() {

        // Each receiver removed here was registered on the same activity in onStart, so every
        // registration is paired with one removal per start and stop cycle.
        requireActivity().unregisterReceiver(progressReceiver)
        println("***** on stop frag: unnnregister *******")

        requireActivity().unregisterReceiver(uploadStatReceiver)
        super.onStop()
    }

    // Shows the upload progress panel and updates the progress bar
    private val progressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            println("**************RECIEVE*****************")
            view!!.findViewById<LinearLayout>(R.id.upload_progress_msg).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.upload_success_msg).visibility = View.GONE
            if (intent != null) {
                // The value becomes the bar's progress as given; getInt returns 0 when the key is
                // absent from a present bundle.
                val uploadValue : Int = intent.extras?.getInt("UPLOAD_VALUE")!!
                view!!.findViewById<ProgressBar>(R.id.prgBar).progress = uploadValue
            }
        }
    }

    // Reacts to the final or intermediate upload status
    private val uploadStatReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            println("***** on recieve frag*******")
            if (intent != null) {
                val uploadStatus : String = intent.extras?.getString("UPLOAD_STAT")!!
                // Any status other than "OK" or "UPLOAD_STARTED", including an unrecognized one,
                // ends in the short error toast.
                if (uploadStatus == "OK") {
                    // Success reverses what progressReceiver sets: it hides the progress panel and
                    // shows the success message.
                    view!!.findViewById<LinearLayout>(R.id.upload_progress_msg).visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id.upload_success_msg).visibility = View.VISIBLE
                } else if (uploadStatus == "UPLOAD_STARTED") {
                    Tools.showToast(requireContext(), "FRAG UPLOAD STARTED...")
                }
                else {
                    Toast.makeText(
                        activity,
                        "خطا در انتشار پست",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

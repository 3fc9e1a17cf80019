/*
 * Shows a bottom sheet with three actions on one post: copy its link, share it through the system
 * chooser, or delete it. The constructor values feed every action. The delete row is visible only
 * when the session's user id equals userDBId, and its click handler repeats that comparison before
 * asking for confirmation. A confirmed delete calls the remote API in a main-dispatcher coroutine,
 * reports the result with a toast and, on success, runs afterDelPost so the caller can react. The
 * copy and share actions close the sheet.
 */
package org.selleza.mobapp.ui.bottomSheetFragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

/**
 * Every parameter has a default, so the fragment can be built with no arguments. With the default
 * userDBId of -1, the delete row appears only if SessionMng.getUserDBId() also returns -1.
 */
class PostControlsBottomSheetDialog (
    private val userDBId: Int = -1,
    private val postId: Int = -1,
    private val placeName: String = "",
    private val cityName: String = "",
    private val afterDelPost: IAfterDelPost? = null
) : BottomSheetDialogFragment() {
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rebuilt by the framework after a recreation, the sheet no longer has what it was made
        // with, so it closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.bs_dlg_post_controls, container, false)

        val copyPostLinkBtn = view.findViewById(R.id.copy_post_link_btn) as LinearLayout
        val sharePostBtn = view.findViewById(R.id.share_post_btn) as LinearLayout
        val deletePostBtn = view.findViewById(R.id.delete_post_btn) as LinearLayout

        println("***${SessionMng.getUserDBId()}?${userDBId}")
        // The owner is found by comparing ids. A mismatch removes the row from the layout
        // entirely, rather than just hiding it.
        if(SessionMng.getUserDBId() == userDBId) {
            deletePostBtn.visibility = View.VISIBLE
        } else {
            deletePostBtn.visibility = View.GONE
        }

        // The link depends only on postId, so a sheet built with the default -1 produces a link
        // ending in -1.
        val postLink = "http://tourapp.example/posts.php?postId=$postId"

        copyPostLinkBtn.setOnClickListener {
            // Copy the post's link to the user's clipboard
            (view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(
                    ClipData.newPlainText("PostLink",
                        postLink)
                )

            Toast.makeText(view.context, getString(R.string.copy_post_link_toast_msg),
                Toast.LENGTH_SHORT).show()
            dismiss()
        }
        sharePostBtn.setOnClickListener {
            // Share the post to other apps
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // Shared text is the message, one space, then placeName directly followed by cityName,
            // then the link.
            val objectName = getString(R.string.share_post_message_text) +
                    getString(R.string.space) +
                    placeName + cityName
            // There is no separator between objectName and description apart from whatever the
            // two_dots resource holds.
            val description = getString(R.string.two_dots)+postLink
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                objectName + description)
            sendIntent.type = "text/plain"

            // The empty title leaves the chooser with no custom heading.
            val shareIntent = Intent.createChooser(sendIntent, "")
            view.context.startActivity(shareIntent)
            dismiss()
        }
        deletePostBtn.setOnClickListener {
            // The ownership check runs again at click time, so a delete request is sent only for a
            // matching id.
            if(SessionMng.getUserDBId() == userDBId) {
                DialogMng.yesNoMess(requireContext(),
                    requireContext().getString(R.string.sure_to_del)){ dl, id ->
                    GlobalScope.launch(Dispatchers.Main) {
                        val response = try {
                            RetrofitConn.getAPI().deletePost(postId)
                        } catch (e: Exception) {
                            Tools.showToast(view.context, view.context.getString(R.string.post_not_deleted))
                            return@launch
                        }
                        // Only the exact status "OK" counts as success. Any other status appends
                        // the server's message to the failure text.
                        if (response.status == "OK") {
                            Tools.showToast(view.context, view.context.getString(R.string.post_deleted))
                            afterDelPost?.action()
                        } else {
                            Tools.showToast(
                                view.context,
                                view.context.getString(R.string.post_not_deleted) + "${response.message}"
                            )
                        }
                    }
                }
                // dismiss is called as soon as yesNoMess returns, whatever the user later answers.
                dismiss()
            } else {
                // A non-owner gets a message dialog, and the sheet stays open.
                DialogMng.simpleMess(view.context, "شما اجازه حذف پست رو ندارید")
            }
        }


        return view
    }

}

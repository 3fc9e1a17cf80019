/*
 * Offers two ways to start ActNewPost from a bottom sheet, each passing a "postType" extra taken
 * from IConst. The review choice starts the activity from the view's context and closes the sheet
 * at once. The media choice starts it for a result with request code 601, so the sheet stays open
 * until onActivityResult sees that code and dismisses it.
 */
package org.selleza.mobapp.ui.bottomSheetFragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.selleza.mobapp.R
import org.selleza.mobapp.ui.post.ActNewPost
import org.selleza.mobapp.utils.IConst

class NewPostBottomSheetDialog:BottomSheetDialogFragment() {


    /** Inflates the custom bottom sheet dialog layout*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.bs_dlg_new_post, container, false)
        val newPostBtn= v.findViewById<LinearLayout>(R.id.new_post_bsd_btn)
        val uploadPicBtn= v.findViewById<LinearLayout>(R.id.upload_pic_bsd_btn)

        newPostBtn.setOnClickListener {
            val intent = Intent(activity, ActNewPost::class.java)
            intent.putExtra("postType", IConst.REVIEW_POST)
            v.context.startActivity(intent)
            this.dismiss()
        }

        uploadPicBtn.setOnClickListener {
            val intent = Intent(activity, ActNewPost::class.java)
            intent.putExtra("postType", IConst.MEDIA_POST)
            startActivityForResult(intent, 601)
        }

        return v
    }

    /**
     * Any result with code 601 closes the sheet. An OK result then returns early without reaching
     * the superclass, while other codes and non-OK results are passed on to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        System.out.println("******ACT RES sheet......." )
        if (requestCode == 601) this.dismiss()
        when (requestCode) {
            601 -> if (resultCode == Activity.RESULT_OK) {
                System.out.println("***+++ON ACT RES sheet ++++****" )
                return
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}

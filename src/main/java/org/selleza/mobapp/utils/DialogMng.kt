/*
 * Static helpers for showing short messages. The two-argument simpleMess shows a toast through
 * Tools, while the other functions build a rounded Material alert dialog and show it at once.
 */
package org.selleza.mobapp.utils

import android.content.Context
import android.content.DialogInterface

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.selleza.mobapp.R

class DialogMng {
    companion object {
        fun simpleMess(ctx: Context, s: String?) {
            // A null message throws NullPointerException here instead of showing a toast.
            Tools.showToast(ctx,s!!)
        }

        fun simpleMessOnly(ctx: Context, s: String?, actionBtnText:String?) {
            MaterialAlertDialogBuilder(ctx,R.style.MaterialAlertDialog_rounded)
                .setMessage(s)
                .setPositiveButton(actionBtnText, null)
                .show()
        }

        fun simpleMess(ctx: Context, s: String?, clickListener: DialogInterface.OnClickListener) {
            MaterialAlertDialogBuilder(ctx,R.style.MaterialAlertDialog_rounded)
                .setMessage(s)
                .setPositiveButton(R.string.OK, clickListener)
                .show()
        }

        fun yesNoMess(
            ctx: Context,
            s: String?,
            clickListener: DialogInterface.OnClickListener
        ) {
            MaterialAlertDialogBuilder(ctx,R.style.MaterialAlertDialog_rounded)
                .setMessage(s)
                .setPositiveButton(R.string.OK, clickListener)
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }
}

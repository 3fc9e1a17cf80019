/*
 * Test screen that opens a Material alert dialog holding a custom layout each time a button is
 * pressed. It also builds two string lists and prints them. Because myList2 is the same object as
 * listB, the addAll call changes listB itself: listB prints as [A, B, C, D] and afterwards as [A,
 * B, C, D, 1, 2, 3].
 */
package org.selleza.mobapp.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.selleza.mobapp.R

class Testers : AppCompatActivity(){
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    private lateinit var customAlertDialogView: View

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_testers)

        // One builder is kept for the activity's lifetime. Each launchCustomAlertDialog call
        // creates and shows a new dialog from it.
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)

        findViewById<Button>(R.id.button).setOnClickListener {
            // A new view is inflated on every press, because an Android View can only have one
            // parent and the earlier dialog may still own the last one.
            customAlertDialogView = LayoutInflater.from(this).inflate(
                R.layout.activity_act_rate_us, null, false
            )
            launchCustomAlertDialog()
        }


        //_________________لیست از نوع پایه________________
        val myList: MutableList<String> = ArrayList()
        myList.add("1")
        myList.add("2")
        myList.add("3")

        //_________________لیست اصلی
        val listB: MutableList<String> = ArrayList()
        listB.add("A")
        listB.add("B")
        listB.add("C")
        listB.add("D")

        println("ssssssssssssss")
        println(myList)
        println("cccccccccccccc")
        println(listB)
        println("dddddddddddddd")

        println(listB)
        println("wwwwwwwwwwwwww")
        // This copies the reference, not the list, so both names point to one ArrayList.
        val myList2: MutableList<String> = listB
        myList2.addAll(myList)
        println(listB)

        println("aaaaaaaaaaaaaa")

    }

    /**
     * Precondition: customAlertDialogView must already be inflated, or reading the lateinit field
     * throws UninitializedPropertyAccessException.
     */
    private fun launchCustomAlertDialog() {
        materialAlertDialogBuilder.apply {
            setView(customAlertDialogView)
            show()
        }
    }

    private fun displayMessage(message: String) {
        Toast.makeText(
            this@Testers,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }


}

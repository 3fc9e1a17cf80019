/*
 * Shows one post's replies in a list and lets a logged-in user add and delete replies.
 * openPostReplies puts the post id, owner id and place name into the intent. onCreate reads them,
 * builds the adapter, hooks paging on scroll, then either shows the view model's items or
 * downloads them. Adding and deleting replies call the API in main-thread coroutines, change the
 * local replies list, refresh the adapter and set ActDisplayPost.repliesChanged. Users who are not
 * logged in see a login container that opens ActLogin, and a successful login reveals the reply
 * input.
 */
package org.selleza.mobapp.ui.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.internal.format
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.Reply
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.UserPartial
import org.selleza.mobapp.network.inputs.AddReplyInput
import org.selleza.mobapp.network.inputs.DeleteReplyInput
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.PostReplyRvAdapter
import org.selleza.mobapp.ui.main.UserProfileAct
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMPostReplies

class ActPostReplies : HelperToolbarAct() {
    /**
     * Passed to the view model as its limit in loadReplies, before any download runs.
     */
    private var repsLimit : Int = 50
    private lateinit var repliesAdapter : PostReplyRvAdapter
    /**
     * Stays -1 when the intent has no extras, and then loadReplies is never called.
     */
    private var postId = -1
    private var ownerId = -1
    private val vmPostReplies : VMPostReplies by viewModels()
    /**
     * Assigned from vmPostReplies.items in loadReplies. userClick and deleteReply index it by
     * adapter position, and addReply inserts into it.
     */
    private var replies : ArrayList<Reply> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_post_replies)

        val placeName = intent.getStringExtra(PLACE_NAME)

        // The title changes only when a place name was passed. It fills the placeholder in the
        // string resource.
        placeName?.let {
            title = format(getString(R.string.custom_post_replies_title), placeName)
        }

        showActionBar()

        // Runs as a coroutine, so onCreate does not wait for it. The check below decides the reply
        // section on its own.
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()
        }

        // Must come before loadReplies, because loadReplies may call changeData on the lateinit
        // adapter.
        createAdapter()

        handleScroll()

        intent.extras?.let {
            postId = it.getInt(POST_ID_ATTR)
            ownerId = it.getInt(OWNER_ID_ATTR)

            loadReplies()
        }

        //add reply listener
        findViewById<LinearLayout>(R.id.reply_login_container).setOnClickListener {forceLoginOrRegister()}
        findViewById<ImageView>(R.id.add_reply).setOnClickListener {addReply()}
        initOnTypeListener()

        //prepare reply section
        if(SessionMng.isLoggedin())
            // Otherwise the login container stays visible until onActivityResult gets a successful
            // login.
            showReplySection()
    }

    private fun showReplySection(){
        findViewById<LinearLayout>(R.id.reply_login_container).visibility = View.GONE
        findViewById<LinearLayout>(R.id.add_reply_container).visibility = View.VISIBLE
        findViewById<EditText>(R.id.reply_text).requestFocus()
    }

    /**
     * The view model gets the post id and limit before its items are read, so a later
     * downloadReplies uses them. Items kept by the view model are shown without a network call.
     */
    private fun loadReplies(){
        vmPostReplies.postId = postId
        vmPostReplies.limit = repsLimit
        replies = vmPostReplies.items

        if(replies.isNotEmpty()){
            repliesAdapter.changeData(replies)
        }else{
            println("*******************is Empty******************")
            GlobalScope.launch(Dispatchers.Main) {
                fetchReplies()
            }
        }
    }

    /**
     * canScrollVertically(1) is false once the list can't move further down. Every scroll event at
     * that point launches another fetch.
     */
    fun handleScroll(){
        val rv = findViewById<RecyclerView>(R.id.replies_rv)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // load the next page once the list reaches its bottom
                if(!recyclerView.canScrollVertically(1)){
                    GlobalScope.launch(Dispatchers.Main) {
                        fetchReplies()
                    }
                }
            }
        })
    }

    /**
     * The progress bar is hidden in finally, whether the download succeeds or throws. A failure
     * only shows a toast with the exception message.
     */
    private suspend fun fetchReplies(){
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

        try {
            val items = vmPostReplies.downloadReplies()
            repliesAdapter.changeData(items)

        }catch (e : Exception){
            Tools.showToast(this, "خطا:  ${e.message}")
        }finally {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
    }

    /**
     * The adapter starts empty. Each click handler receives the tapped position.
     */
    private fun createAdapter(){
        repliesAdapter = PostReplyRvAdapter(
            ArrayList<Reply>(),
            deleteReplyClick,
            userClick
        )
        findViewById<RecyclerView>(R.id.replies_rv).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.replies_rv).adapter = repliesAdapter
    }
    /**
     * The reply is deleted only after the user confirms in the yes/no dialog.
     */
    private val deleteReplyClick = object : IClickableList{
        override fun onItemClick(pos: Int) {
            DialogMng.yesNoMess(this@ActPostReplies, getString(R.string.delete_reply_confirm)){_,_->
                deleteReply(pos)
            }
        }
    }

    private val userClick = object : IClickableList{
        override fun onItemClick(pos: Int) {
            UserProfileAct.openProfile(this@ActPostReplies, replies[pos].fk_userDBId)
        }
    }

    /**
     * The reply is removed locally and the change flagged only when the server answers "OK". Any
     * other status leaves the list untouched. Both catch branches route the error to processError.
     */
    private fun deleteReply(pos: Int){
        GlobalScope.launch(Dispatchers.Main) {
            val conn = RetrofitConn.getAPI()
            try{
                val res = conn.deleteReply(
                    DeleteReplyInput(replies[pos].repId).toJSON()
                )

                if(res.status == "OK"){
                    replies.removeAt(pos)
                    repliesAdapter.notifyDataSetChanged()
                    ActDisplayPost.repliesChanged = true
                }

            }catch (e: ExceptionExcursion2){
                ExceptionExcursion2.processError(this@ActPostReplies, e)
            }catch (e: Exception){
                ExceptionExcursion2.processError(this@ActPostReplies, e)
            }
        }
    }


    private fun addReply(){
        //validation
        val reply = findViewById<EditText>(R.id.reply_text).text

        // Empty or whitespace-only text returns before any view changes.
        if(reply.isNullOrBlank())
            return

        // The progress bar takes the send button's place, so the button can't be tapped again
        // until the request ends.
        findViewById<ProgressBar>(R.id.addReplyPrg).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.add_reply).visibility = View.GONE

        GlobalScope.launch(Dispatchers.Main) {
            // The session is validated before userObject supplies the user id and profile fields
            // below.
            SessionMng.validateSession()

            val conn = RetrofitConn.getAPI()
            try {
                val res = conn.addReply(AddReplyInput(
                    postId,
                    SessionMng.userObject.userDBId,
                    ownerId,
                    reply.toString()
                ).toJSON())

                if(res.status == "OK"){
                    Tools.showToast(this@ActPostReplies, "نظر ثبت شد.")

                    //update ui
                    var newReplay = Reply(
                        res.repId,
                        SessionMng.userObject.userDBId,
                        postId,
                        res.repDate,
                        reply.toString(),
                        1,//active
                        UserPartial(
                            SessionMng.userObject.userPhoto,
                            SessionMng.userObject.userName
                        )
                    )


                    // Index 0 puts the new reply at the top of the list.
                    replies.add(0, newReplay)
                    repliesAdapter.changeData(replies)

                    //set status changed in uiQ
                    ActDisplayPost.repliesChanged = true

                    //send notification to the creator
                    Tools.sendNotificationMessage(ownerId, postId.toString(), IConst.POST_REPLY_NOTIFICATION)

                }
            }catch (e: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActPostReplies, e)
            }catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActPostReplies, e)
            }finally {
                // The send button is restored and the input cleared whether or not the request
                // succeeded. The darkBlue tint matches the now-empty text.
                findViewById<ProgressBar>(R.id.addReplyPrg).visibility = View.GONE
                findViewById<ImageView>(R.id.add_reply).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.add_reply).setColorFilter(resources.getColor(R.color.darkBlue))

                findViewById<EditText>(R.id.reply_text).setText("")
                findViewById<EditText>(R.id.reply_text).clearFocus()
            }
        }
    }

    //login/registeration
    private fun forceLoginOrRegister(){
        val intent = Intent(this, ActLogin::class.java)
        // Request code 100 is the value onActivityResult checks before showing the reply section.
        startActivityForResult(intent, 100)
    }
    /**
     * Any RESULT_OK returns without calling super. Only request code 100 reveals the reply
     * section. Other results go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if(resultCode == RESULT_OK){
            if(requestCode == 100)
                showReplySection()

            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Extras keys are prefixed with the class name.
         */
        const val POST_ID_ATTR = "ActPostReplies.POST_ID_ATTR"
        const val OWNER_ID_ATTR = "ActPostReplies.OWNER_ID_ATTR"
        const val PLACE_NAME = "ActPostReplies.PLACE_NAME"

        /**
         * userDBId becomes ownerId. It is later sent as the owner in AddReplyInput and used as the
         * notification target.
         */
        fun openPostReplies(ctx: Context, postId: Int, userDBId: Int, placeName: String){
            val intent = Intent(ctx, ActPostReplies::class.java)

            intent.putExtra(POST_ID_ATTR, postId)
            intent.putExtra(OWNER_ID_ATTR, userDBId)
            intent.putExtra(PLACE_NAME, placeName)

            ctx.startActivity(intent)
        }
    }

    /**
     * The send icon is tinted darkBlue while the input is blank and primary once it has text.
     * onTextChanged re-checks the whole field on every edit.
     */
    private fun initOnTypeListener(){
        findViewById<ImageView>(R.id.add_reply).setColorFilter(resources.getColor(R.color.darkBlue))

        findViewById<EditText>(R.id.reply_text).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(findViewById<EditText>(R.id.reply_text).text.isNullOrBlank()){
                    findViewById<ImageView>(R.id.add_reply).setColorFilter(resources.getColor(R.color.darkBlue))
                }else{
                    findViewById<ImageView>(R.id.add_reply).setColorFilter(resources.getColor(R.color.primary))
                }
            }

        })
    }

}

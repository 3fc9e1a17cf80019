/*
 * Hosts the app's main screen. A bottom navigation bar swaps five fragments into one container, a
 * toolbar menu and a bottom sheet open the other screens, and toolbar icons show the login state
 * and unread notifications. onCreate checks the network and update status, then launches a
 * main-thread coroutine that counts the installation once and validates the session. Only after
 * that does it restore or pick the fragment and wire the bottom bar. activeFrag and PLACE_ID are
 * the shared state: setCurrentFragment writes activeFrag, onSaveInstanceState stores both, and
 * updateFragment uses them to rebuild after recreation. Receivers registered in onStart and
 * removed in onStop refresh the bell icon and report uploads, while onResume starts the socket
 * service and redraws the profile icon once topMenu exists.
 */
package org.selleza.mobapp.ui.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.SmsEmailTest
import org.selleza.mobapp.mapMng.ActMapSearch
import org.selleza.mobapp.network.PlaceSearchResult
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.tours.ActTours
import org.selleza.mobapp.ui.ActAboutUs
import org.selleza.mobapp.ui.ActCity
import org.selleza.mobapp.ui.ActCommonQuestions
import org.selleza.mobapp.ui.ActCountry
import org.selleza.mobapp.ui.ActProvince
import org.selleza.mobapp.ui.ActSearchUser
import org.selleza.mobapp.ui.appreviews.ActAppReviews
import org.selleza.mobapp.ui.bottomSheetFragment.BSDMenuActMenu
import org.selleza.mobapp.ui.bottomSheetFragment.IDoAction
import org.selleza.mobapp.ui.messaging.ActUserMessageBox
import org.selleza.mobapp.ui.messaging.SocketService
import org.selleza.mobapp.ui.place.ActPlace
import org.selleza.mobapp.ui.userProfile.ActUserProfile
import org.selleza.mobapp.update.ActMiseAJour
import org.selleza.mobapp.update.UpdateChecker
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.PrefMng
import org.selleza.mobapp.utils.Tools

/**
 * Also serves as the SearchFragment callback target: onClick routes a search result by its record
 * type, placeAdded opens the new place, and getAlsoSearchUser answers 1.
 */
class MainActivity : AppCompatActivity(),SearchFragment.SearchResultClick,SearchFragment.AfterNewPlaceAdded {

    /**
     * Assigned only inside the startup coroutine, so setExploreCurrent, setSearchCurrent and
     * setHomeCurrent throw if called before it runs; onBackPressed checks isInitialized first.
     */
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Set in onCreateOptionsMenu; the icon updaters check isInitialized because the menu may be
     * created after the coroutines reach them.
     */
    private lateinit var topMenu: Menu
    private val REQ_LOCATION_PERMISSION = 600
    /**
     * Id of the last place opened, -1 until one is; saved and restored so a recreated activity can
     * reopen it when activeFrag is the place tag.
     */
    var PLACE_ID = -1
    private val ACTIVE_FRAGMENT_TAG = "ACTIVE_FRAGMENT_TAG"
    private val PLACE_ID_ATTR = "PLACE_ID_ATTR"
    /**
     * Tag of the fragment last put in fl_wrapper, empty before the first one; updateFragment and
     * onBackPressed compare it against the IConst tags.
     */
    var activeFrag = ""
    /**
     * Tag that setFragBack returns to when back is pressed while activeFrag is the place tag.
     */
    var pausedFrag = ""
    /**
     * Fragments are created eagerly; after recreation updateFragment swaps some of these for the
     * instance the fragment manager already holds under the same tag.
     */
    var homeFrag = HomeFragment()
    private val exploreFrag = ExploreFragment()
    private var searchFrag = SearchFragment()
    private var giftsFrag = GiftsFragment()
    var newPostFrag = NewPostFragment()
    /**
     * Kept so onDestroy can cancel the startup coroutine.
     */
    private var startupJob: Job? = null

    companion object{
        /**
         * A RESULT_OK with this request code is consumed in onActivityResult without reaching
         * super.
         */
        const val REQ_NEW_POST = 601
    }

    /**
     * Actions handed to the bottom sheet menu; each one only starts its screen.
     */
    private val gotoTours: IDoAction = object : IDoAction {
        override fun action() {
            startActivity(Intent(this@MainActivity, ActTours::class.java))
        }
    }

    private val searchUser: IDoAction = object : IDoAction {
        override fun action() {
            startActivity(Intent(this@MainActivity, ActSearchUser::class.java))
        }
    }

    private val gotoAboutUs: IDoAction = object : IDoAction {
        override fun action() {
            startActivity(Intent(this@MainActivity, ActAboutUs::class.java))
        }
    }

    private val gotoUpdate: IDoAction = object : IDoAction {
        override fun action() {
            startActivity(Intent(this@MainActivity, ActMiseAJour::class.java))
        }
    }

    private val gotoRateApp: IDoAction = object : IDoAction {
        override fun action() {
            startActivity(Intent(this@MainActivity, ActAppReviews::class.java))
        }
    }

    private val gotoFAQ: IDoAction = object : IDoAction {
        override fun action() {
            startActivity(Intent(this@MainActivity, ActCommonQuestions::class.java))
        }
    }

    /**
     * On a new-message broadcast it clears the stored flag, so onStart will not report the same
     * message again, then marks the bell icon.
     */
    private val newChatMessReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, i: Intent?) {
            println("***Mark ring as notif***")
            PrefMng.saveNewMessageReceived(false)
            updateNotificationIcon()
        }
    }

    /**
     * Only the status "OK" shows a toast; any other value is printed and dropped. The extra is
     * required, because the !! throws if the intent carries no UPLOAD_STAT.
     */
    private val uploadStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, i: Intent?) {
            println("***Main upload status reciever.......")
            if(i != null){
                val stat = i.extras?.getString("UPLOAD_STAT")!!
                println("***---STAT:$stat")
                if(stat == "OK"){
                    Tools.showToast(this@MainActivity,getString(R.string.post_upload_success))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.appendLog("main create start")
        setContentView(R.layout.activity_main)

        // The result of this request arrives with code 100, which onRequestPermissionsResult does
        // not act on beyond calling super.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.INTERNET), 100)
        initToolbar()
        findViewById<ImageView>(R.id.menu_ic).setOnClickListener{
            initMenu()
        }

        // Without a network the dialog's button finishes the activity, and the return skips the
        // startup coroutine, so bottomNavigationView is never set on this path.
        if(!Tools.isNetworkConnected(this)){
            DialogMng.simpleMess(
                this,
                getString(R.string.check_internet))
            { dialog, which -> finish() }
            return
        } else {
            // A detected update only offers the browser link. The update service is started only
            // when no update is detected and shouldStart allows it.
            if(UpdateChecker.isUpdateDetected(this)) {
                DialogMng.yesNoMess(
                    this,
                    getString(R.string.update_your_app)
                ) { dialog, which ->
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://updates.example/do-update.php")
                        )
                    )
                }
            } else {
                println("**--Starting serviceeeeee....")
                if(UpdateChecker.shouldStart(this)) {
                    println("**--checked.............")
                    val service = Intent(this, UpdateChecker::class.java)
                    startService(service)
                }
            }
        }

        Tools.appendLog("main create before launch 123")
        // Runs on the main thread, so the API calls must suspend rather than block. The fragment
        // setup and initBtmNav wait until both try blocks finish or fail, so the container stays
        // empty during the requests.
        startupJob = GlobalScope.launch(Dispatchers.Main) {
            try {
                // The counted flag is set only on status "OK"; any other status or an exception
                // leaves it unset.
                if(!PrefMng.getAlreadyCounted()) {
                    val webRes = RetrofitConn.Factory.API.increaseInstallation(20141320)
                    if(webRes.status == "OK"){
                        PrefMng.setAlreadyCounted()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // left uncounted, so it is retried on the next create
            }

            try {
                SessionMng.validateSession()

                if (SessionMng.isLoggedin()) {
                    val resp = RetrofitConn.Factory.API.getUnreadNotificationCount(SessionMng.sessionId)

                    // count includes the new messages, so count 7 with newMessages 2 gives 5
                    // notifications and 2 messages; either being positive switches the bell to the
                    // alarm icon.
                    val unreadNotif = resp.count - resp.newMessages
                    val unreadMess = resp.newMessages

                    if(unreadNotif > 0 || unreadMess > 0)
                        updateNotificationIcon()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any failure in validation or in the count request logs the user out locally.
                SessionMng.clearSession() //to make sure user not logged in
            }

            //find bottom nav so we can set listener
            bottomNavigationView = findViewById(R.id.btm_nav_view)

            // On recreation, restores the tag and place id written by onSaveInstanceState. The tag
            // defaults to the current value, and a missing place id reads as 0.
            if (savedInstanceState != null) {
                activeFrag = savedInstanceState.getString(
                    ACTIVE_FRAGMENT_TAG, activeFrag)
                PLACE_ID = savedInstanceState.getInt(PLACE_ID_ATTR)
                updateFragment()
            }

            // A first start always opens on explore, without going through the bottom-bar
            // listener.
            if(savedInstanceState == null) {
                setCurrentFragment(
                    exploreFrag,
                    IConst.EXPLORE_FRG_TAG
                )
            }

            // The listener is attached after the initial fragment, so the initial
            // setCurrentFragment does not pass through it.
            initBtmNav()
        }
        Tools.appendLog("main create end")
    }

    /**
     * Starts the ActPlace activity with the id under the "placeId" extra, rather than changing the
     * fragment in fl_wrapper; PLACE_ID is kept so it can be saved.
     */
    fun openPlaceFragment(placeId: Int){
        PLACE_ID = placeId
        val intent = Intent(this, ActPlace::class.java)
        intent.putExtra("placeId", PLACE_ID)
        startActivity(intent)
    }

    private fun initBtmNav(){
        // Every item replaces the container through setCurrentFragment, and returning true marks
        // the item as selected. Setting selectedItemId in code also runs this listener.
        bottomNavigationView.setOnNavigationItemSelectedListener {
            when(it.itemId) {
                R.id.explore_icon -> {
                    setCurrentFragment(
                        exploreFrag,
                        IConst.EXPLORE_FRG_TAG
                    )
                }
                R.id.gifts_icon -> {
                    setCurrentFragment(
                        giftsFrag,
                        IConst.GIFTS_FRG_TAG
                    )
                }
                R.id.home_icon -> {
                    setCurrentFragment(
                        homeFrag,
                        IConst.HOME_FRG_TAG
                    )
                }
                R.id.post_icon -> {
                    setCurrentFragment(
                        newPostFrag,
                        IConst.NEW_POST_FRG_TAG
                    )
                }
                R.id.search_icon -> {
                    setCurrentFragment(
                        searchFrag,
                        IConst.SEARCH_FRG_TAG
                    )
                }
            }
            true
        }
    }

    private fun setCurrentFragment(fragment: Fragment, tag: String){
        // replace drops whatever fragment fl_wrapper held. commitAllowingStateLoss lets the
        // coroutine commit even after state was saved, at the cost of that change possibly being
        // missing on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_wrapper, fragment, tag)
            .commitAllowingStateLoss()
        // Set at once even though the commit runs later, so onSaveInstanceState already sees the
        // new tag.
        activeFrag = tag
    }

    /**
     * Reattaches the fragment named by the restored activeFrag. For home, gifts, new post and
     * search it takes the instance the manager already holds, and the plain cast needs one to
     * exist under that tag, since a null would throw. Explore reuses the field instance, the place
     * tag restarts ActPlace with PLACE_ID, and an empty or unknown tag does nothing.
     */
    private fun updateFragment()
    {
        if(activeFrag == IConst.HOME_FRG_TAG){
            homeFrag = supportFragmentManager.findFragmentByTag(
                IConst.HOME_FRG_TAG) as HomeFragment
            setCurrentFragment(
                homeFrag,
                IConst.HOME_FRG_TAG
            )
        }
        else if(activeFrag == IConst.GIFTS_FRG_TAG){
            giftsFrag = supportFragmentManager.findFragmentByTag(
                IConst.GIFTS_FRG_TAG) as GiftsFragment
            setCurrentFragment(
                giftsFrag,
                IConst.GIFTS_FRG_TAG
            )
        }
        else if(activeFrag == IConst.EXPLORE_FRG_TAG){
            setCurrentFragment(
                exploreFrag,
                IConst.EXPLORE_FRG_TAG
            )
        }
        else if(activeFrag == IConst.USERPROFILE_FRG_TAG){
            // user profile is not restored as a fragment
        }
        else if(activeFrag == IConst.NEW_POST_FRG_TAG){
            newPostFrag = supportFragmentManager.findFragmentByTag(
                IConst.NEW_POST_FRG_TAG) as NewPostFragment
            setCurrentFragment(
                newPostFrag,
                IConst.NEW_POST_FRG_TAG
            )
        }
        else if(activeFrag == IConst.SEARCH_FRG_TAG){
            searchFrag = supportFragmentManager.findFragmentByTag(
                IConst.SEARCH_FRG_TAG) as SearchFragment
            setCurrentFragment(
                searchFrag,
                IConst.SEARCH_FRG_TAG
            )
        }
        else if(activeFrag == IConst.PLACE_FRG_TAG){
            openPlaceFragment(PLACE_ID )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ACTIVE_FRAGMENT_TAG, activeFrag)
        outState.putInt(PLACE_ID_ATTR, PLACE_ID)
    }

    private fun initToolbar(){
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.top_nav, menu)
        // Once stored, updateNotificationIcon, resetNotificationIcon and the onResume coroutine
        // can change icons.
        topMenu = menu!!
        return true
    }

    /**
     * Unlike the other icon methods, this one does not check that topMenu is initialized.
     */
    fun unsetUserProfilePicture() {
        topMenu.findItem(R.id.login)!!.icon =
            AppCompatResources.getDrawable(this, R.drawable.outline_profile)
    }

    private fun setUserProfilePicture()
    {
        if(!this::topMenu.isInitialized)
            return

        // The path is the directory constant followed by the stored photo name, with nothing
        // between them.
        val picurl =
            IConst.USER_PROFILE_DIRECTORY + SessionMng.userObject.userPhoto
        println("****setUserProfilePicture:$picurl")

        // Glide decodes a 100×100 circle-cropped bitmap and sets it on the login item when ready.
        // onLoadCleared does nothing, so the item keeps its last drawable.
        Glide.with(this)
            .asBitmap()
            .load(picurl)
            .apply(
                   RequestOptions
                       .circleCropTransform()
                       .placeholder(R.drawable.outline_profile))
            .into(object : CustomTarget<Bitmap>(100, 100) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    topMenu.findItem(R.id.login)!!.icon =
                        BitmapDrawable(resources, resource)
                }
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    //open side menu for other features
    private fun initMenu() {
        // The bottom sheet receives the five actions in the order its constructor takes them.
        val BSDMenu = BSDMenuActMenu(
            searchUser,
            gotoAboutUs, gotoUpdate,
            gotoRateApp, gotoFAQ
        )
        BSDMenu.show(supportFragmentManager, "BSDMenu")
    }

    /**
     * The notifs, tst, search_users and test items start their screen and then still fall through
     * to super. The other handled items return true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.notifs){
            // The bell is reset before navigating, whether or not the user is logged in.
            resetNotificationIcon()
            if(SessionMng.isLoggedin()) {
                startActivity(Intent(this, ActUserMessageBox::class.java))
            }
            else {
                startActivity(Intent(this, ActLogin::class.java))
            }
        }
        if(item.itemId == R.id.tst){
            startActivity(Intent(this, ActTours::class.java))
        }
        if(item.itemId == R.id.search_users){
            startActivity(Intent(this, ActSearchUser::class.java))
        }
        if (item.itemId == R.id.login) {
            if (SessionMng.isLoggedin()) {
                val intent = Intent(this, UserProfileAct::class.java)
                intent.putExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", SessionMng.userDBId)
                startActivity(intent)
            } else {
                startActivity(Intent(this, ActLogin::class.java))
            }
            return true
        }

        if (item.itemId == R.id.edit_profile) {
            startActivity(Intent(this, ActUserProfile::class.java))
            return true
        }
        if (item.itemId == R.id.about) {
            startActivity(Intent(this, ActAboutUs::class.java))
            return true
        }
        if (item.itemId == R.id.mise_a_jour) {
            startActivity(Intent(this, ActMiseAJour::class.java))
            return true
        }
        if (item.itemId == R.id.submit_new_place) {
            // Opens ActAppReviews, the same screen as gotoRateApp.
            startActivity(Intent(this, ActAppReviews::class.java))
            return true
        }
        if (item.itemId == R.id.guide) {
            startActivity(Intent(this, ActCommonQuestions::class.java))
            return true
        }
        if (item.itemId == R.id.test) {
            startActivity(Intent(this, SmsEmailTest::class.java))
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Selecting an item in code runs the bottom-bar listener, which swaps the fragment and updates
     * activeFrag.
     */
    fun setExploreCurrent(){
        bottomNavigationView.selectedItemId = R.id.explore_icon
    }

    fun setSearchCurrent(){
        bottomNavigationView.selectedItemId = R.id.search_icon
    }

    fun setUserProfileCurrent(){
        //TODO: need to fix user profile as a fragment
    }

    fun setHomeCurrent(){
        bottomNavigationView.selectedItemId = R.id.home_icon
    }

    /**
     * Handles only explore, home and search; any other tag, including an empty one, leaves the
     * screen as it is.
     */
    fun setFragBack(activeFrag: String){
        if(activeFrag == IConst.EXPLORE_FRG_TAG)
            setExploreCurrent()
        else if(activeFrag == IConst.HOME_FRG_TAG)
            setHomeCurrent()
        else if(activeFrag == IConst.SEARCH_FRG_TAG)
            setSearchCurrent()
    }

    /**
     * Before the bottom bar exists, as on the no-network path, back acts as usual. From the place
     * tag it returns to pausedFrag, from explore it finishes, and from anything else it goes to
     * explore.
     */
    override fun onBackPressed() {
        if (!this::bottomNavigationView.isInitialized) {
            super.onBackPressed()
            return
        }
        if (activeFrag == IConst.PLACE_FRG_TAG){
            setFragBack(pausedFrag)
        } else{
            if (activeFrag == IConst.EXPLORE_FRG_TAG)
                finish()
            else
                setExploreCurrent()
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a network nothing is registered; onStop's catch absorbs the resulting unregister
        // failure.
        if (!Tools.isNetworkConnected(this))
            return

        println("*****100000")
        val uploadStatusFilter = IntentFilter("UPLOAD_STAT_PROGRESS")
        registerReceiver(uploadStatusReceiver, uploadStatusFilter, 4)

        println("*****2")

        // Picks up a message that arrived while the activity was stopped, then clears the flag so
        // it is shown once.
        if(PrefMng.getNewMessageReceived()){
            println("***new mess in pref***")
            PrefMng.saveNewMessageReceived(false)
            updateNotificationIcon()
        }

        val newMessageFilter: IntentFilter = IntentFilter("SocketService.NEW_MESSAGE_RECEIVED")
        registerReceiver(newChatMessReceiver, newMessageFilter, 4)
    }

    override fun onStop() {
        try {
            // Both receivers are registered together in onStart, so either both unregister or the
            // first throws and the catch skips the rest.
            unregisterReceiver(uploadStatusReceiver)
            unregisterReceiver(newChatMessReceiver)
        } catch (ignored: Exception) {}
        super.onStop()
    }

    override fun onDestroy() {
        // Only the startup coroutine is tracked; the coroutine launched in onResume is not
        // cancelled here.
        startupJob?.cancel()
        super.onDestroy()
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onResume() {
        super.onResume()
        if(!Tools.isNetworkConnected(this)){
            return
        }
        Tools.appendLog("main resume start")
        val service = Intent(this, SocketService::class.java)
        startService(service)

        GlobalScope.launch(Dispatchers.Main) {
            try {
                SessionMng.validateSession()

                // On the first resume the menu may not exist yet; the icon then stays as it is
                // until a later resume.
                if (!this@MainActivity::topMenu.isInitialized) {
                    return@launch
                }

                // When logged out, restores the default profile icon and skips the reload.
                if (!SessionMng.isLoggedin()) {
                    topMenu.findItem(R.id.login).icon =
                        ContextCompat.getDrawable(this@MainActivity, R.drawable.outline_profile)
                    return@launch
                }

                // Reloaded before the picture so that userPhoto reflects the current profile.
                SessionMng.reloadUserObject()

                setUserProfilePicture()
            } catch (e: Exception) {
                // Any failure in validation, reload or icon update logs the user out locally.
                SessionMng.clearSession() //to make sure user not logged in
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens map search whenever this request code returns, without checking grantResults.
        if(requestCode == REQ_LOCATION_PERMISSION){
            startActivity(Intent(this, ActMapSearch ::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println("******ACT RES.......")
        // Any other code or result, including a cancelled new post, goes to super.
        if(resultCode == RESULT_OK && requestCode == REQ_NEW_POST){
            println("***+++ON ACT RES++++****")
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun updateNotificationIcon(){
        // Logged-out users never get the alarm icon, and nothing happens before the menu exists.
        if(!SessionMng.isLoggedin()){
            return
        }

        if(!this::topMenu.isInitialized){
            return
        }

        topMenu.findItem(R.id.notifs)!!.icon = AppCompatResources.getDrawable(this, R.drawable.notification_alarm)
        println("***Icon changed...")
    }

    /**
     * Unlike updateNotificationIcon, this does not check the login state.
     */
    private fun resetNotificationIcon(){
        if(!this::topMenu.isInitialized){
            return
        }

        topMenu.findItem(R.id.notifs)!!.icon = AppCompatResources.getDrawable(this, R.drawable.notification)
        println("***Icon changed...")
    }

    /**
     * Countries, cities and provinces open their own screens, the user type opens a profile, and
     * every other record type is treated as a place id.
     */
    override fun onClick(p: PlaceSearchResult) {
        if(p.recordType == IConst.COUNTRY){
            ActCountry.showCountry(this@MainActivity, p.id, p.locName)
        }
        else if(p.recordType == IConst.CITY){
            ActCity.showCity(this@MainActivity, p.id, p.locName)
        }
        else if(p.recordType == IConst.PROVINCE){
            ActProvince.showProvince(this@MainActivity, p.id, p.locName)
        }
        else if(p.recordType == IConst.SEARCH_USER_TYPE){
            UserProfileAct.openProfile(this@MainActivity, p.id)
        }
        else {
            openPlaceFragment(p.id)
        }
    }

    override fun placeAdded(placeId: Int, placeName: String) {
        openPlaceFragment(placeId)
    }

    /**
     * Always returns 1.
     */
    override fun getAlsoSearchUser(): Int {
        return 1
    }
}

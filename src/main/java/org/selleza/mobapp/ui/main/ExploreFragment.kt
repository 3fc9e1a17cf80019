/*
 * Builds the explore screen: a set of horizontal carousels (places, restaurants, games, latest
 * posts, followed users' posts, province attractions, users' experiences, tours), each fed by a
 * view model whose liveItems the fragment observes and turns into a fresh adapter. The fetch
 * functions download only when a view model's items are empty, so reopening the view reuses what
 * is already loaded, and pull-to-refresh clears the lists first to force new downloads. onResume
 * re-checks the sections that depend on login, loading province attractions before users'
 * experiences because the latter needs the province the former returns. Item clicks map the
 * adapter position back into the matching view model's items.
 */
package org.selleza.mobapp.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.Place
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.HomeFeedPost
import org.selleza.mobapp.network.MinimalPost
import org.selleza.mobapp.network.SearchedTour
import org.selleza.mobapp.tours.ActRequestTourLeader
import org.selleza.mobapp.tours.ActTourInfo
import org.selleza.mobapp.tours.ActTours
import org.selleza.mobapp.tours.adapters.ActiveToursRvAdapter_Ver
import org.selleza.mobapp.ui.HelperToolbarFragment
import org.selleza.mobapp.ui.adapters.ICFollowingPostRvAdapter
import org.selleza.mobapp.ui.adapters.ICPostRvAdapter
import org.selleza.mobapp.ui.adapters.IClickableList
import org.selleza.mobapp.ui.adapters.MinimalPostRvAdapter
import org.selleza.mobapp.ui.adapters.PlaceRvAdapter
import org.selleza.mobapp.ui.adapters.PlaceRvAdapter_Hr
import org.selleza.mobapp.ui.post.ActNewPost
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.IConst
import org.selleza.mobapp.utils.PrefMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.viewModel.VMFollowingsPosts
import org.selleza.mobapp.viewModel.VMGames
import org.selleza.mobapp.viewModel.VMHistoryAreaPosts
import org.selleza.mobapp.viewModel.VMLatestPopularPosts
import org.selleza.mobapp.viewModel.VMPlaces
import org.selleza.mobapp.viewModel.VMRestaurants
import org.selleza.mobapp.viewModel.VMSearchHistoryPlaces
import org.selleza.mobapp.viewModel.VMTours
import org.selleza.mobapp.vmfactory.VMHistoryAreaPostsFactory
import org.json.JSONObject

/**
 * Each carousel's adapter is replaced whole whenever its LiveData emits, rather than updated in
 * place.
 */
class ExploreFragment : HelperToolbarFragment() {
    lateinit var mView: View
    lateinit var slider_tabLayout: TabLayout
    private val vmPopularPlaces: VMPlaces by viewModels()
    private val vmRestaurants: VMRestaurants by viewModels()
    private val vmGames: VMGames by viewModels()
    private val vmLatestPosts : VMLatestPopularPosts by viewModels()
    private val vmFriendsPosts : VMFollowingsPosts by viewModels()
    /**
     * Built in onCreateView through a factory with the host activity as owner, so, unlike the
     * fragment-scoped view models above, its items outlive this fragment's view and stay as long
     * as the activity.
     */
    private lateinit var vmUsersExperiences: VMHistoryAreaPosts
    private val vmProvinceOtherAttractions : VMSearchHistoryPlaces by viewModels()
    private val vmTours: VMTours by viewModels()



    /**
     * Sets up every list, subscribes the observers, starts the first downloads and attaches the
     * click and refresh listeners; any exception thrown while doing so goes to
     * ExceptionExcursion2.processError instead of propagating.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        try{
            mView = inflater.inflate(R.layout.fragment_explore, container, false)
            slider_tabLayout = mView.findViewById(R.id.slider_tabLayout)

            // Recycler View initializations
            var rv = mView.findViewById<RecyclerView>(R.id.popular_places_rv)
            rv.layoutManager  = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which
            // the observers rely on when they call view!!.
            vmPopularPlaces.liveItems.observe(viewLifecycleOwner, observerPopularPlaces)

            rv = mView.findViewById<RecyclerView>(R.id.popular_restaurants_rv)
            rv.layoutManager  = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            vmRestaurants.liveItems.observe(viewLifecycleOwner, observerRestaurants)

            rv = mView.findViewById<RecyclerView>(R.id.popular_games_rv)
            rv.layoutManager  = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            vmGames.liveItems.observe(viewLifecycleOwner, observerGames)

            rv = mView.findViewById<RecyclerView>(R.id.latest_posts_rv)
            rv.layoutManager  = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            vmLatestPosts.liveItems.observe(viewLifecycleOwner, observerLatestPosts)

            // Followed users' posts are only observed here; their download starts from onResume or
            // pull-to-refresh, since it depends on login.
            vmFriendsPosts.liveItems.observe(viewLifecycleOwner, observerFriendsPosts)
            rv = mView.findViewById<RecyclerView>(R.id.friends_posts_rv)
            rv.layoutManager  = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

            // This list's lookup is null-checked here and in its observer, so a missing view skips
            // it instead of throwing.
            vmProvinceOtherAttractions.liveItems.observe(viewLifecycleOwner, observerProvinceOtherAttractions)
            rv = mView.findViewById<RecyclerView>(R.id.province_other_attractions_rv)
            if(rv != null)
                rv.layoutManager  = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

            // The factory's argument is passed as is; ViewModelProvider returns the same instance
            // to every later call with this activity and class.
            vmUsersExperiences = ViewModelProvider(requireActivity(), VMHistoryAreaPostsFactory(3)).get(VMHistoryAreaPosts::class.java)
            vmUsersExperiences?.liveItems?.observe(viewLifecycleOwner, observerUsersExperiences)
            rv = mView.findViewById<RecyclerView>(R.id.users_exprience_rv)
            rv.layoutManager  = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)


            rv = mView.findViewById<RecyclerView>(R.id.tours_rv)
            rv.layoutManager  = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            vmTours.liveItems.observe(viewLifecycleOwner, observerTours)

            // Only the sections that do not depend on login are fetched here; each call is skipped
            // when its view model already holds items.
            fetchTours()
            fetchPopularAttractions()
            fetchPopularRestaurants()
            fetchPopularGames()
            fetchLatestPosts()

            // Pull-to-refresh is only enabled while the popular places list is idle
            mView.findViewById<RecyclerView>(R.id.popular_places_rv).addOnScrollListener(object: RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    val refresh = mView.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                    // 0 is RecyclerView.SCROLL_STATE_IDLE, so dragging or settling the horizontal
                    // carousel turns off the vertical pull gesture until it stops.
                    refresh.isEnabled = newState == 0
                }
            })

            val refreshLayout = mView.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            // Province attractions and users' experiences are not reloaded by this gesture; they
            // change only through onResume.
            refreshLayout.setOnRefreshListener {
                // This method performs the actual data-refresh operation.
                // The method calls setRefreshing(false) when it's finished.
                println("***REFRESHINNG>...")
                // Clearing first is required because every fetch function skips the download when
                // items is not empty.
                vmPopularPlaces.clearItems()
                fetchPopularAttractions()

                vmRestaurants.clearItems()
                fetchPopularRestaurants()

                vmGames.clearItems()
                fetchPopularGames()

                vmLatestPosts.clearItems()
                vmLatestPosts.resetValues()
                fetchLatestPosts()

                // Logged-out users keep whatever friends' posts are loaded; fetchFriendsPosts on
                // the next resume clears and hides them.
                if(SessionMng.isLoggedin()){
                    vmFriendsPosts.clearItems()
                    vmFriendsPosts.resetValues()
                    fetchFriendsPosts()
                }

                // The fetch calls only launch coroutines, so the indicator is turned off as soon
                // as they are started, before any data arrives.
                mView.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            }

            mView.findViewById<MaterialButton>(R.id.all_tours_btn).setOnClickListener {
                // Both empty strings are passed unchanged to ActTours.open.
                ActTours.open(activity as FragmentActivity,"", "")
            }

            mView.findViewById<CardView>(R.id.addPlace_banner).setOnClickListener {
                // The -1 and empty string are passed unchanged to Tools.openAddNewPlaceAct.
                Tools.openAddNewPlaceAct(requireActivity(), -1, "")
            }

            mView.findViewById<CardView>(R.id.leader_banner).setOnClickListener {
                // The session is validated inside a view-lifecycle coroutine first, so the login
                // check below sees its outcome; the coroutine is cancelled if the view goes away.
                viewLifecycleOwner.lifecycleScope.launch {
                    SessionMng.validateSession()
                    if(!SessionMng.isLoggedin()){
                        var i = Intent(activity, ActLogin::class.java)
                        // Started on the activity, so the result with request code 102 is
                        // delivered to the activity, not to this fragment.
                        activity?.startActivityForResult(i, 102)
                    }else{
                        startActivity(Intent(activity, ActRequestTourLeader::class.java))
                    }
                }
            }

            mView.findViewById<CardView>(R.id.uploadPost_banner).setOnClickListener {
                // Unlike the tour-leader banner, this check does not validate the session first.
                if(!SessionMng.isLoggedin()){
                    ActLogin.doLoginIfNeeded(requireContext())
                }else{
                    var intent = Intent(activity, ActNewPost::class.java)
                    intent.putExtra("postType", IConst.MEDIA_POST)
                    startActivity(intent)
                }
            }

        }catch (ex: Exception){
            ExceptionExcursion2.processError(requireContext(), ex)
        }
        
        return mView
    }

    /**
     * Runs in vmPopularPlaces' viewModelScope, not vmTours', so the coroutine lives as long as
     * that view model rather than the view.
     */
    private fun fetchTours(){
        vmPopularPlaces.viewModelScope.launch {
            if(vmTours.items.isEmpty()){
                try{
                    val inputs = JSONObject()
                    inputs.put("adminRank", 4)
                    // filters is set as a JSON string right before downloadTours so the download
                    // reads it; the adminRank value is passed as is.
                    vmTours.filters = inputs.toString()
                    // The loading circle shown here and in fetchPopularAttractions is hidden only
                    // by observerGames.
                    mView.findViewById<View>(R.id.loadingCircle).visibility = View.VISIBLE
                    vmTours.downloadTours()
                }catch(ex: Exception){
                    ExceptionExcursion2.processError(requireContext(), ex)
                }
            }
        }
    }

    private fun fetchPopularAttractions(){
        vmPopularPlaces.viewModelScope.launch {
            if(vmPopularPlaces.items.isEmpty()){
                try{
                    mView.findViewById<View>(R.id.loadingCircle).visibility = View.VISIBLE
                    vmPopularPlaces.downloadPlaces()
                }catch(ex: Exception){
                    ExceptionExcursion2.processError(requireContext(), ex)
                }
            }
        }
    }

    /**
     * Same empty-check pattern as fetchPopularAttractions, without the loading circle.
     */
    private fun fetchPopularRestaurants(){
        vmRestaurants.viewModelScope.launch {
            if(vmRestaurants.items.isEmpty()){
                try{
                    vmRestaurants.downloadPlaces()
                }catch (ex: Exception){
                    ExceptionExcursion2.processError(requireContext(), ex)
                }
            }
        }
    }

    private fun fetchPopularGames() {
        vmGames.viewModelScope.launch {
            if(vmGames.items.isEmpty()){
                try{
                    vmGames.downloadPlaces()
                }catch (ex: Exception){
                    ExceptionExcursion2.processError(requireContext(), ex)
                }
            }
        }
    }

    private fun fetchLatestPosts() {
        vmLatestPosts.viewModelScope.launch {
            if(vmLatestPosts.items.isEmpty()){
                try{
                    vmLatestPosts.downloadLatestPosts()
                }catch (ex: Exception){
                    ExceptionExcursion2.processError(requireContext(), ex)
                }
            }
        }
    }

    /**
     * Three outcomes: logged in with no posts downloads them; logged out clears the list and hides
     * the section; logged in with posts already loaded keeps them untouched.
     */
    private fun fetchFriendsPosts(){
        viewLifecycleOwner.lifecycleScope.launch (Dispatchers.Main){
            try{
                if(SessionMng.isLoggedin() && vmFriendsPosts.items.isEmpty()){
                    vmFriendsPosts.downloadPosts()
                }else if(!SessionMng.isLoggedin()){
                    vmFriendsPosts.clearItems()
                    mView.findViewById<LinearLayout>(R.id.friends_posts_section).visibility = View.GONE
                }
            }catch (ex: Exception){
                ExceptionExcursion2.processError(requireContext(), ex)
            }
        }

    }

    /**
     * Returns ProvinceInfo(-1, "") unless a new download yields places; -1 tells
     * fetchUsersExperiences to skip reloading. Example: logged in, items cached and both history
     * area ids equal gives the section shown and (-1, ""), so users' experiences keep their
     * current items.
     */
    private suspend fun fetchProvinceOtherAttractions() : ProvinceInfo {
        var provinceInfo = ProvinceInfo(-1, "")
        if(!SessionMng.isLoggedin()){
            vmProvinceOtherAttractions.clearItems()
            mView.findViewById<LinearLayout>(R.id.province_other_attractions_section).visibility = View.GONE
            return provinceInfo
        }

        // Reuse needs both cached items and an unchanged area: getNewHistoryAreaId must equal the
        // id saved by saveOldHistoryAreaId after the last download.
        if(!vmProvinceOtherAttractions.items.isEmpty() && PrefMng.getNewHistoryAreaId() == PrefMng.getOldHistoryAreaId()){
            mView.findViewById<LinearLayout>(R.id.province_other_attractions_section).visibility = View.VISIBLE
            return  provinceInfo
        }

        try{
            // Cleared before the download so the old province's places are not shown while or
            // after the new ones load.
            vmProvinceOtherAttractions.clearItems()
            val places = vmProvinceOtherAttractions.downloadPlaces()
            if(!places.isEmpty()){
                // Province name and id come from the first place only.
                val provinceName = places[0].provinceName
                val provinceId = places[0].provinceId
                provinceInfo.provinceId = provinceId
                provinceInfo.provinceName = provinceName

                // Storing this id makes the next call reuse the list until getNewHistoryAreaId
                // differs from it.
                PrefMng.saveOldHistoryAreaId(provinceId)

                var title = getString(R.string.history_places_title) +" "+ provinceName
                mView.findViewById<TextView>(R.id.province_other_attractions_rv_title).text = title
                mView.findViewById<LinearLayout>(R.id.province_other_attractions_section).visibility = View.VISIBLE
            }else{
                mView.findViewById<LinearLayout>(R.id.province_other_attractions_section).visibility = View.GONE
            }
        }catch (ex: Exception){
            // After a failed download the cleared list stays empty and provinceInfo still holds
            // -1.
            ExceptionExcursion2.processError(requireContext(), ex)
        }

        return provinceInfo
    }

    /**
     * Reloads posts only when logged in and given a real province id; otherwise it just sets
     * section visibility, and for logged-out users also clears the items.
     */
    private suspend fun fetchUsersExperiences(provinceInfo : ProvinceInfo){
        try{
            if(!SessionMng.isLoggedin() || provinceInfo.provinceId == -1){
                // With provinceId -1 while logged in, the section shows whatever posts the
                // activity-scoped view model still holds.
                if(vmUsersExperiences.items.isEmpty()){
                    mView.findViewById<LinearLayout>(R.id.user_exprience_section).visibility = View.GONE
                }else{
                    mView.findViewById<LinearLayout>(R.id.user_exprience_section).visibility = View.VISIBLE
                }

                if(!SessionMng.isLoggedin()){
                    mView.findViewById<LinearLayout>(R.id.user_exprience_section).visibility = View.GONE
                    vmUsersExperiences.clearItems()
                }
                return
            }

            vmUsersExperiences.clearItems()
            // areaId must be set before downloadPosts so the download uses the new province.
            vmUsersExperiences.areaId = provinceInfo.provinceId
            val posts = vmUsersExperiences.downloadPosts()
            if(!posts.isEmpty()){
                var title = getString(R.string.history_area_posts_title) +" "+ provinceInfo.provinceName
                mView.findViewById<TextView>(R.id.user_experience_rv_title).text = title
                mView.findViewById<LinearLayout>(R.id.user_exprience_section).visibility = View.VISIBLE
            }else{
                mView.findViewById<LinearLayout>(R.id.user_exprience_section).visibility = View.GONE
            }
        }catch (ex: Exception){
            ExceptionExcursion2.processError(requireContext(), ex)
        }

    }
    
    // Data binding from viewmodels to viewtypes

    private val observerTours = Observer<List<SearchedTour>> { res->
        var adapter = ActiveToursRvAdapter_Ver(res as ArrayList<SearchedTour>, toursClicks)
        // view!! depends on the observer being registered with viewLifecycleOwner, which delivers
        // only while the view exists.
        view!!.findViewById<RecyclerView>(R.id.tours_rv).adapter = adapter
        val toursSection = mView.findViewById<RelativeLayout>(R.id.tours_section)

        if(!res.isEmpty())
            toursSection.visibility =  View.VISIBLE
        else
            toursSection.visibility =  View.GONE
    }

    private val observerPopularPlaces = Observer<List<Place>> { res->
        var adapter = PlaceRvAdapter(res, popularPlacesClicks)
        view!!.findViewById<RecyclerView>(R.id.popular_places_rv).adapter = adapter
    }

    private val observerRestaurants = Observer<List<Place>> { res->
        var adapter = PlaceRvAdapter(res, popularRestaurantsClicks)
        view!!.findViewById<RecyclerView>(R.id.popular_restaurants_rv).adapter = adapter
    }

    private val observerGames = Observer<List<Place>> { res->
        var adapter = PlaceRvAdapter(res, popularGamesClicks)
        view!!.findViewById<RecyclerView>(R.id.popular_games_rv).adapter = adapter
        // Hides the loading circle shown by fetchTours and fetchPopularAttractions once the games
        // list arrives.
        mView.findViewById<View>(R.id.loadingCircle).visibility = View.GONE
    }

    private val observerLatestPosts = Observer<List<MinimalPost>> { res->
        var adapter = ICPostRvAdapter(res, latestPostsClicks)
        view!!.findViewById<RecyclerView>(R.id.latest_posts_rv).adapter = adapter
    }

    private val observerFriendsPosts = Observer<List<HomeFeedPost>> { res->
        var adapter = ICFollowingPostRvAdapter(res, followingPostsClicks)
        view!!.findViewById<RecyclerView>(R.id.friends_posts_rv).adapter = adapter
        // The section is shown only while the list has posts.
        if(!res.isEmpty())
            mView.findViewById<LinearLayout>(R.id.friends_posts_section).visibility = View.VISIBLE
        else
            mView.findViewById<LinearLayout>(R.id.friends_posts_section).visibility = View.GONE
    }

    private val observerProvinceOtherAttractions = Observer<List<Place>> { res->
        var adapter = PlaceRvAdapter_Hr(res, provinceOtherAttractionsClicks)
        // Null-checked like the layout-manager setup in onCreateView.
        val rv = mView.findViewById<RecyclerView>(R.id.province_other_attractions_rv)
        if(rv != null)
            rv.adapter = adapter
    }

    private val observerUsersExperiences = Observer<List<MinimalPost>> { res->
        var adapter = MinimalPostRvAdapter(res, userExperienceClick)
        view!!.findViewById<RecyclerView>(R.id.users_exprience_rv).adapter = adapter
    }


    // Click handling of each of the recycler view items

    private val toursClicks = object : IClickableList{
        // The position from the adapter is looked up in the view model's current items, not in the
        // list the adapter was built with.
        override fun onItemClick(pos: Int) {
            ActTourInfo.openTourDetails(activity as FragmentActivity, vmTours.items[pos].tourId)
        }
    }

    private val latestPostsClicks = object : IClickableList{
        override fun onItemClick(pos: Int) {
            Tools.openPostDetails(activity as FragmentActivity, vmLatestPosts.items[pos].postId)
        }
    }

    private val followingPostsClicks = object : IClickableList{
        override fun onItemClick(pos: Int) {
            Tools.openPostDetails(activity as FragmentActivity, vmFriendsPosts.items[pos].postId)
        }
    }

    private val userExperienceClick = object : IClickableList{
        override fun onItemClick(pos: Int) {
            Tools.openPostDetails(requireActivity(), vmUsersExperiences.items[pos].postId)
        }
    }

    private val popularPlacesClicks = object : IClickableList{
        override fun onItemClick(pos: Int) {
            // The four place lists share openPlaceDetails and differ only in which view model's
            // items they index.
            openPlaceDetails(vmPopularPlaces.items, pos)
        }
    }

    private val popularRestaurantsClicks = object : IClickableList{
        override fun onItemClick(pos: Int) {
            openPlaceDetails(vmRestaurants.items, pos)
        }
    }

    private val popularGamesClicks = object : IClickableList{
        override fun onItemClick(pos: Int) {
            openPlaceDetails(vmGames.items, pos)
        }
    }

    private val provinceOtherAttractionsClicks = object : IClickableList{
        override fun onItemClick(pos: Int) {
            openPlaceDetails(vmProvinceOtherAttractions.items, pos)
        }
    }

    /**
     * Runs after onCreateView and on every return to the screen, for example after the login
     * activity closes, so the login-dependent sections are re-evaluated each time.
     */
    override fun onResume() {
        super.onResume()
        System.out.println("***onRESME...........")
        try{
            // Both calls only launch coroutines, so the catch here covers launching; download
            // errors are handled inside each coroutine.
            fetchFriendsPosts()
            showSuggestionsForLastVisitedPlace()
        }catch (ex: Exception){
            ExceptionExcursion2.processError(requireContext(), ex)
        }
    }

    private fun openPlaceDetails(res : List<Place>, pos : Int){
        // Requires the host activity to be MainActivity; a different host makes this cast throw.
        val actMain = activity as MainActivity
        actMain.openPlaceFragment(res[pos].placeId)
    }

    private fun showSuggestionsForLastVisitedPlace(){
        // Both steps run in one coroutine in order, so fetchUsersExperiences gets the province id
        // found by fetchProvinceOtherAttractions.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
            val provinceInfo = fetchProvinceOtherAttractions()

            fetchUsersExperiences(provinceInfo)
        }
    }

    private fun forceLoginOrRegister(){
        // Started from the fragment, so the result with request code 102 returns to this fragment,
        // unlike the tour-leader banner, which starts login on the activity.
        startActivityForResult(Intent(activity as FragmentActivity, ActLogin::class.java), 102)
    }

}

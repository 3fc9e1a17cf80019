/*
 * Pages the home feed from the server for the current session and keeps every loaded post in one
 * in-memory list. downloadList walks the feed of followed users in pages of limit. Once a page
 * comes back empty, it rewinds the offset and pages the not-following feed instead. Signed-out
 * users get the latest posts. The refresh methods and downloadNewPost put newer posts in front of
 * the same list, so getList sees new posts ahead of older ones.
 */
package org.selleza.mobapp.repository

import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.HomeFeedPost
import org.selleza.mobapp.network.HomeFeedPostsWebResponse
import org.selleza.mobapp.network.IServices
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.HomeFeedPostInput
import org.selleza.mobapp.usermanager.SessionMng

class RepoHomeFeedPosts {

    /**
     * Page size sent with every paged request, and also the step by which offset advances.
     */
    private val limit = 10
    /**
     * Offset of the next page to request; downloadList advances it before the request is made, so
     * it already points past the page in flight.
     */
    private var offset = 0
    /**
     * Becomes true the first time the following feed returns an empty page, and from then on
     * downloadList skips that feed; nothing in this class sets it back to false.
     */
    private var bolLoadNotFollowing = false

    private var lstHomeFeedPosts: ArrayList<HomeFeedPost> = ArrayList()

    //Loads the next page of home feed posts from the server and appends it to the list
    suspend fun downloadList(): ArrayList<HomeFeedPost> {

        // The offset for this request is captured and then moved on by one page, so successive
        // calls use 0, 10, 20 even when a request throws.
        val currentOffset = offset
        offset += limit

        val icreationService: IServices  = RetrofitConn.getAPI()


        //Get a list of items from the server
        SessionMng.validateSession()
        var homeFeedPostInput = HomeFeedPostInput(
                limit,
                currentOffset,
                SessionMng.getUserDBId(),
                SessionMng.getUserDBId(),
                -1,
                -1,
                -1,
                0,
                -1
        )

        //If a user has not been logged in
        if (SessionMng.getUserDBId() == -1) {
            // A user id of -1 takes the latest posts at the same offset and leaves the following
            // feed and the flag untouched.
            val homeFeedPostResponse: HomeFeedPostsWebResponse = icreationService.getLatestPosts(
                    homeFeedPostInput.toJSON(),
                    SessionMng.getSessionId()
            )
            lstHomeFeedPosts.addAll(homeFeedPostResponse.posts)
            return homeFeedPostResponse.posts
        }

        val lstTours: ArrayList<HomeFeedPost>

        // Once the following feed is exhausted, skip it and load posts of users not followed
        if (bolLoadNotFollowing) {
            lstTours = arrayListOf()
        } else {
            val homeFeedPostResponse: HomeFeedPostsWebResponse = icreationService.getHomeFeedPosts(
                    homeFeedPostInput.toJSON(),
                    SessionMng.getSessionId()
            )

            lstTours = homeFeedPostResponse.posts
        }

        // On the first empty following page the feed switches. Example: calls at offsets 0 and 10
        // return posts and the call at 20 is empty. By then offset is 30; it is rewound to 0, the
        // not-following request below uses 0, and offset becomes 10 for the next call.
        if (lstTours.isEmpty()) {
            if (!bolLoadNotFollowing) {
                resetValues()
                // The input is rebuilt because the one above still carries the old currentOffset.
                homeFeedPostInput = HomeFeedPostInput(
                        limit,
                        offset,
                        SessionMng.getUserDBId(),
                        SessionMng.getUserDBId(),
                        -1,
                        -1,
                        -1,
                        0,
                        -1
                )
                offset += limit
                bolLoadNotFollowing = true
            }
        } else {

            lstHomeFeedPosts.addAll(lstTours)

            return lstTours
        }

        //Fall back to posts of users not followed
        val homeFeedPostResponse: HomeFeedPostsWebResponse = icreationService.getHomeFeedPostsNotFollowing(
                homeFeedPostInput.toJSON(),
                SessionMng.getSessionId()
        )

        // This point is reached on the switching call and on every later call, where the request
        // keeps currentOffset as usual.
        lstHomeFeedPosts.addAll(homeFeedPostResponse.posts)


        return homeFeedPostResponse.posts
    }

    /**
     * Returns the stored list itself, not a copy; the refresh methods replace it with a new list,
     * so a reference taken earlier stops seeing later changes.
     */
    fun getList(): ArrayList<HomeFeedPost> {
        return lstHomeFeedPosts;
    }

    /**
     * Rewinds paging to the first page; the not-following flag and the stored list stay as they
     * are.
     */
    fun resetValues() {
        offset = 0
    }

    //Loads the posts newer than lastPostId and puts them in front of the list
    suspend fun refreshPosts(lastPostId : Int): ArrayList<HomeFeedPost> {

        val icreationService: IServices  = RetrofitConn.getAPI()

        //Get a list of items from the server
        SessionMng.validateSession()
        // Limit and offset are 0 here, and lastPostId goes in the last slot, which the paged calls
        // fill with -1.
        val homeFeedPostInput = HomeFeedPostInput(
                0,
                0,
                SessionMng.getUserDBId(),
                SessionMng.getUserDBId(),
                -1,
                -1,
                -1,
                0,
                lastPostId
        )
        val homeFeedPostResponse: HomeFeedPostsWebResponse = icreationService.refreshHomeFeedPosts(
                homeFeedPostInput.toJSON(),
                SessionMng.getSessionId()
        )
        // On OK a new list is built with the fetched posts first and the old ones after, while
        // offset and the flag stay unchanged. Any other status throws ExceptionExcursion2 with the
        // server message and leaves the list as it was.
        if (homeFeedPostResponse.status == "OK") {
            val oldList = lstHomeFeedPosts

            println("refreshHomeFeedPosts: ----------------- : ${homeFeedPostResponse.posts.size}")
            lstHomeFeedPosts = ArrayList(homeFeedPostResponse.posts)
            lstHomeFeedPosts.addAll(oldList)
            return homeFeedPostResponse.posts
        } else {
            throw ExceptionExcursion2(homeFeedPostResponse.message)
        }
    }

    //Loads the not-following posts newer than lastPostId and puts them in front of the list
    suspend fun refreshNoneFollowingPosts(lastPostId : Int): ArrayList<HomeFeedPost> {

        val icreationService: IServices  = RetrofitConn.getAPI()

        //Get a list of items from the server
        SessionMng.validateSession()
        val homeFeedPostInput = HomeFeedPostInput(
            0,
            0,
            SessionMng.getUserDBId(),
            SessionMng.getUserDBId(),
            -1,
            -1,
            -1,
            0,
            lastPostId
        )
        // Unlike refreshPosts, no session id is sent with this request; the merge and error
        // handling are the same.
        val homeFeedPostResponse: HomeFeedPostsWebResponse = icreationService.refreshHomeFeedPostsNotFollowing(
            homeFeedPostInput.toJSON())
        if (homeFeedPostResponse.status == "OK") {
            val oldList = lstHomeFeedPosts
            lstHomeFeedPosts = ArrayList(homeFeedPostResponse.posts)
            println("refreshHomeFeedPostsNotFollowing: ----------------- : ${homeFeedPostResponse.posts.size}")
            lstHomeFeedPosts.addAll(oldList)
            return homeFeedPostResponse.posts
        } else {
            throw ExceptionExcursion2(homeFeedPostResponse.message)
        }
    }



   /**
    * Fetches the session user's latest post and inserts it at the head of the stored list in
    * place. It returns null when the server answers OK with no posts and throws
    * ExceptionExcursion2 on any other status.
    */
   suspend fun downloadNewPost():HomeFeedPost? {

        val icreationService: IServices  = RetrofitConn.getAPI()

        //Get a list of items from the server
       SessionMng.validateSession()
        val homeFeedPostInput = HomeFeedPostInput(
                0,
                0,
                SessionMng.getUserDBId(),
                SessionMng.getUserDBId(),
                -1,
                -1,
                -1,
                0,
                -1
        )

        val homeFeedPostResponse: HomeFeedPostsWebResponse = icreationService.getUserLastPost(
                homeFeedPostInput.toJSON(),
                SessionMng.getSessionId()
        )

        if (homeFeedPostResponse.status == "OK") {
            if (homeFeedPostResponse.posts.size == 0) {
                return null
            }
            lstHomeFeedPosts.add(0, homeFeedPostResponse.posts[0])
            return homeFeedPostResponse.posts[0]
        } else {
            throw ExceptionExcursion2(homeFeedPostResponse.message)
        }
    }
}

/*
 * Declares the app's HTTP API as a Retrofit service, where each suspend method is one POST to a
 * relative path whose reply is converted into a typed response object. Most methods send a
 * form-encoded body built from their @Field arguments, usually one String field named p or inputs,
 * often with the value anrd_tokn beside it. Four methods take a prebuilt MultipartBody instead,
 * and the methods with no parameters send an empty body. Methods share no state, but several pairs
 * and triples post to the same path with different field sets, so a change to one path can touch
 * more than one method.
 */
package org.selleza.mobapp.network

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit's create() builds this interface's implementation at runtime, and each relative path
 * resolves against that instance's base URL. A suspend call returns the converted body for a 2xx
 * reply. A non-2xx reply throws HttpException and a transport failure throws IOException. Every
 * return type is non-null, so a 2xx reply with no body also ends in an exception rather than a
 * null.
 */
interface IServices {

    @FormUrlEncoded
    @POST("logical/search.php")
    suspend fun searchPlaces(@Field("query") query: String): PlaceSearchResultWebResponse

    /**
     * Posts to the same path and parses into the same type as searchPlaces. The only difference on
     * the wire is the added searchUser integer, written as decimal text, so 1 is sent as
     * searchUser=1.
     */
    @FormUrlEncoded
    @POST("logical/search.php")
    suspend fun searchPlacesAndUsers(@Field("query") query: String, @Field("searchUser") searchUser:Int): PlaceSearchResultWebResponse

    /**
     * Sends the single query field and parses the reply as CountriesWebResponse.
     */
    @FormUrlEncoded
    @POST("logical/search-country.php")
    suspend fun searchCountry(@Field("query") query: String): CountriesWebResponse

    /**
     * The Int countryId is written as decimal text next to the query, so the province search is
     * keyed by country.
     */
    @FormUrlEncoded
    @POST("logical/search-provinces.php")
    suspend fun searchProvince(@Field("query") query: String, @Field("countryId") countryId:Int): ProvincesSearchResultWebResponse

    /**
     * Like searchProvince, the city search filters by countryId rather than by a province value.
     */
    @FormUrlEncoded
    @POST("logical/search-city.php")
    suspend fun searchCity(@Field("query") query: String, @Field("countryId") countryId:Int): CitiesSearchResultWebResponse

    @FormUrlEncoded
    @POST("logical/srv-search-users.php")
    suspend fun searchUsers(@Field("query") query: String): UserSearchResultWebResponse

    /**
     * Mixes a plain numeric placeId with the p payload. The Kotlin name inputs is sent on the wire
     * as p, so renaming the parameter is harmless but changing the annotation string changes the
     * request.
     */
    @FormUrlEncoded
    @POST("logical/load-media.php")
    suspend fun getPlaceMedias(
        @Field("placeId") placeId: Int,
        @Field("p") inputs: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): PlaceMediasWebResponse

    /**
     * Same field pair as getHomeFeedPosts but on a different path.
     */
    @FormUrlEncoded
    @POST("logical/srv-load-not-followings-posts.php")
    suspend fun getHomeFeedPostsNotFollowing(
        @Field("p") inputs: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): HomeFeedPostsWebResponse

    /**
     * Posts to the kt-logical directory and sends only p, while its following-feed counterpart
     * refreshHomeFeedPosts also sends anrd_tokn.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-refresh-not-followings-posts.php")
    suspend fun refreshHomeFeedPostsNotFollowing(
        @Field("p") inputs: String
    ): HomeFeedPostsWebResponse

    /**
     * Returns a single PostWebResponse instead of the list-shaped feed responses used nearby.
     */
    @FormUrlEncoded
    @POST("logical/srv-get-post.php")
    suspend fun getPost(
        @Field("p") inputs: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): PostWebResponse

    /**
     * Sends only the numeric postId. No anrd_tokn field is part of this request.
     */
    @FormUrlEncoded
    @POST("logical/srv-delete-post.php")
    suspend fun deletePost(@Field("postId") postId: Int): StatusOnlyWebResponse

    /**
     * Same shape as deletePost, keyed by commentId.
     */
    @FormUrlEncoded
    @POST("logical/srv-delete-tour-comment.php")
    suspend fun deleteTourComment(@Field("commentId") commentId: Int): StatusOnlyWebResponse

    /**
     * Shares path style and response type with getHomeFeedPostsNotFollowing, so both feeds parse
     * through HomeFeedPostsWebResponse.
     */
    @FormUrlEncoded
    @POST("logical/srv-load-followings-posts.php")
    suspend fun getHomeFeedPosts(
        @Field("p") inputs: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): HomeFeedPostsWebResponse

    /**
     * Refresh of the following feed, sending anrd_tokn unlike the not-following refresh.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-refresh-followings-posts.php")
    suspend fun refreshHomeFeedPosts(
        @Field("p") inputs: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): HomeFeedPostsWebResponse

    /**
     * Parses into the same HomeFeedPostsWebResponse as the home feeds.
     */
    @FormUrlEncoded
    @POST("logical/srv-load-all-posts.php")
    suspend fun getLatestPosts(
        @Field("p") inputs: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): HomeFeedPostsWebResponse

    /**
     * Also uses HomeFeedPostsWebResponse, so a change to that type's shape affects this call as
     * well as the feeds.
     */
    @FormUrlEncoded
    @POST("logical/srv-load-last-user-post.php")
    suspend fun getUserLastPost(
        @Field("p") inputs: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): HomeFeedPostsWebResponse


    /**
     * Sends only p. No anrd_tokn field is sent.
     */
    @FormUrlEncoded
    @POST("logical/srv-load-post-replies.php")
    suspend fun loadPostReplies(
        @Field("p") inputs: String
    ): PostRepliesWebResponse

    /**
     * Here the Kotlin parameter is already named p, matching its wire name.
     */
    @FormUrlEncoded
    @POST("logical/srv-load-place-reviews.php")
    suspend fun getPostsOfPlace(
        @Field("p") p: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): PostsOfPlaceWebResponse

    /**
     * Uses a different path but the same PostsOfPlaceWebResponse as getPostsOfPlace.
     */
    @FormUrlEncoded
    @POST("logical/srv-load-place-review-by-post-id.php")
    suspend fun getPostOfPlaceLast(
        @Field("p") p: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): PostsOfPlaceWebResponse

    /**
     * Sends only p and returns a bare status.
     */
    @FormUrlEncoded
    @POST("logical/srv-delete-reply.php")
    suspend fun deleteReply(
        @Field("p") inputs: String
    ): StatusOnlyWebResponse

    /**
     * Returns AddReplyWebResponse rather than a bare status.
     */
    @FormUrlEncoded
    @POST("logical/srv-add-post-reply.php")
    suspend fun addReply(
        @Field("p") inputs: String
    ): AddReplyWebResponse

    /**
     * Uses the field name inputs rather than p.
     */
    @FormUrlEncoded
    @POST("logical/srv-submit-place-info-report.php")
    suspend fun submitInfoReport(
        @Field("inputs") inputs: String
    ): StatusOnlyWebResponse

    /**
     * Returns EditPlaceWebResponse.
     */
    @FormUrlEncoded
    @POST("logical/srv-get-place.php")
    suspend fun loadPlace(
        @Field("inputs") inputs: String
    ): EditPlaceWebResponse

    /**
     * One of three methods posting to srv-add-new-place.php. This one sends both subcategories and
     * belongsTo, addPlaceWithSubCategories drops belongsTo, and addPlace drops both. All three
     * parse into AddPlaceWebResponse.
     */
    @FormUrlEncoded
    @POST("logical/srv-add-new-place.php")
    suspend fun addPlaceFull(
        @Field("inputs") inputs: String,
        @Field("subcategories") subcategories: String,
        @Field("belongsTo") belongsTo: String,
        @Field("anrd_tokn") anrd_tokn: String
        ): AddPlaceWebResponse


    /**
     * Same path as addPlaceFull, without the belongsTo field.
     */
    @FormUrlEncoded
    @POST("logical/srv-add-new-place.php")
    suspend fun addPlaceWithSubCategories(
        @Field("inputs") inputs: String,
        @Field("subcategories") subcategories: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): AddPlaceWebResponse

    /**
     * Same path as addPlaceFull, sending only inputs and anrd_tokn.
     */
    @FormUrlEncoded
    @POST("logical/srv-add-new-place.php")
    suspend fun addPlace(
        @Field("inputs") inputs: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): AddPlaceWebResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("logical/srv-load-tour.php")
    suspend fun loadTour(
        @Field("p") p: String
    ): LoadTourWebResponse

    /**
     * Returns AddTourCommentWebResponse.
     */
    @FormUrlEncoded
    @POST("logical/srv-add-tour-comment.php")
    suspend fun addTourComment(
        @Field("p") p: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): AddTourCommentWebResponse

    /**
     * Sends only p, with no anrd_tokn.
     */
    @FormUrlEncoded
    @POST("logical/srv-load-tour-comments.php")
    suspend fun loadTourComments(@Field("p") p: String): LoadTourCommentsWebResponse

    /**
     * Posts inputs to srv-new-province-city.php and parses AddNewCityWebResponse.
     */
    @FormUrlEncoded
    @POST("logical/srv-new-province-city.php")
    suspend fun addNewCity(@Field("inputs") inputs: String): AddNewCityWebResponse

    /**
     * Posts p and anrd_tokn to srv-return-from-bank.php and returns only a status.
     */
    @FormUrlEncoded
    @POST("logical/srv-return-from-bank.php")
    suspend fun confirmBooking(@Field("p") p: String, @Field("anrd_tokn") anrd_tokn: String): StatusOnlyWebResponse

    /**
     * The Kotlin parameter passengerInfoRecords goes on the wire as groupPassengerInfo.
     */
    @FormUrlEncoded
    @POST("logical/srv-book-group-tour.php")
    suspend  fun bookGroupTour(
        @Field("groupPassengerInfo") passengerInfoRecords: String,
        @Field("inputs") inputs:String,
        @Field("anrd_tokn") anrd_tokn: String
    ): BookGroupTourResponse

    /**
     * The same Kotlin parameter name is sent as privatePassengerInfo here. The reply is parsed
     * with the same BookGroupTourResponse used by bookGroupTour.
     */
    @FormUrlEncoded
    @POST("logical/srv-add-private-tour-passengers.php")
    suspend  fun addPrivateTourPassengers(
        @Field("privatePassengerInfo") passengerInfoRecords: String,
        @Field("inputs") inputs:String,
        @Field("anrd_tokn") anrd_tokn: String
    ): BookGroupTourResponse


    /**
     * Returns BookPrivateTourResponse.
     */
    @FormUrlEncoded
    @POST("logical/srv-private-tour-booking-request.php")
    suspend fun bookPrivateTour(@Field("inputs")inputs: String, @Field("anrd_tokn")anrd_tokn:String): BookPrivateTourResponse

    /**
     * Sends only anrd_tokn.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-get-notification-count.php")
    suspend fun getUnreadNotificationCount(@Field("anrd_tokn")anrd_tokn:String): UnreadNotificationCountWebResponse

    /**
     * Shares UserNotificationsWebResponse with refreshNotifications and differs only by path.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-get-unread-notifications.php")
    suspend fun  getUnreadNotifications(@Field("p") p: String, @Field("anrd_tokn")anrd_tokn: String): UserNotificationsWebResponse

    /**
     * Same fields and response type as getUnreadNotifications.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-refresh-notifications.php")
    suspend fun  refreshNotifications(@Field("p") p: String, @Field("anrd_tokn")anrd_tokn: String): UserNotificationsWebResponse

    /**
     * Sends only p, with no anrd_tokn.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-get-user-by-dbId.php")
    suspend fun getUserByDBId(@Field("p") p: String): GetUserRecordWebResponse

    /**
     * The Kotlin name inputs is sent as p.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-update-close-friends-session.php")
    suspend fun updateCloseFriendSession(@Field("p") inputs: String, @Field("anrd_tokn")anrd_tokn: String): StatusOnlyWebResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-load-all-gifts.php")
    suspend fun loadGifts(@Field("p") p: String): GiftsWebResponse

    /**
     * Sends p and anrd_tokn and returns only a status.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-pick-gift.php")
    suspend fun pickGift(@Field("p") p: String, @Field("anrd_tokn") anrd_tokn: String): StatusOnlyWebResponse

    /**
     * Returns BoughtGiftsWebResponse.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-load-user-gifts.php")
    suspend fun loadUserGiftOrders(@Field("p") p: String, @Field("anrd_tokn") anrd_tokn: String): BoughtGiftsWebResponse

    /**
     * Uses the inputs field name, unlike updateCloseFriendSession, which sends p.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-toggle-close-friend.php")
    suspend fun toggleCloseFriend(@Field("inputs") inputs: String, @Field("anrd_tokn") anrd_tokn: String): StatusOnlyWebResponse

    @POST("user-mng/srv-change-username-avatar.php")
    suspend fun changeUsernameAvatar(@Body body: MultipartBody): ChangeUserAvatarResponse

    /**
     * Sends inputs and anrd_tokn and returns only a status.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-change-address-info.php")
    suspend fun changeUserPostalAddress(@Field("inputs") inputs: String, @Field("anrd_tokn") anrd_tokn: String): StatusOnlyWebResponse

    /**
     * The target id is a String sent as userToFollow_Id.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-follow-user.php")
    suspend fun followUser(@Field("userToFollow_Id") userToFollow: String, @Field("anrd_tokn") anrd_tokn: String): FollowUserResponse

    /**
     * Same shape as followUser with field userToUnfollow_Id, and it shares FollowUserResponse.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-unfollow-user.php")
    suspend fun unfollowUser(@Field("userToUnfollow_Id") userToUnfollow: String, @Field("anrd_tokn") anrd_tokn: String): FollowUserResponse

    /**
     * The Kotlin name inputs is sent as userId.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-get-following-list.php")
    suspend fun getFollowingList(@Field("userId") inputs: String, @Field("anrd_tokn") anrd_tokn: String): FollowersListResponse

    /**
     * Same fields and response type as getFollowingList and differs only by path.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-get-followers-list.php")
    suspend fun getFollowersList(@Field("userId") inputs: String, @Field("anrd_tokn") anrd_tokn: String): FollowersListResponse

    /**
     * Returns FollowSugesstionResponse.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-get-follow-suggestions.php")
    suspend fun getFollowSugestions(@Field("p") p: String, @Field("anrd_tokn") anrd_tokn: String): FollowSugesstionResponse

    /**
     * Uses the inputs field name.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-profile-header-info.php")
    suspend fun getUserProfileHeaderInfo(@Field("inputs") inputs: String, @Field("anrd_tokn") anrd_tokn: String): UserProfileHeaderInfoResponse

    /**
     * The Kotlin name inputs is sent as p.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-load-user-posts.php")
    suspend fun getUserProfilePosts(@Field("p") inputs: String, @Field("anrd_tokn") anrd_tokn: String): UserProfileWebResponse

    /**
     * Posts p to a path under test/.
     */
    @FormUrlEncoded
    @POST("test/srv-add-date.php")
    suspend fun addDateTest(@Field("p") p: String): StatusOnlyWebResponse

    /**
     * Sends two fields, filters and p, so both must be supplied.
     */
    @FormUrlEncoded
    @POST("tours-logical/srv-search-tours-general.php")
    suspend fun getActiveTours(@Field("filters") filters: String, @Field("p") p: String): TourSearchResultWebResponse

    /**
     * Shares TourSearchResultWebResponse with getActiveTours and sends only p.
     */
    @FormUrlEncoded
    @POST("tours-logical/srv-get-user-trips.php")
    suspend fun getUserTrips(@Field("p") p: String): TourSearchResultWebResponse

    /**
     * Returns ConversationsWebResponse.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-get-user-conversations.php")
    suspend fun getConversations(@Field("p") p: String, @Field("anrd_tokn") anrd_tokn: String): ConversationsWebResponse

    /**
     * Uses the inputs field name.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-load-older-messages.php")
    suspend fun loadOlderMessages(@Field("inputs") inputs: String, @Field("anrd_tokn") anrd_tokn: String): ConversationMessagesWebResponse

    /**
     * Same path, fields and response type as sendMessage, so the two requests are identical on the
     * wire.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-send-user-message.php")
    suspend fun sendPrivateTourRequestMessage(@Field("inputs") inputs: String, @Field("anrd_tokn") anrd_tokn: String): ChatSentResponse

    /**
     * Identical on the wire to sendPrivateTourRequestMessage.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-send-user-message.php")
    suspend fun sendMessage(@Field("inputs") inputs: String, @Field("anrd_tokn") anrd_tokn: String): ChatSentResponse

    /**
     * Sends only anrd_tokn, so the request carries no message identifier.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-set-msg-status-seen.php")
    suspend fun setMessageSeen(@Field("anrd_tokn") anrd_tokn: String): StatusOnlyWebResponse

    /**
     * Returns only a status.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-check-connection-of-users.php")
    suspend fun checkConnectionBetweenUsers(@Field("inputs") inputs: String, @Field("anrd_tokn") anrd_tokn:String): StatusOnlyWebResponse

    /**
     * Posts to srv-set-msg-status-delivered.php with only anrd_tokn.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-set-msg-status-delivered.php")
    suspend fun setNotifDelivered(@Field("anrd_tokn") anrd_tokn: String): StatusOnlyWebResponse

    /**
     * Shares MinimalPostWebResponse with getAreaPosts but uses a different path.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-posts-of-area.php")
    suspend fun getPostsOfArea(@Field("p") p: String, @Field("anrd_tokn") anrd_tokn: String): MinimalPostWebResponse

    /**
     * The Kotlin name inputs is sent as p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-area-posts.php")
    suspend fun getAreaPosts(@Field("p") inputs: String, @Field("anrd_tokn") anrd_tokn: String): MinimalPostWebResponse

    /**
     * The first of four tour lookups that differ only by path and share ToursOfAreaWebResponse.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-city-tours.php")
    suspend fun getCityTours(@Field("p") p: String): ToursOfAreaWebResponse

    /**
     * Same shape as getCityTours.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-country-tours.php")
    suspend fun getCountryTours(@Field("p") p: String): ToursOfAreaWebResponse

    /**
     * Same shape as getCityTours.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-province-tours.php")
    suspend fun getProvinceTours(@Field("p") p: String): ToursOfAreaWebResponse

    /**
     * Same shape as getCityTours.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-place-tours.php")
    suspend fun getPlaceTours(@Field("p") p: String): ToursOfAreaWebResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-latest-popular-posts.php")
    suspend fun getLatestPopularPosts(@Field("p") p: String): MinimalPostWebResponse

    @POST("kt-logical/srv-get-app-review-stats.php")
    suspend fun getAppReviewStats(): AppReviewStatsWebResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-app-reviews.php")
    suspend fun loadAppReviews(@Field("p") p: String): AppReviewsWebResponse

    /**
     * Returns LastIdWebResponse rather than a status.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-add-app-review.php")
    suspend fun addAppReview(@Field("p") p: String, @Field("anrd_tokn") anrd_tokn: String): LastIdWebResponse

    /**
     * Sends p and anrd_tokn.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-update-search-history.php")
    suspend fun insertOrUpdateHistory(@Field("p") p: String, @Field("anrd_tokn") anrd_tokn: String): StatusOnlyWebResponse

    /**
     * Sends only anrd_tokn.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-attractions-by-search-history.php")
    suspend fun getPlacesBySearchHistory(@Field("anrd_tokn") anrd_tokn: String): PlaceWebResponse

    /**
     * Empty-body POST, like the other two popular lists that follow.
     */
    @POST("kt-logical/srv-get-popular-attractions.php")
    suspend fun getPopularPlacesList(): PlaceWebResponse

    /**
     * Empty-body POST returning PlaceWebResponse.
     */
    @POST("kt-logical/srv-get-popular-restaurants.php")
    suspend fun getPopularRestaurantsList(): PlaceWebResponse

    /**
     * Empty-body POST returning PlaceWebResponse.
     */
    @POST("kt-logical/srv-get-popular-games.php")
    suspend fun getPopularGamesList(): PlaceWebResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-places-of-city.php")
    suspend fun getPopularPlacesOfCity(@Field("p") p: String): PlaceWebResponse

    /**
     * The first of four nearby lookups that each send only p and share PlaceWebResponse.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-nearby-attractions.php")
    suspend fun getNearbyAttractions(@Field("p") p: String): PlaceWebResponse

    /**
     * Same shape as getNearbyAttractions.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-nearby-hotels.php")
    suspend fun getNearbyHotels(@Field("p") p: String): PlaceWebResponse

    /**
     * Same shape as getNearbyAttractions.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-nearby-restaurants.php")
    suspend fun getNearbyRestaurants(@Field("p") p: String): PlaceWebResponse


    /**
     * Same shape as getNearbyAttractions.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-nearby-games.php")
    suspend fun getNearbyGames(@Field("p") p: String): PlaceWebResponse


    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-popular-attractions-of-country.php")
    suspend fun getPopularAttractionsOfCountry(@Field("p") p: String): PlaceWebResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-popular-attractions-of-province.php")
    suspend fun getPopularAttractionsOfProvince(@Field("p") p: String): PlaceWebResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-nearby-places-of-city.php")
    suspend fun getNearbyPlacesOfCity(@Field("p") p: String): PlaceWebResponse

    /**
     * Shares PopularCitiesWebResponse with getPopularCitiesOfProvince.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-popular-cities-of-country.php")
    suspend fun getPopularCitiesOfCountry(@Field("p") p: String): PopularCitiesWebResponse

    /**
     * Same shape as getPopularCitiesOfCountry.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-popular-cities-of-province.php")
    suspend fun getPopularCitiesOfProvince(@Field("p") p: String): PopularCitiesWebResponse

    /**
     * Returns RelatedPlacesOfProvinceWebResponse.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-related-attractions-by-category.php")
    suspend fun getRelatedAttractionsByCategory(@Field("p") p: String): RelatedPlacesOfProvinceWebResponse

    /**
     * The path already carries a query string, which Retrofit keeps in the URL. The Int argument
     * is sent separately as a form field, so the name pass appears both in the URL and in the
     * body.
     */
    @FormUrlEncoded
    @POST("utils/srv-installation-count.php?pass=INSTALLATION_PASS_PLACEHOLDER")
    suspend fun increaseInstallation(@Field("pass") pass: Int): StatusOnlyWebResponse

    /**
     * The first of three count lookups that send no body and share CountStatsWebResponse.
     */
    @POST("kt-logical/srv-get-medias-count.php")
    suspend fun getMediasCount(): CountStatsWebResponse

    /**
     * Same shape as getMediasCount.
     */
    @POST("kt-logical/srv-get-places-count.php")
    suspend fun getPlacesCount(): CountStatsWebResponse

    /**
     * Same shape as getMediasCount.
     */
    @POST("kt-logical/srv-get-reviews-count.php")
    suspend fun getReviewsCount(): CountStatsWebResponse

    /**
     * Sends the numeric placeId as decimal text.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-place-details.php")
    suspend fun getPlaceDetails(@Field("placeId") placeId: Int): PlaceDetailsWebResponse

    /**
     * Uses a different path from getSubcatsOfPlace but the same field and response type.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-subcategories-of-place.php")
    suspend fun getPlaceSubcategories(@Field("placeId") placeId: Int): PlaceSubcatsWebResponse

    /**
     * Same field and response type as getPlaceSubcategories, on its own path.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-subcats-of-place.php")
    suspend fun getSubcatsOfPlace(@Field("placeId") placeId: Int): PlaceSubcatsWebResponse

    /**
     * Returns PlaceMediaCountResponse.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-place-media-count.php")
    suspend fun getPlaceMediaCount(@Field("p") p: String, @Field("anrd_tokn") anrd_tokn: String): PlaceMediaCountResponse

    /**
     * Empty-body POST.
     */
    @POST("kt-logical/srv-get-cat1.php")
    suspend fun getCat1List(): Cat1WebResponse

    /**
     * Empty-body POST.
     */
    @POST("kt-logical/srv-get-cat2.php")
    suspend fun getCat2List(): Cat2WebResponse


    /**
     * The trailing comma after the last parameter is legal Kotlin.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-add-new-province.php")
    suspend fun addNewProvince(@Field("p")p:String, ):AddProvinceResponse

    /**
     * Multipart upload sent exactly as the caller built it.
     */
    @POST("kt-logical/upload.php")
    suspend fun uploadFiles(@Body body: MultipartBody): PostUploadResponse

    /**
     * Sends inputs and returns only a status.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-delete-tour.php")
    suspend fun deleteTour(@Field("inputs") inputs: String): StatusOnlyWebResponse

    /**
     * Sends inputs and returns only a status.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-delete-holding-date.php")
    suspend fun deleteTourDate(@Field("inputs") inputs: String): StatusOnlyWebResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-tour-info.php")
    suspend fun getTourInfo(@Field("p")p:String, ): GetTourInfoWebResponse

    /**
     * Sends only p and returns only a status.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-edit-holding-date.php")
    suspend fun editTourHoldingDate(@Field("p")p:String, ):StatusOnlyWebResponse

    /**
     * Multipart body with no separate anrd_tokn argument.
     */
    @POST("kt-logical/srv-add-public-tour.php")
    suspend fun addOrModifyTour(@Body body: MultipartBody): AddTourResponse

    /**
     * Note that loadTourHoldingDates uses another path and another response type.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-tour-holding-date.php")
    suspend fun getTourHoldingDate(
        @Field("p")p:String,
        @Field("anrd_tokn") anrd_tokn: String
    ): LoadTourHoldingDateResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-tour-attractions.php")
    suspend fun loadTourAttractions(
        @Field("p")p:String,
    ):LoadTourAttractionsWebResponse

    /**
     * Sends only anrd_tokn.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-public-tour-dates.php")
    suspend fun getGroupTourDates(
        @Field("anrd_tokn") anrd_tokn:String):LoadGroupTourDatesResponse

    /**
     * Sends only anrd_tokn.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-user-points-stats.php")
    suspend fun getUserPointsStat(
        @Field("anrd_tokn") anrd_tokn:String,):UserPointsStatsWebResponse

    /**
     * Multipart body that returns only a status.
     */
    @POST("kt-logical/srv-submit-leader-request.php")
    suspend fun submitLeaderRequest(
        @Body body:MultipartBody):StatusOnlyWebResponse

    /**
     * Sends only anrd_tokn.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-check-leader-request-status.php")
    suspend fun checkLeaderRequestStatus(
        @Field("anrd_tokn") anrd_tokn:String,):LeaderReqStatusResponse

    /**
     * Shares LeaderReqStatusResponse with checkLeaderRequestStatus.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-change-leader-request-status.php")
    suspend fun changeLeaderRequestStatus(@Field("inputs") inputs:String, @Field("anrd_tokn") anrd_tokn:String):LeaderReqStatusResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-tour-booking-passengers.php")
    suspend fun getTourBookingPassengers(
        @Field("p")p:String):TourBookingPassengersResponse

    @FormUrlEncoded
    @POST("kt-logical/srv-get-tour-holder-tours.php")
    suspend fun getTourHolderTours(
        @Field("p")p:String,
        @Field("anrd_tokn")anrd_tokn:String)
      :TourHolderToursResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-tour-holder-DBId.php")
    suspend fun getTourHolderDBId(
        @Field("p")p:String):TourHolderDBIdResponse

    @FormUrlEncoded
    @POST("kt-logical/srv-get-reserved-tours.php")
    suspend fun getReservedTours(
        @Field("p")p:String,
        @Field("anrd_tokn") anrd_tokn: String
        ):ReservedToursResponse

    /**
     * Shares LoadPrivateBookingRequestsWebResponse with getReservedPrivateTours.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-user-private-booking-requests.php")
    suspend fun getPrivateBookingRequests(
        @Field("p")p:String,
        @Field("anrd_tokn") anrd_tokn: String
    ):LoadPrivateBookingRequestsWebResponse

    /**
     * Same fields and response type as getPrivateBookingRequests.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-reserved-private-tours.php")
    suspend fun getReservedPrivateTours(
        @Field("p")p:String,
        @Field("anrd_tokn") anrd_tokn: String
    ):LoadPrivateBookingRequestsWebResponse


    /**
     * Shares LoadPrivateBookingRequestResponse with loadPrivateBookingRequest but uses its own
     * path.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-load-private-booking-request-by-payId.php")
    suspend fun loadPrivateBookingRequestByPayId(
        @Field("p")p:String,
        @Field("anrd_tokn") anrd_tokn: String
    ):LoadPrivateBookingRequestResponse


    /**
     * Returns BookingsOfGroupDateResponse.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-bookings-of-group-date.php")
    suspend fun getBookingsOfGroupDate(
        @Field("p")p:String,
        @Field("anrd_tokn") anrd_tokn: String
        ):BookingsOfGroupDateResponse

    /**
     * Posts to srv-accept-private-tour-date.php.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-accept-private-tour-date.php")
    suspend fun updateBookingStat(
        @Field("p")p:String
        ,@Field("anrd_tokn") anrd_tokn: String):StatusOnlyWebResponse
    /**
     * Sends only anrd_tokn.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-pending-tour-requests-count.php")
    suspend fun getPendingTourRequestsCount(
        @Field("anrd_tokn") anrd_tokn: String):PendingTourRequestsCountResponse

    /**
     * Returns GetReservationRecordResponse.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-reservation-record.php")
    suspend fun getReservationRecord(
        @Field("p")p:String
        ,@Field("anrd_tokn") anrd_tokn: String):GetReservationRecordResponse


    /**
     * Returns GetPaymentRecordResponse.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-payment-record.php")
    suspend fun getPaymentRecord(
        @Field("p")p:String
        ,@Field("anrd_tokn") anrd_tokn: String):GetPaymentRecordResponse

    /**
     * Uses the inputs field name.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-add-payment-record.php")
    suspend fun addPaymentRecord(
        @Field("inputs")inputs:String
        ,@Field("anrd_tokn") anrd_tokn: String):AddPaymentRecordResponse

    /**
     * The Kotlin name inputs is sent as p.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-load-private-booking-request.php")
    suspend fun loadPrivateBookingRequest(
        @Field("p")inputs:String,
        @Field("anrd_tokn") anrd_tokn: String
        ):LoadPrivateBookingRequestResponse

    /**
     * Sends only p, with no anrd_tokn.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-check-date-bookings.php")
    suspend fun checkDateBookings(
        @Field("p")inputs:String,
    ):StatusOnlyWebResponse

    /**
     * Returns BookingsPassengersDetailsResponse.
     */
    @FormUrlEncoded
    @POST("kt-logical/srv-get-booking-passengers-details.php")
    suspend fun getBookingPassengersDetails(
        @Field("p")p:String,
        @Field("anrd_tokn") anrd_tokn: String):BookingsPassengersDetailsResponse



    /**
     * Sends a code field that requestChangeUserInfo does not send.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-change-contact-info.php")
    suspend fun changeUserInfo(@Field("input") input:String, @Field("code") code:String, @Field("anrd_tokn") anrd_tokn:String):StatusOnlyWebResponse

    /**
     * Posts the input field to srv-confirm-userId.php.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-confirm-userId.php")
    suspend fun requestChangeUserInfo(@Field("input") input: String, @Field("anrd_tokn") anrd_tokn: String): StatusOnlyWebResponse

    /**
     * Sends inputs and anrd_tokn.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-change-password.php")
    suspend fun changeUserPassword(@Field("inputs") inputs: String, @Field("anrd_tokn") anrd_tokn: String): StatusOnlyWebResponse

    /**
     * Empty-body POST returning NouvelleVersionResponse.
     */
    @POST("srv-derniere-version.php")
    suspend fun getLastVersion(): NouvelleVersionResponse

    /**
     * Differs from getTourHoldingDate in path, in response type and in sending no anrd_tokn.
     */
    @FormUrlEncoded
    @POST("logical/srv-load-tour-holding-dates.php")
    suspend fun loadTourHoldingDates(@Field("p") p: String): LoadTourHoldingDateWebResponse

    /**
     * Sends only p.
     */
    @FormUrlEncoded
    @POST("logical/srv-load-tour-medias.php")
    suspend fun loadTourMedias(@Field("p")p:String):LoadTourMediasWebResponse

    /**
     * Sends only anrd_tokn.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-load-user-payments.php")
    suspend fun loadUserPayments(@Field("anrd_tokn") anrd_tokn:String):LoadPaymentsWebResponse

    /**
     * Parses the reply as LoginResponse, the same type as the login calls.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-get-user.php")
    suspend fun reloadUserObject(@Field("p") inputs: String, @Field("anrd_tokn") anrd_tokn: String): LoginResponse

    /**
     * Shares MediaLikeUpdateWebResponse with unlikeMedia and differs only by path.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-increase-media-like-count.php")
    suspend fun likeMedia(@Field("p")inputs:String, @Field("anrd_tokn")anrd_tokn:String):MediaLikeUpdateWebResponse

    /**
     * Same fields and response type as likeMedia.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-decrease-media-like-count.php")
    suspend fun unlikeMedia(@Field("p")inputs:String, @Field("anrd_tokn")anrd_tokn:String):MediaLikeUpdateWebResponse

    /**
     * Empty-body POST that returns a LoginResponse.
     */
    @POST("user-mng/create-empty-session.php")
    suspend fun createEmptySession(): LoginResponse

    /**
     * Overloaded with the next method. Kotlin picks the overload by argument count, and this one
     * adds anrd_tokn to the body.
     */
    @FormUrlEncoded
    @POST("user-mng/login.php")
    suspend fun verifyLoginInfo(
        @Field("inputs") inputs: String,
        @Field("anrd_tokn") anrd_tokn: String
    ): LoginResponse

    /**
     * Same path as the overload above, with anrd_tokn left out of the body entirely.
     */
    @FormUrlEncoded
    @POST("user-mng/login.php")
    suspend fun verifyLoginInfo(
        @Field("inputs") inputs: String
    ): LoginResponse

    /**
     * Sends only anrd_tokn, and the trailing comma is legal Kotlin.
     */
    @FormUrlEncoded
    @POST("user-mng/logout.php")
    suspend fun verifyLogout(
        @Field("anrd_tokn") anrd_tokn: String,
    ): LoginResponse

    /**
     * Sends only inputs.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-login-request.php")
    suspend fun  loginRequest(@Field("inputs") inputs: String): LoginResponse

    /**
     * Same field and response type as loginRequest, on a separate path.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-login-request-without-sms.php")
    suspend fun  loginRequestWithoutSMS(@Field("inputs") inputs: String): LoginResponse

    /**
     * Sends inputs and anrd_tokn and returns only a status.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-send-email-sms.php")
    suspend fun  sendEmailSMS(@Field("inputs") inputs: String, @Field("anrd_tokn") anrd_tokn:String): StatusOnlyWebResponse


    /**
     * Sends only inputs and returns LoginResponse.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-remind-password.php")
    suspend fun  remindPasswordOnly(@Field("inputs") inputs: String): LoginResponse

    /**
     * Same shape as remindPasswordOnly, on its own path.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-send-new-password.php")
    suspend fun  resendPassword(@Field("inputs") inputs: String): LoginResponse

    /**
     * Overloaded like verifyLoginInfo, and this version also sends anrd_tokn.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-login-create-user.php")
    suspend fun loginCreateUser(
        @Field("inputs") inputs: String, @Field("anrd_tokn") anrd_tokn:String,
    ): LoginResponse

    /**
     * Same path as the overload above, without anrd_tokn in the body.
     */
    @FormUrlEncoded
    @POST("user-mng/srv-login-create-user.php")
    suspend fun loginCreateUser(
        @Field("inputs") inputs: String,
    ): LoginResponse
}

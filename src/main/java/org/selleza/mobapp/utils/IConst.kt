/*
 * Holds the app's shared constants: numeric codes for entities, documents, posts, follows,
 * messages, tours, bookings, payments, notifications and places, along with string status ids,
 * bundle keys, fragment tags and server URLs built from one root. Codes in different groups reuse
 * the same numbers, so a value only has meaning together with the field it comes from. Entries
 * declared with plain val rather than const val are set when the companion first loads and are not
 * inlined at compile time.
 */
package org.selleza.mobapp.utils

class IConst {
    companion object {
        /**
         * USER and PLACE share the value 1, while CITY, PROVINCE and COUNTRY run 2 to 4 and
         * SEARCH_USER_TYPE continues at 5.
         */
        const val USER = 1
        const val PLACE = 1
        const val CITY = 2
        const val PROVINCE = 3
        const val COUNTRY = 4
        const val SEARCH_USER_TYPE = 5
        /**
         * Document codes are national code 1, birth certificate 2 and passport 3, declared out of
         * numeric order.
         */
        const val NATIONAL_CODE = 1
        const val PASSPORT_NUMBER = 3
        const val BIRTH_CERTIFICATE_CODE = 2

        //post types
        val PRIVATE_POST = 0
        val PUBLIC_POST = 1

        //visibilities
        const val IS_CLOSE_FOLLOWER = 1
        const val IS_NORMAL_FOLLOWER = 0

        //follow request statuses
        const val REQUEST_PENDING = 0
        const val REQUEST_ACCEPTED = 1
        const val REQUEST_DECLINED = 2

        //messages
        const val TEXT_MESSAGE = 0
        const val FOLLOW_REQUEST = 1
        const val CLOSE_FRIEND_ADDED_MESSAGE = 5

        //url error id statuses
        const val STATUS_INVALID_USER_ACCESS:String="INVALID_USER_ACCESS"
        const val STATUS_NOT_VALID_SESSION:String="NOT_VALID_SESSION"
        const val STATUS_ERROR_DUPLICATE:String="DUPLICATE_RECORD"
        const val STATUS_ERROR_DUPLICATE_PLACE:String="STATUS_ERROR_DUPLICATE_PLACE"

        //BUNDLE KEYS
        const val UPLOAD_VALUE = "UPLOAD_VALUE"

        const val UPLOAD_STARTED = "UPLOAD_STARTED"

        const val UPLOAD_PROGRESS = "UPLOAD_PROGRESS"

        const val UPLOAD_POST_ID = "UPLOAD_POST_ID"

        const val UPLOAD_STAT = "UPLOAD_STAT"

        const val UPLOAD_STAT_PROGRESS = "UPLOAD_STAT_PROGRESS"
        /**
         * OK and ERROR hold the same strings as BANK_TRANSACTION_OK and BANK_TRANSACTION_ERROR, so
         * each compares equal to its bank counterpart.
         */
        const val OK = "OK"

        const val ERROR = "ERROR"
        /***media types***/
        //1=hasImage only  , 2=hasVideo  , 3=hasImagevideo
        val TEXT_ONLY_POST = 0
        val IMAGE_ONLY_POST = 1
        val VIDEO_ONLY_POST = 2
        val IMAGE_VIDEO_POST = 3

        /*********transition animation types********/
        const val TRANSITION_SLIDE = 0
        const val TRANSITION_FADE = 1

        const val OPEN_HOME_FRAGMENT = "OPEN_HOME_FRAGMENT"

        /***********public tour types********/
        const val PUBLIC_TOUR = 0
        /**
         * PRIVATE_TOUR equals PUBLIC_TOUR_SINGLE_DAY at 1, while the four single-day and multi-day
         * subtypes take distinct values from 1 to 4.
         */
        const val PUBLIC_TOUR_SINGLE_DAY = 1
        const val PUBLIC_TOUR_MULTI_DAYS = 2
        /***********private tour types********/
        const val PRIVATE_TOUR = 1
        const val PRIVATE_TOUR_SINGLE_DAY = 3
        const val PRIVATE_TOUR_MULTI_DAYS = 4

        /*******public and private booking statuses********/
        const val PUBLIC_BOOKING_PENDING:Int = 0

        /**
         * Booking codes skip 2, and PRIVATE_BOOKING_CONFIRMED shares 3 with LEADER_CONFIRMED.
         */
        const val PUBLIC_BOOKING_CONFIRMED:Int = 1

        const val PRIVATE_BOOKING_CONFIRMED:Int = 3

        const val LIKED = 1
        const val UNLIKED = 0

        /********booking price counter********/
        const val ITEM_COUNT_ZERO = "ITEM_COUNT_ZERO"

        /******** Payment statuses ********/
        const val PAYMENT_JUST_INSERTED:Int = 1

        const val PAYMENT_SENT_TO_BANK:Int = 2

        const val PAYMENT_RETURN_FROM_BANK:Int = 3

        const val PAYMENT_SUCCESS:Int = 4

        //activity results
        const val RES_CODE_PICTURES_SELECTED = 100
        /**
         * The gallery and login result codes both hold 102, so a check on that number matches
         * either.
         */
        const val RES_CODE_PLACE_SELECTED = 101
        const val RES_CODE_RETURN_FROM_GALLERY = 102
        const val RES_CODE_RETURN_FROM_LOGIN = 102

        /*******bank************/
        const val BANK_TRANSACTION_OK = "OK"
        const val BANK_TRANSACTION_ERROR = "ERROR"

        //join request status
        const val LEADER_CONFIRMED = 3

        const val STATUS_PAYMENT_INCOMPLETE = "STATUS_PAYMENT_INCOMPLETE"
        const val STATUS_ERROR_DELETE_TOUR = "ERROR_DELETE_TOUR"
        const val STATUS_ERROR_DELETE_HOLDING_DATE = "STATUS_ERROR_DELETE_HOLDING_DATE"

        //booking types
        const val BOOKING_PUBLIC = "PUBLIC"
        const val BOOKING_PRIVATE = "PRIVATE"


        //NOTIFICATIONS TYPE
        const val PRIVATE_TOUR_RESERVATION_COMPLETED_MSG_TH =7
        const val GROUP_TOUR_RESERVATION_COMPLETED_MSG_TH =8

        /** Notifications types  */
        const val GENERAL_NOTIFS = 0
        const val TOUR_NOTIFS = 1
        const val POST_REPLY_NOTIFICATION = 6
        const val LIKE_NOTIFICATION = 2

        //tour reservation message types
        const val TOUR_RESERVATION_MESSAGE_TOUR_HOLDER = 4
        const val TOUR_RESERVATION_MESSAGE_VISITOR = 3

        //TAB TAGS
        val EXPLORE_FRG_TAG = "EXPLORE"
        /**
         * Each tag is the upper-case screen name, and NEW_POST_FRG_TAG holds the same string as
         * NEW_POST.
         */
        val GIFTS_FRG_TAG = "GIFTS"
        val USERPROFILE_FRG_TAG = "USERPROFILE"
        val SEARCH_FRG_TAG = "SEARCH"
        val HOME_FRG_TAG = "HOME"
        val PLACE_FRG_TAG = "PLACE"
        val NEW_POST_FRG_TAG = "NEW_POST"
        /***********profile post types ****************/
        val MEDIA_POST: String = "MEDIA_POST"
        val REVIEW_POST: String = "REVIEW_POST"
        val NEW_POST: String = "NEW_POST"
        val SEARCH: String = "SEARCH"
        val REFER: String = "REFER"

        /********place types********/
        val ATTRACTION = 1
        /**
         * Place types start at 1, so 0 matches no place type.
         */
        val RESTAURANTS = 2
        val HOTEL = 3
        val GAMES = 4

        //server directories
        val ADDRESS_ROOT: String = System.getProperty("mobapp.address.root", "http://mobapp.example/")
        /**
         * Each directory is the root plus a relative path, so the root must end with a slash for
         * the joins to form valid URLs.
         */
        val GIFT_IMAGES_DIR: String = ADDRESS_ROOT + "admin-pnl-70/gift-images/"
        val UPLOADS_DIRECTORY: String = ADDRESS_ROOT + "uploads/"
        val THUMBNAILS_DIRECTORY: String = ADDRESS_ROOT + "uploads/thumbnails/"
        val USER_PROFILE_DIRECTORY: String = ADDRESS_ROOT + "user-photos/"
        val TOUR_MEDIAS_DIR: String = ADDRESS_ROOT + "tour-medias/"
        val TOUR_MEDIAS_THUMBNAILS_DIR: String = ADDRESS_ROOT + "tour-medias/thumbnails/"
        val LEADER_DOCS_DIR: String = ADDRESS_ROOT + "leader-docs/"
        /**
         * Companion properties initialise top to bottom, so this works only because
         * USER_PROFILE_DIRECTORY is declared above it.
         */
        val DEFAULT_AVATAR: String = USER_PROFILE_DIRECTORY + "avatar1.png"

        val UPDATE_PAGE: String = ADDRESS_ROOT + "do-update.php"
    }

}

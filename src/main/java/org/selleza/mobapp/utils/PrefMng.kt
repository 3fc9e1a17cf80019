/*
 * Persists session data, profile fields, history area ids, notification flags and last-seen
 * version info in one private SharedPreferences store, all through static methods on the companion
 * object. Every method looks up the same store by name from the application context, so reads and
 * writes from any screen share one key space. Getters supply a fixed default when a key is absent.
 * Setters write through an editor with apply(). No call order is required, but a getter called
 * before its matching setter returns the default.
 */
package org.selleza.mobapp.utils

import android.content.Context
import com.google.gson.Gson
import org.selleza.mobapp.dataModel.User

class PrefMng() {

    companion object {
        private const val HISTORY_AREAID = "PrefMng.HISTORY_AREAID"
        private const val HISTORY_AREAID_OLD = "PrefMng.HISTORY_AREAID_OLD"
        /**
         * Store name passed to getSharedPreferences in every method; changing it would orphan
         * every value saved under the previous name.
         */
        private const val PREF_STORE: String = "org.selleza.mobapp"

        private const val USER_NAME: String = "PrefMng.USER_NAME"
        private const val USER_PHOTO: String = "PrefMng.USER_PHOTO"
        private const val PASSWORD: String = "PrefMng.PASSWORD"
        private const val VALID_UNTIL: String = "PrefMng.VALID_UNTIL"
        private const val USER_DB_ID: String = "PrefMng.USER_DB_ID"
        private const val SESSION_ID: String = "PrefMng.SESSION_ID"
        private const val USER_OBJECT: String = "PrefMng.USER_OBJECT"
        private const val NEW_POST_PUBLISHED: String = "PrefMng.NEW_POST_PUBLISHED"
        private const val NEW_MESS_RECEIVED: String = "PrefMng.NEW_MESS_RECEIVED"
        private const val LAST_VER_DETECTED: String = "PrefMng.LAST_VER_DETECTED"
        /**
         * The saved date is read back under this exact key string, so altering the text loses any
         * date already stored.
         */
        private const val QUERY_DATE: String = "PrefMng.QUERY_DATE2"
        private const val ALREADY_COUNTED: String = "PrefMng.ALREADY_COUNTED"

        fun getNewHistoryAreaId(): Int {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            // Returns -1 when no id has been saved.
            return sharedPref.getInt(HISTORY_AREAID, -1)
        }


        fun saveNewHistoryAreaId(id: Int) {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putInt(HISTORY_AREAID, id)
                // apply() returns before the disk write finishes, but the shared in-memory copy is
                // updated at once, so getters called right after see the new value.
                apply()
            }

        }


        fun saveOldHistoryAreaId(id: Int) {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putInt(HISTORY_AREAID_OLD, id)
                apply()
            }

        }


        fun getOldHistoryAreaId(): Int {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            // The default -2 differs from the new id's default of -1, so before either id is saved
            // the old and new ids never read as equal.
            return sharedPref.getInt(HISTORY_AREAID_OLD, -2)
        }

        fun getUsername(): String {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            // Because the default is non-null, getString returns "" for a missing key; the save
            // methods take only non-null strings, so the !! just asserts that.
            return sharedPref.getString(USER_NAME, "")!!
        }


        fun getUserphoto(): String {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            return sharedPref.getString(USER_PHOTO, "")!!
        }

        fun getPassword(): String {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            return sharedPref.getString(PASSWORD, "")!!
        }


        fun savePass(password: String) {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putString(PASSWORD, password)
                apply()
            }

        }

        fun saveUsername(username: String) {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putString(USER_NAME, username)
                apply()
            }

        }




        fun saveUserphoto(userphoto: String) {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putString(USER_PHOTO, userphoto)
                apply()
            }

        }


        fun getUserDBID(): Int {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            // Returns -1 when no database id has been saved.
            return sharedPref.getInt(USER_DB_ID, -1)
        }

        fun saveUserDBID(userDBID: Int) {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putInt(USER_DB_ID, userDBID)
                apply()
            }

        }


        fun getValidUntil(): Long {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            // Returns 0 when no expiry has been saved.
            return sharedPref.getLong(VALID_UNTIL, 0)
        }

        fun saveValidUntil(validUntil: Long) {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putLong(VALID_UNTIL, validUntil)
                apply()
            }

        }

        fun getSessionId(): String {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            return sharedPref.getString(SESSION_ID, "")!!
        }

        fun saveSessionId(id: String) {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putString(SESSION_ID, id)
                apply()
            }

        }

        fun saveUserObject(user: User) {

            var gson: Gson = Gson()
            // SharedPreferences cannot hold objects, so Gson writes the User's fields as a JSON
            // string; getUserObject parses it back.
            val serializedUser = gson.toJson(user)

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putString(USER_OBJECT, serializedUser)
                apply()
            }

        }

        fun getUserObject(): User {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            // With nothing saved, the "{}" default makes Gson build a User from an empty JSON
            // object, so the result is not null but has no field filled from stored data.
            var serializedUser = sharedPref.getString(USER_OBJECT, "{}")

            var gson: Gson = Gson()
            return gson.fromJson(serializedUser, User::class.java)
        }


        fun getNewPostPublished(): Boolean {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            return sharedPref.getBoolean(NEW_POST_PUBLISHED, false)
        }

        fun saveNewPostPublished(newPostPublished: Boolean) {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putBoolean(NEW_POST_PUBLISHED, newPostPublished)
                apply()
            }

        }

        fun saveNewMessageReceived(newMessageReceived: Boolean) {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putBoolean(NEW_MESS_RECEIVED, newMessageReceived)
                apply()
            }

        }

        fun getNewMessageReceived(): Boolean {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            return sharedPref.getBoolean(NEW_MESS_RECEIVED, false)
        }


        fun getLastVersionDetected(): Double {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            // The Double was saved as its IEEE 754 bit pattern in a Long, and fromBits restores it
            // exactly; for example, 1.5 is stored as 0x3FF8000000000000, and the 0 default decodes
            // to 0.0.
            return Double.fromBits(sharedPref.getLong(LAST_VER_DETECTED, 0))

        }

        fun saveLastVersionInfo(ver: Double, queryDate: String) {

            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            // Version and query date go through one editor and one apply(), so both land together
            // instead of one being written without the other.
            with(sharedPref.edit()) {
                putLong(LAST_VER_DETECTED, ver.toRawBits())
                putString(QUERY_DATE, queryDate)
                apply()
            }

        }

        fun getQueryDate(): String {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            // Defaults to the string "0", not an empty string, when no version check has been
            // saved.
            return sharedPref.getString(QUERY_DATE, "0")!!
        }


        fun getAlreadyCounted(): Boolean {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            return sharedPref.getBoolean(ALREADY_COUNTED, false)
        }

        /**
         * Only ever writes true; no method in this class sets the flag back to false.
         */
        fun setAlreadyCounted() {
            var sharedPref =
                GashtApp.context.getSharedPreferences(PREF_STORE, Context.MODE_PRIVATE)

            with(sharedPref.edit()) {
                putBoolean(ALREADY_COUNTED, true)
                apply()
            }

        }

    }
}

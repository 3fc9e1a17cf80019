/*
 * Keeps the client's login session with the server, and every piece of session state lives in
 * companion properties whose getters and setters call PrefMng directly. Login takes two steps:
 * sendLoginRequest or sendLoginRequestWithoutSMS starts it, then verifyLoginInfo or
 * verifyLoginInfoWithoutSMS sends the username and password. On an OK status, the verify step
 * fills userDBId, userName, password, validUntil, sessionId and userObject. validateSession
 * chooses between keeping the current session, logging in again with the stored credentials, or
 * requesting an empty session. Validity is judged only on the client, from validUntil and a
 * non-empty sessionId, and the role checks read userType from the stored user object.
 */
package org.selleza.mobapp.usermanager

import java.util.Date
import org.selleza.mobapp.dataModel.User
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.LoginResponse
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.ChangeUserAddressInput
import org.selleza.mobapp.network.inputs.LoginRequestInput
import org.selleza.mobapp.network.inputs.PasswordVerifyInput
import org.selleza.mobapp.network.inputs.ReloadUserObjectInput
import org.selleza.mobapp.utils.PrefMng
import org.json.JSONException

/* 	Json API calls to manage a persistent session with the server
*/
class SessionMng {
    companion object {
        /**
         * 6000 seconds is 100 minutes; the login methods add 6000 * 1000 = 6,000,000 ms to the
         * current time to get validUntil.
         */
        private const val SESSION_LEN_IN_SECONDS = 6000
        /**
         * User type codes that the role checks below compare against userObject.userType.
         */
        const val VISITOR = 1
        const val TOUR_HOLDER_COMPANY = 2
        const val TOUR_HOLDER_INDIVIDUAL = 3
        const val ADMIN = 4
        const val SUPER_ADMIN = 5
        const val MINI_ADMIN = 6
        const val TOUR_HOLDER_COMPANY_OWNER = 7
        // login request to be redirected to verification stage
        @Throws(ExceptionExcursion2::class, JSONException::class)
        suspend fun sendLoginRequest(aUserName: String): LoginResponse {
            val input = LoginRequestInput(aUserName).toJSON()
            val loginResponse: LoginResponse
            loginResponse = RetrofitConn.getAPI().loginRequest(input)
            // Any non-OK status is printed and thrown as ExceptionExcursion2 with the server
            // message, so a returned response always has status OK.
            if (loginResponse.status != "OK") {
                println(loginResponse.message)
                throw ExceptionExcursion2(loginResponse.message)
            }
            return loginResponse
        }

        // login request to be redirected to verification stage
        @Throws(ExceptionExcursion2::class, JSONException::class)
        suspend fun sendLoginRequestWithoutSMS(aUserName: String): LoginResponse {
            val input = LoginRequestInput(aUserName).toJSON()
            val loginResponse: LoginResponse
            // Same flow as sendLoginRequest; only the endpoint differs.
            loginResponse = RetrofitConn.getAPI().loginRequestWithoutSMS(input)
            if (loginResponse.status != "OK") {
                println(loginResponse.message)
                throw ExceptionExcursion2(loginResponse.message)
            }
            return loginResponse
        }

        // login request verification info, login and create user
        suspend fun verifyLoginInfo(
            aUserName: String,
            aPassword: String,
            anIntroducerId: Int
        ): LoginResponse {
            val input = PasswordVerifyInput(aUserName, aPassword, anIntroducerId)
            val loginResponse: LoginResponse
            // A still-valid session id is sent along with the credentials; otherwise the call goes
            // without one, and the response supplies the new sessionId.
            loginResponse = if (!isSessionValid()) {
                RetrofitConn.getAPI().verifyLoginInfo(input.toJSON())
            } else {
                RetrofitConn.getAPI().verifyLoginInfo(input.toJSON(), sessionId)
            }
            if (loginResponse.status != "OK") {
                throw ExceptionExcursion2(loginResponse.message)
            }
            // Populate the useful , persistent things:
            userDBId = loginResponse.user.userDBId
            userName = aUserName
            password = aPassword
            validUntil =
                Date().time + (SESSION_LEN_IN_SECONDS * 1000).toLong() //add session length to current time to retrieve sess valid date/time
            sessionId = loginResponse.sessionId
            userObject = loginResponse.user
            return loginResponse
        }

        // login request verification info, login and create user
        @Throws(ExceptionExcursion2::class, JSONException::class)
        suspend fun verifyLoginInfoWithoutSMS(
            aUserName: String,
            aPassword: String,
            anIntroducerId: Int
        ): LoginResponse {
            val input = PasswordVerifyInput(aUserName, aPassword, anIntroducerId)
            val loginResponse: LoginResponse
            loginResponse = if (!isSessionValid()) {
                // Uses the loginCreateUser endpoint; the rest matches verifyLoginInfo.
                RetrofitConn.getAPI().loginCreateUser(input.toJSON())
            } else {
                RetrofitConn.getAPI().loginCreateUser(input.toJSON(), sessionId)
            }
            if (loginResponse.status != "OK") {
                throw ExceptionExcursion2(loginResponse.message)
            }
            // Populate the useful , persistent things:
            userDBId = loginResponse.user.userDBId
            userName = aUserName
            password = aPassword
            validUntil =
                Date().time + (SESSION_LEN_IN_SECONDS * 1000).toLong() //add session length to current time to retrieve sess valid date/time
            sessionId = loginResponse.sessionId
            userObject = loginResponse.user
            return loginResponse
        }

        // Validate existing session
        suspend fun validateSession() {
            // Three cases, in this order: a valid session needs no call; a stored non-empty
            // username and password trigger a fresh login with introducer id -1; with no
            // credentials, an anonymous session is requested. Errors thrown by verifyLoginInfo
            // reach the caller.
            if (isSessionValid()) {
                //Nothing to do Session is valid
                return
            } else if (userName.length > 0 && password.length > 0) {
                //Login to Get SessionId
                verifyLoginInfo(userName, password, -1)
            } else {
                //Create empty session.
                createEmptySession()
            }
        }

        // Create Empty Session
        private suspend fun createEmptySession() {
            // The response status is not checked here. Setting userDBId to -1 marks the session as
            // anonymous, so isLoggedin returns false even while the session is valid.
            val emptySessionResponse = RetrofitConn.getAPI().createEmptySession()
            validUntil = Date().time + SESSION_LEN_IN_SECONDS * 1000
            userDBId = -1
            sessionId = emptySessionResponse.sessionId
        }

        /**
         * Needs both a real user id and a session that has not expired locally; a validUntil in
         * the past gives false even when userDBId is set.
         */
        fun isLoggedin(): Boolean = userDBId != -1 && isSessionValid()

        // Logout and clear session
        suspend fun logout(): Boolean {
            // 1 check if session is valid
            if (!isSessionValid()) return true
            // 2 logout device
            val logoutResponse = RetrofitConn.getAPI().verifyLogout(sessionId)
            // Local state is reset only when the server confirms; a non-OK reply keeps everything
            // and returns false. An already expired session returns true with no server call.
            // userName and password are left alone here; clearSession handles those.
            if (logoutResponse.status == "OK") {
                //Nullify Sessionmng's variables' value
                validUntil = 0
                userDBId = -1
                userObject = User()
                sessionId = ""
                return true
            }
            return false
        }

        // Check Session's validity
        //***Checks session validity in front end side***
        private fun isSessionValid(): Boolean =
            Date().time < validUntil && sessionId != ""

        // clear session - for logout
        fun clearSession() {
            // With empty credentials, validateSession falls back to an empty session instead of
            // logging in again.
            userName = ""
            password = ""
        }

        //get fresh User objet from API
        suspend fun reloadUserObject() {
            val input = ReloadUserObjectInput()
            val getUserByIdRespons: LoginResponse =
                RetrofitConn.getAPI().reloadUserObject(input.toJSON(), sessionId)
            // The stored sessionId is sent as is, without an isSessionValid check; a non-OK status
            // throws ExceptionExcursion2 before any state changes.
            if (getUserByIdRespons.status != "OK") {
                throw ExceptionExcursion2(getUserByIdRespons.message)
            }
            userDBId = getUserByIdRespons.user.userDBId
            // The stored password is replaced with the one in the returned user, and
            // validateSession sends that value on any later re-login.
            password = getUserByIdRespons.user.password
            userObject = getUserByIdRespons.user
            println("+++***" + userObject.userPhoto)
        }

        //user is an admin, super admin or mini admin
        fun userIsSuperAdmin(): Boolean {
            // True for codes 4, 5 and 6.
            val type = userObject.userType
            return type == ADMIN || type == SUPER_ADMIN || type == MINI_ADMIN
        }

        //	user is a super admin
        fun userIsAdmin(): Boolean = userObject.userType == SUPER_ADMIN

        //	user is a tour holders
        fun userIsTourLeader(): Boolean {
            // True for codes 3, 2 and 7.
            val type = userObject.userType
            return type == 3 || type == 2 || type == TOUR_HOLDER_COMPANY_OWNER
        }

        /*  update user address info   */
        fun updateUserAddress(addr: ChangeUserAddressInput) {
            // The edited object is assigned back through the userObject setter so that
            // PrefMng.saveUserObject receives it; no server call is made.
            val user = userObject
            user.address = addr.address
            user.postalCode = addr.postalCode
            user.contactNumber = addr.contactNO
            userObject = user
        }

        fun getUserName() = userName
        /**
         * The explicit getUserName function and the property getter would both compile to
         * getUserName(), so the property getter gets another JVM name; the properties below do the
         * same.
         */
        @get:JvmName("userNameValue")
        var userName: String
            get() = PrefMng.getUsername()
            set(value) {
                PrefMng.saveUsername(value)
            };

        fun getPassword() = password
        @get:JvmName("passwordValue")
        var password: String
            get() = PrefMng.getPassword()
            set(value) {
                PrefMng.savePass(value)
            };

        fun getUserDBId() = userDBId
        @get:JvmName("userDBIdValue")
        var userDBId: Int
            get() = PrefMng.getUserDBID()
            set(value) {
                PrefMng.saveUserDBID(value)
            };

        fun getSessionId() = sessionId
        @get:JvmName("sessionIdValue")
        var sessionId: String
            get() = PrefMng.getSessionId()
            set(value) {
                PrefMng.saveSessionId(value)
            };

        /**
         * Epoch milliseconds; logout sets it to 0, which makes isSessionValid false.
         */
        var validUntil: Long
            get() = PrefMng.getValidUntil()
            set(value) {
                PrefMng.saveValidUntil(value)
            };

        fun getUserObject() = userObject
        fun setUserObject(value: User) { userObject = value }
        /**
         * Both accessors are renamed because getUserObject and setUserObject are declared
         * explicitly just above.
         */
        @get:JvmName("userObjectValue") @set:JvmName("userObjectValue")
        var userObject: User
            get() = PrefMng.getUserObject()
            set(value) {
                PrefMng.saveUserObject(value)
            };

    }
}

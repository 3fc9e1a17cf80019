/*
 * Collects stateless helpers in the companion of Tools: checks and conversions for phone numbers,
 * emails, national codes and digit strings; relative-time, date and number formatting; shortcuts
 * for views, the keyboard, the clipboard and image loading; runtime permission requests; and
 * navigation, like and notification calls that read the signed-in user from SessionMng. The class
 * keeps no state of its own, so the methods can be called in any order. Some of them do pair up:
 * getPermissions or getLocationPermissions asks the system and returns false, and the grant array
 * that arrives later under the same request code can be passed to analysePermissionResult to tell
 * the user the outcome.
 */
package org.selleza.mobapp.utils

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.mediaUpload.ImageGalleryMng
import org.selleza.mobapp.network.NotifMessage
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.MediaLikeInput
import org.selleza.mobapp.ui.addPlace.ActAddPlace
import org.selleza.mobapp.ui.messaging.SocketHandler2
import org.selleza.mobapp.ui.post.ActDisplayPost
import org.selleza.mobapp.usermanager.ActLogin
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.dateUtil.DateFactory

class Tools {
    companion object {

        /** AREA: Width **/
        fun setWidthAsHeight(activity: Activity,view: View) {
            // Sets the height to the screen width in pixels, so the view becomes a full-width
            // square. The view must already have layout params, or the assignment fails on null,
            // and the new height takes effect on its next layout pass.
            val display = activity.resources.displayMetrics
            val width = display.widthPixels
            view.layoutParams.height = width
        }

        /** AREA: Link opening **/
        fun openPostDetails(activity: Activity,postId:Int) {
            val intent = Intent(activity, ActDisplayPost::class.java)
            intent.putExtra("ActDisplayPost.postId", postId)
            // Request code 2002 is also used by openAddNewPlaceAct when it opens ActAddPlace, so a
            // caller's result handler cannot tell these two screens apart by the code alone.
            activity.startActivityForResult(intent, 2002)
        }

        fun openAddNewPlaceAct(activity: Activity, placeId:Int, placeName:String){
            // Main.immediate runs the block at once when the caller is already on the main thread,
            // and it keeps the startActivityForResult calls on the main thread after
            // validateSession returns.
            GlobalScope.launch(context = Dispatchers.Main.immediate) {
                SessionMng.validateSession()
            // The login check runs after validateSession, so it sees the refreshed session. A
            // signed-in user goes to ActAddPlace with the place name and id under code 2002, and
            // anyone else goes to ActLogin under code 102.
            if(SessionMng.isLoggedin()){

                val intent = Intent(activity, ActAddPlace::class.java)
                intent.putExtra("placeName", placeName)
                intent.putExtra("placeId", placeId)
                activity.startActivityForResult(intent, 2002)
            }else{
                val intent = Intent(activity, ActLogin::class.java)
                activity.startActivityForResult(intent, 102)
            }
            }
        }

        /** AREA: ViewPager **/
        fun setAutoSlide(activity: Activity,pager: ViewPager2, tabLayout: TabLayout, slideCount:Int,delay:Long,period:Long,transition:Int){
            // Only links the tab strip to the pager pages. Passing true rebuilds the tabs when the
            // pager's adapter changes, and the empty lambda leaves every tab without a label or
            // icon.
            TabLayoutMediator(tabLayout, pager, true) { _, _ ->
            }.attach()
        }

        /** AREA: Formatting and Validation **/

        fun isValidMobile(m:String):Boolean {
            // Matches the whole string: "09" followed by exactly nine digits, eleven characters in
            // all. "09123456789" passes, while "9123456789" fails until addZeroToPhone prefixes
            // it.
            val regex = Regex("09\\d{9}")
            if(regex.matches(m)){
                return true
            }
            return false
        }
        fun isValidPostalCode(postalCode:String):Boolean {
            // Checks only the length, so any ten characters pass, digits or not.
            return postalCode.length==10
        }
        fun isValidEmail(e:String):Boolean{
            val regex = Regex("[^\\.@].*@[^\\.@].*\\.[^\\.@].*[^\\.@]")   // username@domain.dom
            return regex.matches(e)
        }

        fun isNum(str: String):Boolean{
            // Empty input is rejected here because the loop alone would return true for it.
            // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9.
            if(str.isEmpty()) return false
            for (c in str.toCharArray()) {
                if (!Character.isDigit(c)) return false
            }
            return true
        }
        fun addZeroToPhone(phone:String):String {
            // Only a ten-character value that does not already start with '0' gets the prefix, so
            // "9123456789" becomes "09123456789". Every other value is returned unchanged.
            if(phone.length==10 && phone[0]!='0'){
                return "0$phone"
            }
            return phone
        }
        fun getUnderline(s: String): SpannableString {
            val spanString = SpannableString(s)
            spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
            return spanString
        }

        fun getUnderline(s:String, endIndex:Int):SpannableString{
            val spanString = SpannableString(s)
            // endIndex must lie within 0..s.length or setSpan throws, and the underline covers the
            // characters from 0 up to endIndex.
            spanString.setSpan(UnderlineSpan(), 0, endIndex, 0)
            return spanString
        }

        fun secondsToString(seconds: Double): String {
            // Whole days are tested first: 1 to 7 days gives a day count and more than 7 gives
            // whole weeks. For example, 700000 s is floor(8.1) = 8 days, then floor(8/7) = 1 week,
            // while 604800 s is exactly 7 days and stays in days.
            var day = Math.floor(seconds / (24 * 3600))
            if (day != 0.0 && day <= 7) {
                return day.toInt().toString() + " روز پیش"
            } else if(day > 7){
                day = Math.floor(day / 7)
                return day.toInt().toString() + " هفته پیش"
            }else{
                var time = seconds

                // Under a day, hour is the whole hours and minutes is the whole minutes left over.
                // For example, 3700 s gives hour 1, then time 100 s and minutes 1, which produces
                // the hour-and-minute text.
                val hour = Math.floor(time % (24 * 3600) / 3600)
                time %= 3600
                val minutes = Math.floor(time / 60)
                time %= 60
                if (hour != 0.0 && hour <= 24) {

                    return if (minutes != 0.0) {
                        hour.toInt().toString() + " ساعت و " + minutes.toInt().toString() + " " + "دقیقه پیش "

                    } else hour.toInt().toString() + " ساعت پیش"
                }else if(hour > 24){
                    return Math.floor(hour / 24).toInt().toString() + " روز پیش"
                }else if (minutes != 0.0 && minutes < 60) {
                    return minutes.toInt().toString() + " " + "دقیقه پیش"
                } else if (minutes >= 60) {
                    return (Math.floor(minutes / 60).toInt().toString() + " ساعت پیش")
                } else if (minutes == 0.0) {
                    return if (time != 0.0) "ثانیه هایی پیش " else ""
                }
                return ""
            }
        }
        fun getVersionName(ctx: Context): String {
                return try {
                    // Any exception from the package lookup yields "-" instead of propagating.
                    val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName,0)
                    packageInfo.versionName
                } catch (e: Exception) {
                    "-"
                }
        }

        fun formatPersianDate(date: Date, ctx:Context):String{
            // Both the conversion to the Persian calendar and its text form are left to
            // DateFactory.
            val d = DateFactory.greDateToPersian(ctx, date)
            return d.toAlphaForm()
        }
        fun formatDate(date:Date,ctx: Context):String{
            // Uses the same timestamp pattern that sendNotificationMessage uses for message dates.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return dateFormat.format(date)
        }

        fun formatTime(date: Date):String{
            // Reads hour and minute through Date's deprecated getters, which use the default time
            // zone. A single-digit value is padded with "0", so 9:05 becomes "09:05" and midnight
            // becomes "00:00".
            val h = if(date.hours == 0) "00" else date.hours.toString()
            val m = if(date.minutes==0) "00" else date.minutes.toString()
            val hours = if(date.hours.toString().length == 1) "0"+ date.hours.toString() else h
            val minutes = if(date.minutes.toString().length == 1) "0"+ date.minutes.toString() else m

            return "$hours:$minutes"
        }

        fun formatDateTime(date: Date, displayHour:Boolean,ctx:Context):String{
            var time = ""
            if(displayHour){
                // The hour label and HH:mm are appended directly after the date text, with no
                // separator added here. When displayHour is false, only the date text is returned.
                time = ctx.getString(R.string.hour) + " " + formatTime(date)
            }
            println("------------------- $time")
            return DateFactory.greDateToPersian(ctx,date).toAlphaForm() + time
        }

        fun addSlashes(number:Number):String{
            // Groups the integer part by thousands and keeps at most two fraction digits, rounded
            // half-even. For example, 1234567.891 becomes "1,234,567.89" in a locale using ',' and
            // '.', and 12.50 becomes "12.5".
            val formatter = DecimalFormat("#,###.##")
            return formatter.format(number)
        }

        /** AREA:Dialog Mng **/
        fun showToast(ctx:Context,mess:String) {
            Toast.makeText(ctx, mess, Toast.LENGTH_LONG).show()
        }


        /** AREA: Image mng **/
        fun loadImage( ctx:Context,  imgPath:String,img:ImageView) {
            // Glide ties the request to ctx's lifecycle, shows the placeholder while loading,
            // scales the image to fit inside the view and cross-fades over 300 ms.
            Glide.with(ctx)
                .load(imgPath)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .placeholder(R.drawable.pictureback)
                .into(img)
        }

        /** AREA: Permissions **/
        fun getPermissions(context: Activity, reqCode:Int): Boolean {

            var permissions_check = arrayOf<String>()
            var single_permission = ""
            // Below API 33, the single storage-read permission is enough. From API 33 on, image
            // reading and notification posting are both required, and single_permission holds the
            // permission checked in either case.
            if(Build.VERSION.SDK_INT<33){
                single_permission = Manifest.permission.READ_EXTERNAL_STORAGE
                permissions_check = arrayOf<String>(
                    single_permission,
                )
            }else{
                single_permission = Manifest.permission.READ_MEDIA_IMAGES
                permissions_check = arrayOf<String>(
                    single_permission,
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            }

            // The notification check is skipped below API 33. If anything is missing, the whole
            // array is requested and false returns at once, and the outcome arrives later in the
            // activity's permission callback under reqCode.
            if (ContextCompat.checkSelfPermission(
                    context,
                    single_permission
                ) == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT<33 || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                return true
            } else {
                ActivityCompat.requestPermissions(
                    context,
                    permissions_check,
                    reqCode
                )
                return false
            }
        }
        fun getLocationPermissions(context: Activity, reqCode:Int): Boolean {
            // Three permissions are checked, but the request below also lists INTERNET, so the
            // grant array returned to the callback has four entries.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            } else {
                ActivityCompat.requestPermissions(
                    context, arrayOf<String>(
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ),
                    reqCode
                )
                return false
            }
        }

        fun isNetworkConnected(ctx:Context): Boolean {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network this returns false; otherwise it returns that network's
            // connected state.
            return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
        }

        fun hideView(view: View){
            view.visibility = View.GONE
        }
        fun toggleVisibility(view: View){
            // Only GONE counts as hidden here, so an INVISIBLE view is switched to GONE.
            if(view.visibility==View.GONE) view.visibility=View.VISIBLE
            else view.visibility=View.GONE
        }

        fun displayLikesCount(like_count: TextView, likes: Int) {
            // The view is hidden first so that a zero or negative count stays hidden, and in that
            // case the previous text is left in place.
            like_count.visibility = View.GONE
            if (likes > 0) {
                like_count.text = likes.toString()
                like_count.visibility = View.VISIBLE
            }
        }

        fun toggleLikeIcon(icon: ImageView, status:Int){
            // Shows the icon opposite to setLikeIcon's for the same status: LIKED gives the white
            // heart and any other value the red one.
            if(status==IConst.LIKED) icon.setImageResource(R.drawable.whiteheart)
            else icon.setImageResource(R.drawable.redheart)
        }
        fun setLikeIcon(icon: ImageView, status:Int){
            if(status==IConst.LIKED) icon.setImageResource(R.drawable.redheart)
            else icon.setImageResource(R.drawable.whiteheart)
        }

        suspend fun updateLikes(mediaId:Int, ownerId:Int, mediaPath:String, status:Int,context: Context, fk_postId : Int):String{

            // status picks the call: UNLIKED unlikes and any other value likes. Both calls send
            // the MediaLikeInput JSON with the session id read after validateSession.
            val apiServices = RetrofitConn.API
            SessionMng.validateSession()
            val json_pp = MediaLikeInput(mediaId, ownerId, mediaPath)
            if(status==IConst.UNLIKED){
                val res = apiServices.unlikeMedia(
                    json_pp.toJSON(),
                    anrd_tokn = SessionMng.getSessionId()
                )
                return res.status
            }else{
                // Only the like path notifies the owner, and only after likeMedia returns, so a
                // like call that throws sends no notification. The post id travels as the message
                // text.
                val res = apiServices.likeMedia(
                    json_pp.toJSON(),
                    anrd_tokn = SessionMng.getSessionId()
                )

                // notify the owner that the post was liked (message type 2)
                sendNotificationMessage(ownerId, fk_postId.toString(), IConst.LIKE_NOTIFICATION)

                return res.status
            }
        }

        fun sendNotificationMessage(receiverId: Int, messageText:String, messageType: Int) {

                // A notification addressed to the current user is dropped before any message is
                // built.
                if(SessionMng.getUserObject().userDBId==receiverId) { //سلف نوتیفیکیشن
                    return
                }

                // The sender's id fills two fields, and -1 and 0 fill two others.
                val currentDate: Date = Calendar.getInstance().time
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date: String = dateFormat.format(currentDate)

                val messagg = NotifMessage(
                    SessionMng.getUserObject().userDBId,
                    SessionMng.getUserObject().userName,
                    SessionMng.getUserObject().userPhoto,
                    -1,
                    SessionMng.getUserObject().userDBId,
                    receiverId,
                    messageText,
                    0,
                    date, messageType
                )

                // Sends through SocketHandler2 as the type itself, whereas
                // sendNotificationMessage2 sends through a handler instance that the caller
                // supplies.
                SocketHandler2.sendMessage(messagg)
        }

        fun sendNotificationMessage2(receiverId: Int, messageText:String, messageType: Int, socketHandler: SocketHandler2) {

            // Uses the same self-check, timestamp and message layout as sendNotificationMessage;
            // only the handler used for sending differs.
            if(SessionMng.getUserObject().userDBId==receiverId) { //سلف نوتیفیکیشن
                return
            }

            val currentDate: Date = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date: String = dateFormat.format(currentDate)

            val messagg = NotifMessage(
                SessionMng.getUserObject().userDBId,
                SessionMng.getUserObject().userName,
                SessionMng.getUserObject().userPhoto,
                -1,
                SessionMng.getUserObject().userDBId,
                receiverId,
                messageText,
                0,
                date, messageType
            )
            println("aaaaaaaaaaaa sendNotificationMessage $messageText")

            socketHandler.sendMessage(messagg)
        }


        // AREA: Keyboard Handling
        fun hideKeyBoard(context: Context, edt:EditText) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(edt.windowToken, 0)
        }

        fun showKeyBoard(context: Context,edt:EditText){
            // Focus is requested first because showSoftInput acts on the view holding input focus,
            // and SHOW_IMPLICIT lets the system decline to show the keyboard.
            edt.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)as InputMethodManager
            imm.showSoftInput(edt,InputMethodManager.SHOW_IMPLICIT)
        }


        fun analysePermissionResult(
            ctx:Context,
            grantResults: IntArray
        ) {
            var permissions_given = true
            // The loop stops at the first refusal. An empty array, as from a cancelled request,
            // leaves permissions_given true and shows the granted message.
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissions_given = false
                    break
                }
            }
            if (!permissions_given) {
                DialogMng.simpleMess(ctx,
                    ctx.getString(R.string.not_permissions_given))
            } else {
                DialogMng.simpleMess(ctx,
                    ctx.getString(R.string.permissions_given_try_again))
            }
        }

        fun isTourLeader(userType: Int): Boolean {
            // Returns true for exactly the user types 2, 3 and 7.
            return userType==3 || userType==2 || userType==7
        }

        fun arabicToEnglish( str: String?): String {
            if (str == null) return ""
            var result = ""
            // Each character with code 1776 to 1785 is replaced by the character with code 48 to
            // 57 at the same offset, so the ten codes map in order onto '0' to '9'. All other
            // characters are kept, and null gives an empty string.
            for (i in str.indices) {
                var ch = str[i]
                if (ch.code == 1776)
                    ch = 48.toChar()
                else if (ch.code == 1777)
                    ch = 49.toChar()
                else if (ch.code == 1778)
                    ch = 50.toChar()
                else if (ch.code == 1779)
                    ch = 51.toChar()
                else if (ch.code == 1780)
                    ch = 52.toChar()
                else if (ch.code == 1781)
                    ch = 53.toChar()
                else if (ch.code == 1782)
                    ch = 54.toChar()
                else if (ch.code == 1783)
                    ch = 55.toChar()
                else if (ch.code == 1784)
                    ch = 56.toChar()
                else if (ch.code == 1785)
                    ch = 57.toChar()
                result += ch
            }
            return result
        }
        fun validateNatCode(natCode: String): Boolean {
                var natCode = natCode
                // isNum runs before the conversion and accepts non-ASCII digits, so the converted
                // characters still reach toInt. The length check then requires exactly ten
                // characters, which also keeps index 9 valid below.
                if (!isNum(natCode)) return false
                if (natCode.length != 10) {
                    return false
                }
                // important : convert Arabic Number To English
                natCode = arabicToEnglish(natCode)
                // weighted sum of the first nine digits, weights from length down to 2
                var weight = natCode.length
                // Worked example: "1234567891" gives 1*10+2*9+3*8+4*7+5*6+6*5+7*4+8*3+9*2 = 210,
                // and 210 % 11 = 1. "1234567890" has the same sum but a last digit of 0, so it is
                // rejected.
                var sumDigit = 0
                for (i in 0 until natCode.length - 1) {
                    sumDigit += natCode[i].toString().toInt() * weight
                    weight--
                }
                // the last digit is the control digit
                val remainder = sumDigit % 11
                val controlDigit = natCode[9].toString().toInt()
                // A remainder of 0 or 1 must equal the control digit itself; otherwise the
                // control digit must be 11 minus the remainder. In the example, remainder 1
                // matches the final 1, so the code is accepted.
                return if (remainder < 2) remainder == controlDigit
                else 11 - remainder == controlDigit
        }

        fun removeTrailingZeros( num: String): String {
            var s = ""
            var s2 = ""
            // Without a dot the value is returned untouched, so the zeros in an integer such as
            // "100" survive.
            if (!num.contains('.')) return num
            // The first loop cuts trailing zeros and the second cuts a dot left at the end. For
            // example, "12.500" becomes "12.5", "12.000" becomes "12." and then "12", and "0.00"
            // becomes "0".
            for(i in num.lastIndex  downTo 0){
                if (num[i]!='0'){
                    s2 += num.substring(0,i+1)
                    break
                }
            }
            for(i in s2.lastIndex downTo 0){
                if (s2[i]!='.') {
                    s += s2.substring(0 , i+1)
                    break
                }
            }
            return s
        }

        fun getMonthsAgo():Date{
            val cal = Calendar.getInstance()
            // Moves back twelve months, one year, from now. Calendar clamps the day, so Feb 29
            // maps to Feb 28 of the previous year.
            cal.add(Calendar.MONTH, -12)
            return cal.time
        }

        fun setClipboard(context: Context,text: String) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "Copied Text" is only the clip label. The toast shows the copied text followed
            // immediately by the resource message, with no separator.
            val clip = ClipData.newPlainText("Copied Text", text)
            clipboard.setPrimaryClip(clip)
            showToast(context, "${text}${context.getString(R.string.text_was_copied)}")

        }

        fun checkType(uri: Uri, c: Context): Boolean {
            // The file name comes from ImageGalleryMng, and a null name throws at !!. The
            // extension test on the last path segment is case-sensitive, so ".JPG" is rejected.
            val imgPath = ImageGalleryMng.pickedImageFileName(c,uri)
            val segs = imgPath!!.split("/")
            val fname = segs[segs.size-1]
            if(fname.endsWith(".jpg") || fname.endsWith(".jpeg") || fname.endsWith(".png")) return true
            return false
        }

        fun appendLog(text:String) {
        }

    }
}

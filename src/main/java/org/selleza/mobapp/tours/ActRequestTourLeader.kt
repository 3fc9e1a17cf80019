/*
 * Runs the multi-step request to become a tour leader and shows the state of any request already
 * on the server. onCreate first calls checkReqStatus. With no request it opens step 1; with one it
 * jumps to the final status page and branches on reqStatus. nextStep and prevStep change page
 * visibility, activeLayout and hr_prgBr together, and step 2 appears only when profile fields are
 * missing. Step 3 collects name, code, type and two gallery images, which onActivityResult routes
 * by pickerTag. submitRequest hands the data to LeaderRequestService, and receivers registered
 * from onStart to onStop show its upload progress and result.
 */
package org.selleza.mobapp.tours

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.activity_act_request_tour_leader.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.selleza.mobapp.R
import org.selleza.mobapp.dataModel.LeaderRequest
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.mediaUpload.ImageGalleryMng
import org.selleza.mobapp.mediaUpload.LeaderRequestService
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.network.inputs.AcceptLeaderTermsInput
import org.selleza.mobapp.network.inputs.LeaderRequestInput
import org.selleza.mobapp.tours.adapters.BsdLeaderAcceptedFullTerms
import org.selleza.mobapp.tours.adapters.BsdLeaderReqInfo
import org.selleza.mobapp.tours.adapters.LeaderTypesAdapter
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.ui.userProfile.ActUserProfile
import org.selleza.mobapp.usermanager.SessionMng
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools
import org.json.JSONObject

/**
 * عمل: مدیریت فرآیند چهارمرحله ای درخواست مجری تور شدن
 */
class ActRequestTourLeader : HelperToolbarAct() {
    /**
     * REQ_PERMISSIONS is matched in onRequestPermissionsResult. The two image tags are stored in
     * pickerTag before the gallery opens and compared in onActivityResult to decide which button
     * gets the picked file.
     */
    companion object {
        const val REQ_PERMISSIONS = 1234
        private const val NAT_CARD_IMG = "NAT_CARD_IMG"
        private const val LEADER_LICENSE_IMG = "LEADER_LICENSE_IMG"


        /**
         * These are the values activeLayout takes; -1 means no step yet. STEP5 is the status page,
         * reached after submission or when the server already holds a request, and from it back
         * finishes the activity.
         */
        private const val STEP1 = 1
        private const val STEP2 = 2
        private const val STEP3 = 3
        private const val STEP4 = 4
        private const val STEP5 = 5

        /**
         * Request code for the profile screen. On its return the user object is reloaded whatever
         * the result code is.
         */
        private const val USER_INFO_FILLED = 1001
    }

    /**
     * شمارش شماره مرحله فعال
     */
    var activeLayout: Int = -1

    /**
     * نوع مجری. فرد یا شرکت
     */
    var leaderType : Int = -1

    /**
     * وضعیت درخواست، دریافت شده از سرور
     */
    private lateinit var req: LeaderRequest

    /**
     * Set by openImagePicker to one of the image tags; onActivityResult ignores a picked file when
     * the tag matches neither.
     */
    var pickerTag = ""

    /**
     * Full paths of the picked images, empty until picked. validateLeaderInputs needs both to be
     * non-blank, and submitRequest sends them in a fixed order: national card first, then licence.
     */
    var leaderLicenseImg_tmp = ""
    var natCardImg_tmp = ""

    /**
     * Rebuilt on every submit, so repeated submits never send stale or duplicated paths.
     */
    var arrLstFiles = arrayListOf<String>()

    val inputs = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_act_request_tour_leader)
        showActionBar()

        // The coroutine inside is posted to the main dispatcher, so its body runs after onCreate
        // has wired every listener below.
        checkReqStatus()

        // Inter-word justification exists only from API 26; older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            leader_terms.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }

        leader_terms.text = "برگزاری تور در سفرینا به صورت ذیل می باشد:\n\n" +
                "1-\tسفرینا سامانه ای کاربر محور جهت معرفی جاذبه های گردشگری به کاربران می باشد.\n" +
                "2-\tشما به عنوان برگزار کننده تور، می توانید تورهای مرتبط با جاذبه های گردشگری را در سفرینا ثبت نمایید.\n" +
                "3-\tاخذ مجوز برای برگزاری تور و کلیه مسئولیتهای مربوط به برگزاری تور به عهده شما می باشد، سایت سفرینا در واقع کاربرانی که به تور شما علاقمند هستند را به شما معرفی خواهد کرد.\n" +
                "4-\tرزور تور می تواند به صورت تماس مستقیم با خود شما یا به صورت آنلاین انجام شود.\n"

        become_tour_leader.text = "لطفا ابتدا مشخصات خواسته شده را تکمیل و برای ما ارسال کنید. پس از بررسی اولیه مدارک شما، حساب کاربری شما به حساب کاربری مجری یا برگزارکننده تور تغییر خواهد یافت. حال در حساب کاربری خود، می توانید قرارداد و شرایط همکاری و کارمزدهای مربوط به سایت سفرینا را با جزییات مشاهده نمایید. پس از پذیرش قرارداد، امکان تعریف و برگزاری تور برای شما فعال می شود."

        proceed1.setOnClickListener {
            nextStep()
        }

        // Opens the profile on the tab for the first missing group: tab 2 when email or mobile is
        // blank, else tab 4 when address or postal code is blank, else no tab extra at all.
        complete_user_info.setOnClickListener {
            val i: Intent = Intent(this, ActUserProfile::class.java)
            if (SessionMng.userObject.userEmail.isBlank() || SessionMng.userObject.userMobile.isBlank()) {
                i.putExtra("ActUserProfile.SELECTED_TAB", 2)
            } else if (SessionMng.userObject.address.isBlank() || SessionMng.userObject.postalCode.isBlank()) {
                i.putExtra("ActUserProfile.SELECTED_TAB", 4)
            }
            startActivityForResult(i, USER_INFO_FILLED)
        }

        proceed2.setOnClickListener {
            nextStep()
        }

        // Ticking the terms box is the only thing that toggles the submit button; until the first
        // toggle its state comes from the layout.
        accept_terms.setOnCheckedChangeListener { compoundButton, b ->
            disableEnableSubmitButton()
        }

        leaderLicenseImg.setOnClickListener {
            openImagePicker(LEADER_LICENSE_IMG)
        }

        natCardImg.setOnClickListener {
            openImagePicker(NAT_CARD_IMG)
        }

        // Unlike proceed1 and proceed2, step 3 advances only when every input passes validation.
        proceed3.setOnClickListener {
            if (validateLeaderInputs()) {
                nextStep()
            }
        }

        submit_request.setOnClickListener {
            submitRequest()
        }

        // Called last so the spinner's first selection callback can set leaderType and the labels
        // on views that are already bound.
        initTourLeaderTypeSpinner()
    }//-- end of onCreate

    /**
     * Net effect is isEnabled equal to isChecked.
     */
    private fun disableEnableSubmitButton() {
        submit_request.isEnabled = false
        if (accept_terms.isChecked) {
            submit_request.isEnabled = true
        }
    }

    /**
     * Starts the upload service, or shows a message and returns early when the service reports it
     * is already running. The move to the status page is not made here; it happens when the first
     * progress broadcast reaches progressReceiver.
     */
    private fun submitRequest() {
        progress_bar.visibility = VISIBLE

        GlobalScope.launch(Dispatchers.Main) {
        }

        if (LeaderRequestService.isRunning) {
            progress_bar.visibility = GONE
            DialogMng.simpleMess(this, getString(R.string.service_running))
            return
        }

        try {
            arrLstFiles.clear()
            // Index order matters to the service: national card image at 0, licence image at 1.
            arrLstFiles.add(natCardImg_tmp)
            arrLstFiles.add(leaderLicenseImg_tmp)

            val files = arrLstFiles.toTypedArray<String>()
            // Built from the raw field text and the numeric leaderType read from the spinner, then
            // sent to the service as JSON.
            val req = LeaderRequestInput(edtName.text.toString(), edtNatCode.text.toString(), leaderType)

            val iServ = Intent(this, LeaderRequestService::class.java)
            iServ.putExtra("LeaderRequestService.FILES", files)
            iServ.putExtra("LeaderRequestService.REQUEST_INPUTS", req.toJSON())
            // Started as a foreground service so the upload can run outside this activity's
            // lifecycle.
            ContextCompat.startForegroundService(this, iServ)
        } catch (ee: ExceptionExcursion2) {
            ExceptionExcursion2.processError(this, ee)
        } catch (e: Exception) {
            ExceptionExcursion2.processError(this, e)
        } finally {
            println(".................. finally")
        }
    }

    /**
     * True only when email, mobile, address and postal code are all non-blank; nextStep and
     * prevStep use it to skip or return past step 2.
     */
    private fun isUserInfoFilled(): Boolean {
        return !(SessionMng.userObject.userEmail.isBlank() || SessionMng.userObject.userMobile.isBlank() || SessionMng.userObject.address.isBlank() || SessionMng.userObject.postalCode.isBlank())
    }

    /**
     * Handles two request codes: USER_INFO_FILLED, returning from the profile, and 100, returning
     * from the gallery picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == USER_INFO_FILLED) {
            GlobalScope.launch(Dispatchers.Main) {
                // The profile screen may have changed the user, so the session copy is refreshed
                // before it is checked again.
                SessionMng.reloadUserObject()

                // This only makes sections visible and never hides one, so a section shown earlier
                // stays on screen after it is filled.
                showUserInfoBoxes()

                // When the profile is now complete the flow jumps from step 2 to step 3 at 50%.
                // Otherwise it stays on step 2.
                if (isUserInfoFilled()) {
                    hr_prgBr.progress = 50
                    page2.visibility = GONE
                    page3.visibility = VISIBLE

                    activeLayout = STEP3
                }
            }
        }

        // A cancelled pick returns a result other than RESULT_OK, so the earlier selection and its
        // path are kept.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val imgUri = data!!.data
            val filePath = ImageGalleryMng.pickedImageFileName(this, imgUri!!)!!

            // Only the last path segment is shown; for example "/storage/emulated/0/DCIM/a.jpg"
            // shows as "a.jpg", while the full path is kept for upload.
            val fileSegments = filePath.split("/")
            val fileName = fileSegments.get(fileSegments.size - 1)

            if (pickerTag == NAT_CARD_IMG) {
                natCardImg.text = fileName
                natCardImg_tmp = filePath
                // Restores the normal colours over the error colours that validateLeaderInputs
                // sets for a missing image.
                natCardImg.setStrokeColorResource(R.color.secondaryText)
                natCardImg.setTextColor(ContextCompat.getColor(this, R.color.primaryText))
            } else if (pickerTag == LEADER_LICENSE_IMG) {
                leaderLicenseImg.text = fileName
                leaderLicenseImg_tmp = filePath
                leaderLicenseImg.setStrokeColorResource(R.color.secondaryText)
                leaderLicenseImg.setTextColor(ContextCompat.getColor(this, R.color.primaryText))
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showUserInfoBoxes() {
        GlobalScope.launch(Dispatchers.Main) {
            // The session is validated before the userObject fields are read.
            SessionMng.validateSession()

            if (SessionMng.userObject.userEmail.isBlank())
                userEmail_section.visibility = VISIBLE
            if (SessionMng.userObject.userMobile.isBlank())
                userMobile_section.visibility = VISIBLE
            if (SessionMng.userObject.address.isBlank() || SessionMng.userObject.postalCode.isBlank())
                address_section.visibility = VISIBLE
        }
    }

    /**
     * Validates the session, then asks the server for this user's request. A null request with
     * status "OK" opens step 1. A non-null request shows the status page whatever its reqStatus.
     * Any other status changes no page. In every case the finally block hides progress_bar.
     */
    private fun checkReqStatus() {
        GlobalScope.launch(Dispatchers.Main) {
            SessionMng.validateSession()

            try {
                val resp = RetrofitConn.API.checkLeaderRequestStatus(SessionMng.sessionId)
                req = resp.request
                if (resp.status == "OK") {
                    if (resp.request == null) {
                        activeLayout = STEP1
                        page1.visibility = VISIBLE
                        steps.visibility = VISIBLE
                    } else {
                        // 0 shows the pending message; 1 fills the terms and lets the user accept
                        // them; 2 shows the rejection message; 3 fills the terms and opens the
                        // info sheet without the accept button. Any other value shows none of
                        // these boxes.
                        when (req.reqStatus) {
                            /*
                             * req_status
                             * 0.new        درخواست جدید
                             * 1.reviewed   بررسی و تایید شده
                             * 2.rejected   رد شده
                             * 3.completed
                             */
                            0 -> {
                                success_sub_msg.text = getString(R.string.leader_req_success_sub_msg)
                                success_msg.text = getString(R.string.leader_req_success_msg)

                                upload_success_msg.visibility = VISIBLE
                                steps.visibility = VISIBLE
                            }
                            1 -> {
                                loadLeaderInfo()

                                // Accepting is offered only for an approved request, so this
                                // listener is attached only in this branch.
                                accept_full_terms_btn.setOnClickListener {
                                    acceptAllTerms()
                                }

                                accept_full_terms_section.visibility = VISIBLE
                                steps.visibility = GONE
                            }
                            2 -> {
                                error_msg_hint.text = getString(R.string.leader_req_error_hint_msg)
                                error_msg.text = getString(R.string.leader_req_error_msg)

                                upload_failure_msg.visibility = VISIBLE
                                steps.visibility = VISIBLE
                            }
                            3 -> {
                                loadLeaderInfo()

                                val acceptFullTerms = BsdLeaderReqInfo()
                                acceptFullTerms.show(supportFragmentManager, "LEADER_INFO")

                                accept_full_terms_btn.visibility = GONE
                                accept_full_terms_section.visibility = VISIBLE
                                steps.visibility = GONE
                            }
                        }

                        // Runs for every non-null request. It forces the status page and sets
                        // activeLayout to STEP5, so the back arrow finishes the activity.
                        hr_prgBr.progress = 100
                        page1.visibility = GONE
                        page4.visibility = GONE
                        hr_prgBr.visibility = GONE
                        page5.visibility = VISIBLE

                        activeLayout = STEP5
                    }
                }
            } catch (ee: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActRequestTourLeader, ee)
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActRequestTourLeader, e)
            } finally {
                progress_bar.visibility = GONE
            }
        }
    }

    /**
     * Builds the leader paragraph of the terms from the stored request. Type 3 gets the individual
     * wording and national-code label; types 2 and 7 get the agency/company wording and
     * national-ID label; other types get neither. Address, postal code and mobile come from the
     * session user, not from the request. Needs req to be assigned, which checkReqStatus does
     * first.
     */
    private fun loadLeaderInfo() {
        val persianDate = Tools.formatPersianDate(req.reqDate, this)
        // The request date is converted by Tools into a Persian date before being put into the
        // terms date string.
        terms_date.text = String.format(getString(R.string.terms_date, persianDate))

        var terms1 = "1.2. "
        if (req.leaderType == 3)
            terms1 += "آقا/خانم "
        if (req.leaderType == 2 || req.leaderType == 7)
            terms1 += "آژانس مسافرتی/شرکت "
        terms1 += "${req.fullName} با "
        if (req.leaderType == 3)
            terms1 += "کد ملی "
        if (req.leaderType == 2 || req.leaderType == 7)
            terms1 += "شناسه ملی "

        terms1 += "${req.natCode} به آدرس ${SessionMng.userObject.address}، کد پستی ${SessionMng.userObject.postalCode}، شماره موبایل ${SessionMng.userObject.userMobile} که از این پس «مجری تور» نامیده میشود. "

        terms_leader_info.text = terms1
    }

    /**
     * Hides the accept button and shows a spinner while the change is sent. On "OK" it reloads the
     * user, whose role may have changed, and shows a confirmation sheet. On an exception the
     * button comes back so the user can retry.
     */
    private fun acceptAllTerms() {

        GlobalScope.launch(Dispatchers.Main) {
            accept_prgBar.visibility = VISIBLE
            accept_full_terms_btn.visibility = GONE

            SessionMng.validateSession()

            try {
                // The first argument 3 is the target status, matching "completed" in the
                // req_status list above. The request and user are identified by the ids stored in
                // req.
                val request = AcceptLeaderTermsInput(3, req.leaderType, req.fk_userDBId, req.reqId)
                val resp = RetrofitConn.API.changeLeaderRequestStatus(request.toJSON(), SessionMng.sessionId)

                if (resp.status == "OK") {
                    SessionMng.reloadUserObject()

                    val btsFragment = BsdLeaderAcceptedFullTerms()
                    btsFragment.show(supportFragmentManager, "TERMS_ACCEPTED")
                }
            } catch (ee: ExceptionExcursion2) {
                ExceptionExcursion2.processError(this@ActRequestTourLeader, ee)
                accept_full_terms_btn.visibility = VISIBLE
            } catch (e: Exception) {
                ExceptionExcursion2.processError(this@ActRequestTourLeader, e)
                accept_full_terms_btn.visibility = VISIBLE
            } finally {
                accept_prgBar.visibility = GONE
            }
        }
    }

    /**
     * Moves one step forward and sets the progress bar to 25, 50, 75 or 100 percent. With
     * activeLayout at -1 or STEP5 nothing happens.
     */
    private fun nextStep() {

        when (activeLayout) {
            STEP1 -> {
                // The value 25 is kept only when the user goes to step 2. With a complete profile
                // it is replaced by 50 and step 2 is skipped.
                hr_prgBr.progress = 25

                if (isUserInfoFilled()) {
                    hr_prgBr.progress = 50

                    page1.visibility = GONE
                    page3.visibility = VISIBLE

                    activeLayout = STEP3
                } else {
                    showUserInfoBoxes()

                    page1.visibility = GONE
                    page2.visibility = VISIBLE

                    activeLayout = STEP2
                }
            }
            STEP2 -> {
                hr_prgBr.progress = 50
                page2.visibility = GONE
                page3.visibility = VISIBLE

                activeLayout = STEP3
            }
            STEP3 -> {
                hr_prgBr.progress = 75
                page3.visibility = GONE
                page4.visibility = VISIBLE

                activeLayout = STEP4
            }
            STEP4 -> {
                hr_prgBr.progress = 100
                page4.visibility = GONE
                page5.visibility = VISIBLE

                activeLayout = STEP5
            }
        }
    }

    /**
     * Back navigation from the toolbar arrow. STEP1 and STEP5 finish the activity. The other steps
     * show the previous page and update activeLayout.
     */
    private fun prevStep() {
        when (activeLayout) {
            STEP1 -> {
                finish()
            }
            STEP2 -> {
                page1.visibility = VISIBLE
                page2.visibility = GONE

                activeLayout = STEP1
            }
            STEP3 -> {
                // When step 2 was skipped because the profile was complete, back from step 3
                // returns straight to step 1.
                if (isUserInfoFilled()) {
                    page3.visibility = GONE
                    // page2 is hidden as well so that only page1 stays visible, whatever path led
                    // here.
                    page2.visibility = GONE
                    page1.visibility = VISIBLE

                    activeLayout = STEP1
                } else {
                    page2.visibility = VISIBLE
                    page3.visibility = GONE

                    activeLayout = STEP2
                }
            }
            STEP4 -> {
                page3.visibility = VISIBLE
                page4.visibility = GONE

                activeLayout = STEP3
            }
            STEP5 -> {
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.mnu_back, menu)
        // Passes the inflated menu to HelperToolbarAct; the menu is treated as non-null here.
        setMnu(menu!!)
        return true
    }

    /**
     * The home arrow goes one step back instead of leaving the screen, and returning true consumes
     * the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            prevStep()
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Pairs a numeric leader type with its display label; stateVal is the number later sent as
     * leaderType.
     */
    class TourLeaderType(val stateVal: Int, val stateLabel: String)

    /**
     * Fills the spinner with four fixed entries and reacts to selection. leaderType is read back
     * from the text of the item view's itemId TextView, so LeaderTypesAdapter must render stateVal
     * there. For example, picking the individual entry shows "3", leaderType becomes 3 and the
     * labels switch to national code.
     */
    private fun initTourLeaderTypeSpinner() {
        /**
         * -1 نامشخص
         * 3 فرد
         * 7 شرکت پرسنل
         * 2 آژانس مسافرتی
         */

        val arr = arrayListOf<TourLeaderType>()
        /**
         * Index 0 is the placeholder with -1, which validateLeaderInputs rejects until a real type
         * is chosen.
         */
        arr.add(0, TourLeaderType(-1, getString(R.string.specify_insurance_state_txt)))
        arr.add(1, TourLeaderType(3, getString(R.string.leader_type_individual)))
        arr.add(2, TourLeaderType(7, getString(R.string.leader_type_company_owner)))
        arr.add(3, TourLeaderType(2, getString(R.string.leader_type_company)))

        val adapterYear = LeaderTypesAdapter(this, arr)
        leader_types_spinner.adapter = adapterYear

        leader_types_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, itemSel: View?, p2: Int, p3: Long) {
                leaderType = "${itemSel?.findViewById<TextView>(R.id.itemId)?.text}".toInt()

                // Clears the error stroke that validation sets when no type was chosen.
                leaderType_card.setStrokeColor(ContextCompat.getColor(this@ActRequestTourLeader, R.color.secondaryText))

                // Types 2 and 7 share the company labels and 3 uses the individual ones. -1
                // restores the default resource strings, and any other value leaves the labels as
                // they were.
                when (leaderType) {
                    -1 -> {
                        natCardImg_lbl.text = getString(R.string.natCardImg_lbl)
                        natCode_lbl.text = getString(R.string.natCode_lbl)
                    }
                    2 -> {
                        natCode_lbl.text = "شناسه ملی"
                        natCardImg_lbl.text = "تصویر روزنامه رسمی آخرین تغییرات شرکت"
                    }
                    3 -> {
                        natCode_lbl.text = "کد ملی"
                        natCardImg_lbl.text = "تصویر کارت ملی"
                    }
                    7 -> {
                        natCode_lbl.text = "شناسه ملی"
                        natCardImg_lbl.text = "تصویر روزنامه رسمی آخرین تغییرات شرکت"
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Opens the gallery for external images, limited through EXTRA_MIME_TYPES to JPEG. The request
     * code 100 is the one onActivityResult checks.
     */
    private fun openImagePicker(tag: String) {
        val iGallery = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val mimetypes = arrayOf("image/jpeg", "image/jpg")
        iGallery.type = "image/*"
        iGallery.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        startActivityForResult(iGallery, 100)

        // Setting the tag after launching still works, because the result is delivered later on
        // the main thread.
        pickerTag = tag
    }

    /**
     * Only REQ_PERMISSIONS results go to Tools, and the early return skips super for them.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQ_PERMISSIONS) {
            Tools.analysePermissionResult(this, grantResults)
            return
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Each UPLOAD_PROGRESS broadcast forces the status page and STEP5, shows the progress box and
     * sets prgBar from the UPLOAD_VALUE int extra. Bundle.getInt gives 0 when that key is absent,
     * but a broadcast with no extras at all throws on the non-null assertion.
     */
    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, i: Intent?) {
            hr_prgBr.progress = 100

            page4.visibility = GONE
            page5.visibility = VISIBLE

            activeLayout = STEP5

            upload_progress_msg.visibility = VISIBLE
            i?.let { prgBar.progress = it.extras!!.getInt("UPLOAD_VALUE") }
        }
    }

    /**
     * Reads the UPLOAD_STAT string. "OK" swaps the progress box for the success box with a toast,
     * "UPLOAD_STARTED" only shows a toast, and any other value swaps it for the failure box.
     */
    private val uploadStatReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, i: Intent?) {
            i?.let {
                val value = it.extras?.getString("UPLOAD_STAT")!!
                if (value == "OK") {
                    upload_progress_msg.visibility = GONE

                    upload_success_msg.visibility = VISIBLE

                    Tools.showToast(this@ActRequestTourLeader, "درخواست ثبت شد")
                } else if (value == "UPLOAD_STARTED") {
                    Tools.showToast(this@ActRequestTourLeader, "در حال بارگزاری اطلاعات")
                } else {
                    upload_progress_msg.visibility = GONE
                    upload_failure_msg.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Both receivers are registered as not exported, so other apps cannot deliver these actions to
     * them. The onStop pairing means updates sent while the activity is stopped are not received.
     */
    override fun onStart() {
        super.onStart()

        registerReceiver(progressReceiver, IntentFilter("UPLOAD_PROGRESS"), Context.RECEIVER_NOT_EXPORTED)

        registerReceiver(uploadStatReceiver, IntentFilter("UPLOAD_STAT_PROGRESS"), Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        unregisterReceiver(progressReceiver)
        unregisterReceiver(uploadStatReceiver)

        super.onStop()
    }

    /**
     * Checks every field without stopping at the first failure, so all errors are marked in one
     * pass; pass stays true only when none fails.
     */
    private fun validateLeaderInputs(): Boolean {
        var pass = true

        if (edtName.text.isNullOrBlank()) {
            pass = false
            edtName_til.error = "نام شخص نمیتونه خالی باشه"
            // A new watcher is added on each failed validation; each one only clears the field's
            // error on the next edit.
            edtName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    edtName_til.error = null
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }

        if (leaderType == -1) {
            pass = false
            // An empty error string on the spinner's selected text shows the error marker with no
            // message, and the card stroke turns to the error colour.
            val errorTextview = leader_types_spinner.selectedView.findViewById<TextView>(R.id.text)
            errorTextview.error = ""
            leaderType_card.setStrokeColor(ContextCompat.getColor(this, R.color.error))
        }

        if (edtNatCode.text.isNullOrBlank()) {
            pass = false
            edtNatCode_til.error = "${natCode_lbl.text} نمیتونه خالی باشه"
            edtNatCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    edtNatCode_til.error = null
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }

        // Since && binds tighter than ||, there are three cases: type 3 with a code rejected by
        // Tools.validateNatCode, or type 2 or 7 with a code not exactly 11 characters long. For
        // example, type 7 with a 10-digit code fails. An empty code can also hit this case, and
        // then this message replaces the empty-field one.
        if (leaderType == 3 && !Tools.validateNatCode("${edtNatCode.text}") || leaderType == 2 && "${edtNatCode.text}".length != 11 || leaderType == 7 && "${edtNatCode.text}".length != 11) {
            pass = false
            edtNatCode_til.error = "${natCode_lbl.text} معتبر نیست"
            edtNatCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    edtNatCode_til.error = null
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }

        // Both images are required. onActivityResult resets these error colours once a file is
        // picked.
        if (leaderLicenseImg_tmp.isNullOrBlank()){
            pass = false
            leaderLicenseImg.setTextColor(ContextCompat.getColor(this, R.color.error))
            leaderLicenseImg.setStrokeColorResource(R.color.error)
        }

        if (natCardImg_tmp.isNullOrBlank()){
            pass = false
            natCardImg.setTextColor(ContextCompat.getColor(this, R.color.error))
            natCardImg.setStrokeColorResource(R.color.error)
        }


        // One summary toast is shown however many fields failed.
        if (!pass) {
            Tools.showToast(this, "لطفا موارد مشخص شده را تصحیح کنید")
        }

        return pass
    }
}

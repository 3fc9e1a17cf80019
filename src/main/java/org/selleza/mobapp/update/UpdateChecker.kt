/*
 * Records the server's latest version in preferences from a background service and lets callers
 * decide whether to start it or report an update. onStartCommand launches a coroutine that fetches
 * the version, stamps it with the current DateFactory date, and stops the service whether the
 * fetch succeeds or fails. The companion's shouldStart and isUpdateDetected then read the stored
 * values back through PrefMng.
 */
package org.selleza.mobapp.update

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.utils.PrefMng
import org.selleza.mobapp.utils.Tools
import org.selleza.mobapp.utils.dateUtil.DateFactory

class UpdateChecker : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        println("**--Service started...")

        // Fetches the latest server version and stores it with today's date
        GlobalScope.launch(Dispatchers.Main) {
            try {
                println("**--Service started...2")
                val api = RetrofitConn.Factory.getAPI()
                val resp = api.getLastVersion()
                val dateTimeNow = DateFactory.createDate(this@UpdateChecker)

                println("**--Needs update")
                PrefMng.saveLastVersionInfo(resp.numeroDeVersion, dateTimeNow.toString())
            } catch (ex: Exception) {
                ExceptionExcursion2.processError(this@UpdateChecker, ex)
            } finally {
                this@UpdateChecker.stopSelf()
            }

        }


        return super.onStartCommand(intent, flags, startId)
    }


    companion object {

        fun isUpdateDetected(ctx: Context): Boolean {
            return try {
                // Any exception, such as a null or non-numeric installed version name, yields
                // false; for example, a stored 1.3 against an installed "1.2" returns true.
                PrefMng.getLastVersionDetected() > Tools.getVersionName(ctx)!!
                    .toDouble()
            } catch (ex: Exception) {
                false
            }

        }

        fun shouldStart(ctx: Context): Boolean {

            val oldDate = PrefMng.getQueryDate()
            val dateTimeNow = DateFactory.createDate(ctx).toString()

            println("**--$oldDate ? $dateTimeNow")
            // This is plain string inequality, so any change in the date text returns true, not
            // only a later day.
            return oldDate != dateTimeNow
        }
    }

}

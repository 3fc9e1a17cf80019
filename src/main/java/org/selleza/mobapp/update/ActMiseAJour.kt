/*
 * Lets the user check for a newer app version on demand. Tapping the download button fetches the
 * latest version from the server and compares it with the installed version name read as a number.
 * If the installed version is lower, it opens an external page through an ACTION_VIEW intent;
 * otherwise it shows a message that the app is already current.
 */
package org.selleza.mobapp.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.selleza.mobapp.R
import org.selleza.mobapp.errorHandling.ExceptionExcursion2
import org.selleza.mobapp.network.RetrofitConn
import org.selleza.mobapp.ui.HelperToolbarAct
import org.selleza.mobapp.utils.DialogMng
import org.selleza.mobapp.utils.Tools

class ActMiseAJour : HelperToolbarAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_mise_ajour)
        showActionBar()

        val telecharger = findViewById<MaterialButton>(R.id.telecharger)

        telecharger.setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val api = RetrofitConn.Factory.getAPI()
                    val resp = api.getLastVersion()
                    val vers =
                        Tools.getVersionName(this@ActMiseAJour)
                    // A null or non-numeric version name throws here and is handled by the catch
                    // block. For example, an installed "2.0" against a server value of 2.1 takes
                    // the intent branch, while an equal or higher installed value shows the
                    // message.
                    if (vers!!.toDouble() < resp.numeroDeVersion) {

                        val i = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://app-updates.example/do-update.php")
                        )
                        this@ActMiseAJour.startActivity(i)
                    } else {
                        DialogMng.simpleMess(
                            this@ActMiseAJour,
                            this@ActMiseAJour.getString(R.string.already_updated)
                        )
                    }
                } catch (ex: java.lang.Exception) {
                    ExceptionExcursion2.processError(this@ActMiseAJour, ex)
                }
            }

        }
    }

}

/*
 * Shows each exception as a single dialog message. Malformed JSON and socket timeouts get fixed
 * localized texts, and this class's own instances show their own message. Anything else is printed
 * to standard output and shown under a generic error heading.
 */
package org.selleza.mobapp.errorHandling

import android.content.Context

import com.google.gson.stream.MalformedJsonException

import java.net.SocketTimeoutException

import org.selleza.mobapp.R
import org.selleza.mobapp.utils.DialogMng

/**
 * errorCode falls back to -1 when the caller omits it, and processError never reads it.
 */
open class ExceptionExcursion2(mess : String?, val errorCode : Int = -1 ) : Exception(mess){
    companion object {
        fun processError(contx : Context, e : Exception){
            if(e is MalformedJsonException){
                DialogMng.simpleMess(contx,contx.getString(R.string.wrong_response_try_again))
            }else if(e is SocketTimeoutException){
                DialogMng.simpleMess(contx,contx.getString(R.string.timeout_retry))
            }else if(e is ExceptionExcursion2){
                DialogMng.simpleMess(contx,e.message)
            }else{
                println("Exception stack:")
                println(contx.getString(R.string.error) + "\n"+e.message)
                DialogMng.simpleMess(contx,contx.getString(R.string.error) + "\n"+e.message)

            }
        }
    }
}

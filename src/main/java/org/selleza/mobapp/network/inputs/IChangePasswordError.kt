/*
 * Callback contract for reporting three distinct password-change validation failures.
 */
package org.selleza.mobapp.network.inputs

interface IChangePasswordError{
    fun newPasswordsNotMatch()
    fun oldPasswordError()
    fun newPasswordError()
}

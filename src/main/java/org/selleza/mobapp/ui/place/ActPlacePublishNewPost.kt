/*
 * Validates the current session through SessionMng, suspending until that call returns.
 */
package org.selleza.mobapp.ui.place

import org.selleza.mobapp.usermanager.SessionMng

internal suspend fun ActPlace.publishNewPostValidateSession() {
    SessionMng.validateSession()

}

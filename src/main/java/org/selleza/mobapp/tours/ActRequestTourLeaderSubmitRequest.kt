/*
 * Suspends while SessionMng validates the current session.
 */
package org.selleza.mobapp.tours

import org.selleza.mobapp.usermanager.SessionMng

internal suspend fun submitRequestSession() {
    SessionMng.validateSession()
}

/*
 * Marker interface with no members, so implementing it requires nothing.
 */
package com.renleria.tntclub.core.onesignalhandler

interface NotificationSubscriber {
}

/*
 * Exposes the device model, OS version and device name as read-only strings.
 */
package com.renleria.tntclub.domain.systeminfo

interface SystemInfoRepo {

	val deviceModel: String
	val osVersion: String
	val deviceName: String

}

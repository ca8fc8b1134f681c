/*
 * Exposes the OS version, device model and device name from SystemUtils; each is read once at
 * construction and not refreshed.
 */
package com.renleria.repository.systeminfo

import com.renleria.tntclub.domain.systeminfo.SystemInfoRepo
import com.renleria.tntclub.systemdata.SystemUtils

class SystemInfoRepoImpl(systemUtils: SystemUtils) : SystemInfoRepo {

    override val osVersion = systemUtils.getOperationSystemVersion()
    override val deviceModel = systemUtils.getDeviceModel()
    override val deviceName = systemUtils.getDeviceName()

}

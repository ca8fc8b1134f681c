package com.renleria.repository.systeminfo

import com.renleria.tntclub.domain.systeminfo.SystemInfoRepo
import com.renleria.tntclub.systemdata.SystemUtils

class SystemInfoRepoImpl(systemUtils: SystemUtils) : SystemInfoRepo {

    /**
     * Read once at construction; later changes on the device are not seen.
     */
    override val osVersion = systemUtils.operationSystemVersion
    override val deviceModel = systemUtils.deviceModel
    override val deviceName = systemUtils.deviceName

}

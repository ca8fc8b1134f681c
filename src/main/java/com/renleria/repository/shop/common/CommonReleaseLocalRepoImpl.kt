/*
 * Implements CommonReleaseLocalRepository on BasePersistWorker's storage, adding no members of its
 * own.
 */
package com.renleria.repository.shop.common

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.domain.shop.common.CommonReleaseLocalRepository

class CommonReleaseLocalRepoImpl : BasePersistWorker(), CommonReleaseLocalRepository

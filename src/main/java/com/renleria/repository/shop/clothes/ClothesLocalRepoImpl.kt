/*
 * Implements ClothesLocalRepo on BasePersistWorker's storage without adding members.
 */
package com.renleria.repository.shop.clothes

import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.domain.shop.clothes.repository.ClothesLocalRepo

class ClothesLocalRepoImpl : BasePersistWorker(), ClothesLocalRepo

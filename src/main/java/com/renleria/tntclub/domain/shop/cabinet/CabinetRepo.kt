package com.renleria.tntclub.domain.shop.cabinet

/**
 * Interface with no members; CabinetOrdersInteractor takes it as a dependency.
 */
interface CabinetRepo

package com.renleria.tntclub.domain.shop.address

/**
 * Has no members; supplied to AddressInteractor as a constructor dependency.
 */
interface AddressRepo

package com.renleria.tntclub.domain.shop.main.dialogs

/**
 * Has no members; any class can implement it freely.
 */
interface DialogResRepo

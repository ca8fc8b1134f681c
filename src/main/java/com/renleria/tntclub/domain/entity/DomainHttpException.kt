package com.renleria.tntclub.domain.entity

class DomainHttpException : Exception() {

    val httpCode : Int = 0
    override val message: String? = null

}

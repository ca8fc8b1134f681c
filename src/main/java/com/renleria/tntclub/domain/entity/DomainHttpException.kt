package com.renleria.tntclub.domain.entity

/** An HTTP error from the server, with the status code and the server's message. */
class DomainHttpException(val httpCode: Int = 0, override val message: String? = null) : Exception()

/*
 * Request body carrying a ticket and a service, both nullable.
 */
package com.renleria.tntclub.domain.passmedialogin.models

data class PostPassMediaBody(
        val ticket: String?,
        val service: String?
)

/*
 * Pairs a chosen project and actor id with the buyer's fio and email.
 */
package com.renleria.tntclub.domain.shop.posters.release.entities

data class ReleasePoster(
        /**
         * Фильм
         */
        val projectId: Int,
        /**
         * Актер
         */
        val actorId: Int,
        val fio: String,
        val email: String
)

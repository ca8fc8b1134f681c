package com.renleria.tntclub.domain.shop.posters.actors.entities

/**
 * Plain value type: equality and copy() cover all five fields.
 */
data class PosterActor(
        /**
         * Актер
         */
        val id: Int,
        /**
         * Вот эту картинку показываем
         */
        val photoId: String,
        /**
         * Большое лицо (квадратное)
         */
        val squarePhotoId: String,
        val name: String,
        val description: String
)

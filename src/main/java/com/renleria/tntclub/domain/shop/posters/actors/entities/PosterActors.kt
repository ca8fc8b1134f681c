package com.renleria.tntclub.domain.shop.posters.actors.entities

/**
 * Content for the actor choice screen; availableActors may be empty, nothing here requires any
 * entries.
 */
data class PosterActors(
        /**
         * Фотовыбор (большой заголовок)
         */
        val title: String,
        /**
         * Лица актеров
         */
        val headerId: String,
        /**
         * Наклейка с кратким значением
         */
        val label: String,
        /**
         * Список актеров, которые можно выбрать
         */
        val availableActors: List<PosterActor>
)

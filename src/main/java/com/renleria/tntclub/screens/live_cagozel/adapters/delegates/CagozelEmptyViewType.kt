package com.renleria.tntclub.screens.live_cagozel.adapters.delegates

/**
 * Reasons a list can be empty, one per constant.
 */
enum class CagozelEmptyViewType {
    //Карточки не созданы
    NO_CARDS_CREATED,

    //Нет проверенных карточек
    NO_APPROVED_CARDS,

    //Нет карточек
    NO_CARDS_AT_ALL,

    //Победителей пока нет
    NO_WINNERS
}

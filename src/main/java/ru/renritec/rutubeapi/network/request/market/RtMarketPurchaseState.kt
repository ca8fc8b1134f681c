package ru.renritec.rutubeapi.network.request.market

class RtMarketPurchaseState(
    val renewable: Boolean? = null,
    var purchased: Boolean? = null,
    var purchase_ttl: Long? = null,
    val needs_third_party_activation: Boolean? = null,
    val needs_payment: Boolean? = null
) {
    // определение типа подписки
    fun getState(): DomainState {
        // The first matching branch wins. A pending third-party activation is checked before
        // NEW_OR_EXPIRED. A null renewable or purchased falls to NEW_OR_EXPIRED. A null ttl counts
        // as 0, so purchased with no ttl is not ACTIVE.
        return when {
            // активна
            (renewable == true && purchased == true && (purchase_ttl ?: 0) > 0) -> DomainState.ACTIVE
            // отменена
            (renewable == false && purchased == true && (purchase_ttl ?: 0) > 0) -> DomainState.CANCELLED
            // в покупке
            (renewable == false && purchased == false && needs_third_party_activation == true) -> DomainState.PURCHASE_IN_PROGRESS
            // новая или завершена
            (renewable == false && purchased == false) -> DomainState.NEW_OR_EXPIRED
            // приостановлена
            (renewable == true && purchased == false && (purchase_ttl == null || purchase_ttl == 0L)) -> DomainState.ON_HOLD
            else -> DomainState.NEW_OR_EXPIRED
        }
    }

    /**
     * purchase_ttl and needs_payment are not checked.
     */
    fun isNullValues(): Boolean {
        return renewable == null && purchased == null && needs_third_party_activation == null
    }

    enum class DomainState {
        ACTIVE,                 // куплена, продлевается, срок не истёк
        NEW_OR_EXPIRED,         // не куплена или срок истёк
        ON_HOLD,                // продлевается, но не оплачена и срок истёк
        CANCELLED,              // продление отключено, доступ сохраняется до конца срока
        PURCHASE_IN_PROGRESS    // не куплена, ожидается активация у стороннего сервиса
    }
}

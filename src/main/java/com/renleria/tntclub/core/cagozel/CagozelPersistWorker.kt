/*
 * Persists a card's last moderation status and the id of the last shared card through the
 * inherited get, put and delete. Only APPROVED and REJECTED are recorded or reported as a change;
 * any other status is ignored. The status lives in its own named book, while the card id uses the
 * default storage.
 */
package com.renleria.tntclub.core.cagozel

import com.renleria.tntclub.base.repository.BasePersistWorker

class CagozelPersistWorker : BasePersistWorker() {

    companion object {
        private const val KEY_CHECK_STATUS = "CheckStatus"
        private const val BOOK_NAME = "CagozelBook"
        private const val KEY_LAST_SHARED_CARD_ID = "LastSharedCardId"
    }

    /**
     * Статус изменился?
     *
     * @param newStatus - новый статус карточки
     *
     * @return true - статус изменился, false - нет
     */
    fun isStatusChanged(newStatus: String): Boolean {
        if ((newStatus != "APPROVED") && (newStatus != "REJECTED")) return false

        val storedStatus = get<String?>(KEY_CHECK_STATUS, BOOK_NAME)

        // For example, stored APPROVED and new REJECTED gives true, nothing stored and new
        // APPROVED gives true, and stored APPROVED and new APPROVED gives false.
        return (storedStatus == null) || (storedStatus != newStatus)
    }

    /**
     * Записываем новый статус карточки в базу
     *
     * @param newStatus - новый статус
     */
    fun storeLastModerationStatus(newStatus: String) {
        if ((newStatus != "APPROVED") && (newStatus != "REJECTED")) return

        // Writes only when nothing is stored or the value differs; the old entry is deleted before
        // the new one is put.
        get<String?>(KEY_CHECK_STATUS, BOOK_NAME)?.let { storedStatus ->
            if (newStatus != storedStatus) {
                delete(KEY_CHECK_STATUS, BOOK_NAME)
                put(KEY_CHECK_STATUS, newStatus, BOOK_NAME)
            }
        } ?: put(KEY_CHECK_STATUS, newStatus, BOOK_NAME)
    }

    /**
     * Удаляем статус карты
     */
    fun clearLastModerationStatus() {
        delete(KEY_CHECK_STATUS, BOOK_NAME)
    }

    /**
     * Returns an empty string when no id has been stored.
     */
    fun getLastSharedCardId(): String = get<String?>(KEY_LAST_SHARED_CARD_ID) ?: ""

    fun storeLastSharedCardId(cardId: String) {
        put(KEY_LAST_SHARED_CARD_ID, cardId)
    }
}

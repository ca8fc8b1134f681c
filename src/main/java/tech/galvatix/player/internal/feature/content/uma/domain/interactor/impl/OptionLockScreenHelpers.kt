/*
 * Turns lock-screen details from a response into typed lock errors, corrects a lock's end date for
 * clock skew, and maps internal details to the public model. createLock picks AccessError,
 * PaymentError or a plain LockError from the detail type. parseLock adjusts endDate against the
 * response's server time before passing the lock on. toPublic copies each field, including the
 * languages.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.AccessError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.LockError
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.PaymentError
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Language
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.LockScreen
import java.util.Date
import tech.galvatix.player.pub.model.Detail as PublicDetail

/**
 * A missing language gives an empty title and description. The image is always copied, the end
 * date only for blocking rules, and the purchase and access URLs only for paid access.
 */
internal fun createLock(detail: Detail, language: Language?): LockError {
    val error: LockError = when (detail.type) {
        "blocking_rule" -> {
            AccessError(
                lockTitle = language?.title ?: "",
                lockDescription = language?.description ?: "",
                lockImageUrl = detail.image,
                lockEndDate = detail.endDate,
            )
        }

        "paid_access" -> {
            PaymentError(
                lockTitle = language?.title ?: "",
                lockDescription = language?.description ?: "",
                lockImageUrl = detail.image,
                purshaseUrl = detail.purchaseUrl,
                accessUrl = detail.accessUrl,
            )
        }

        else -> LockError(
            lockTitle = language?.title ?: "",
            lockDescription = language?.description ?: "",
            lockImageUrl = detail.image,
        )
    }
    // The raw detail is attached after construction to all three kinds of error.
    error.detail = detail
    return error
}

internal fun parseLock(
    optionLockScreen: LockScreen,
    response: NetworkResponse,
    onOptionLock: (LockScreen) -> Unit,
) {
    // The detail is changed in place. Without a detail or a server time the lock passes on
    // unchanged, and onOptionLock is called in every case.
    optionLockScreen.detail?.let { lockScreen ->
        response.serverTime?.let { serverTimeDate ->
            // Shift the end date by the difference between client and server clocks
            val clientTime = Date().time
            // E.g. a client at 10:00:05 and a server at 10:00:00 give a diff of 5000 ms, so an end
            // date of 11:00:00 server time becomes 11:00:05 on the client clock.
            val diff = clientTime - serverTimeDate.time
            lockScreen.endDate?.let {
                lockScreen.endDate = Date(it.time + diff)
            }
        }
    }

    onOptionLock(optionLockScreen)
}

fun Detail.toPublic(): PublicDetail = PublicDetail(
    id = this.id,
    name = this.name,
    type = this.type,
    url = this.url,
    urlStat = this.urlStat,
    image = this.image,
    languages = this.languages?.toPublic(),
    useVideoThumbnail = this.useVideoThumbnail,
    referer = this.referer,
    accessUrl = this.accessUrl,
    purchaseUrl = this.purchaseUrl,
    startDate = this.startDate,
    endDate = this.endDate,
    authenticationRequired = this.authenticationRequired,
)

/**
 * Builds a new Language for each entry with the same four fields, keeping the internal Language
 * type.
 */
private fun List<Language>.toPublic(): List<Language> = this.map {
    Language(
        lang = it.lang,
        title = it.title,
        description = it.description,
        urlTitle = it.urlTitle,
    )
}

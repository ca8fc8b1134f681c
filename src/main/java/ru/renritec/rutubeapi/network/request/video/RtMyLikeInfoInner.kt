package ru.renritec.rutubeapi.network.request.video

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtMyLikeInfoInner(
    val id: String? = null,
    val score: Int? = null,
    val reason: String? = null,
) : BaseJsonResponse() {

    /**
     * Если пользователь поставил лайк
     * @return true, если поставил
     * @return false, если поставил дизлайк
     * @return null, если пользователь не успел оценить
     */
    fun isLiked(): Boolean? {
        // Only exactly 1 or -1 count as a rating; 0, null or any other score gives null.
        return when (score) {
            1 -> true
            -1 -> false
            else -> null
        }
    }
}

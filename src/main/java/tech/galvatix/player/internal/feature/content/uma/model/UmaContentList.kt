package tech.galvatix.player.internal.feature.content.uma.model

import tech.galvatix.player.internal.feature.content.uma.domain.model.track.TrackInfo
import tech.galvatix.player.pub.provider.model.Content

/** Список контентов. */
internal class UmaContentList {

    /**
     * This exposes the backing MutableList itself, so callers can change the queue directly.
     */
    val list get() = contents
    val size get() = contents.size

    private val contents = mutableListOf<Content>()

    /** Метод для установки заголовков контентов. */
    fun changeContentTitles(trackInfo: TrackInfo?) {
        // A null trackInfo or title resets every title to null.
        list.forEach { it.title = trackInfo?.title }
    }

    /**
     * Заменить первый в очереди контент на контент со стримом [stream].
     * Идентификатор берётся у заменяемого контента.
     */
    fun changeContentToStream(stream: Stream) {
        // Read before removeFirst so the replacement keeps the old id. On an empty queue nothing
        // is removed and the stream becomes the only item.
        val currentContent = firstOrNull()
        val streamContent = object : Content() {
            override val id = currentContent?.id ?: ""
            override val uri = stream.uri
            override val isLive = stream.isLive
        }
        removeFirst()
        addFirst(streamContent)
    }

    /** Поменять название у всех items в playlist. */
    fun setTitle(title: String) {
        contents.forEach {
            it.title = title
        }
    }

    /** Первый контент в очереди или null, если очередь пуста. */
    fun firstOrNull() = contents.firstOrNull()
    private fun addFirst(value: Content) = contents.add(index = 0, element = value)
    private fun removeFirst() = firstOrNull()?.let { contents.remove(it) }

    fun isEmpty() = contents.isEmpty()

    fun add(value: Content) {
        contents.add(value)
    }

    /**
     * Returns null and leaves the queue unchanged when it is empty.
     */
    fun poll(): Content? {
        val first = firstOrNull()
        removeFirst()
        return first
    }
}

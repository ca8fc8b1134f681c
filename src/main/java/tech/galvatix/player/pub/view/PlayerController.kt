package tech.galvatix.player.pub.view

import tech.galvatix.player.internal.feature.caption.Caption
import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.pub.model.AppDeviceDataStatistic
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent
import tech.galvatix.player.pub.statistic.EventListener

interface PlayerController {

    /**
     * Returns the bitmask state; test flags with UmaPlayerState.get.
     */
    val state: UmaPlayerState

    var currentQuality: Quality?

    val availableQualities: List<Quality>

    fun setAppDeviceInfoForStat(appDeviceDataStatistic: AppDeviceDataStatistic)

    var currentTrack: AudioTrack?

    val availableTracks: List<AudioTrack>?

    var currentCaptions: Caption?

    val availableCaptions: List<Caption>

    /**
     * True only with two or more tracks. A null track list counts as zero, so a single track gives
     * false.
     */
    val hasAdditionalAudioTrack: Boolean get() = (availableTracks?.size ?: 0) > 1

    /**
     * Matches the tag against the track title. Returns the first match, or null when nothing
     * matches or the list is null.
     */
    fun getTrackByTag(tag: String): AudioTrack? = availableTracks?.firstOrNull { it.title == tag }

    /**
     * Подписка на события плеера
     * */
    fun subscribe(eventListener: EventListener, vararg events: Int)

    /**
     * Проиграть видео.
     * */
    fun play()

    /**
     * Идёт ли воспроизведение.
     * */
    val isPlaying: Boolean

    /**
     * Загрузить контент.
     *
     * [position] - стартовая позиция видео, по умолчанию null.
     * */
    fun load(inputContent: InputContent, position: Long? = null)

    fun load(inputContent: InputContent, provider: Provider?, position: Long? = null, trackChanged: Boolean = false)

    /**
     * Поставить видео на паузу.
     * */
    fun pause()

    /**
     * Перемотать трансляцию относительно текущего положения плеера.
     * */
    fun seekRelative(deltaTime: Long)

    /**
     * Перемотать трансляцию на точку, заданную абсолютным временем.
     * */
    fun seek(time: Long)

    /**
     * Текущее время плеера
     * */
    val time: Long

    /**
     * Продолжительность видео.
     * */
    val duration: Long

    /**
     * Звук включен или нет.
     * */
    var isMuted: Boolean

    /**
     * Текущее значение громкости
     * */
    var volume: Float

    fun release()

    val isLive: Boolean

    /**
     * PiP активен или нет
     * */
    val pipMode: Boolean

    /**
     * Плеер в процессе буферизации или нет
     * */
    val isBuffering: Boolean
}

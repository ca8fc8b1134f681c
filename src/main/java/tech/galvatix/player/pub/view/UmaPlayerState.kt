package tech.galvatix.player.pub.view

/**
 * Внутреннее состояние плеера.
 *
 * В состоянии храним битовую маску (32 бита позиций).
 * */
class UmaPlayerState(startValue: Int = 0) {

    /**
     * Each flag is one bit, so several can hold at once. For example, PLAYING or BUFFERING gives
     * 64 + 256 = 320. UNINITIALIZED is 0, so get(UNINITIALIZED) is always true.
     */
    companion object {
        // ----------- Плеер
        /**
         * Плеер не проинициализирован.
         * */
        const val UNINITIALIZED = 0

        /**
         * Плеер проинициализирован, но контент не загружен
         * */
        const val INITIALIZED = 1 shl 0

        // ----------- Контент
        /**
         * Началась загрузка контента
         * */
        const val CONTENT_LOADING = 1 shl 1

        /**
         * Контент загружен, но потоки не готовы к проигрыванию
         * */
        const val CONTENT_LOADED = 1 shl 2

        /**
         * Начало загрузки мастер плейлиста
         * */
        const val MASTER_PLAYLIST_LOADING = 1 shl 3

        /**
         * Началась загрузка метаданных про видео
         * */
        const val METADATA_LOADING = 1 shl 4

        // ----------- Проигрывание
        /**
         * Контент готов и перед началом первого просмотра
         * */
        const val READY = 1 shl 5

        /**
         * Контент проигрывается без перерыва
         * */
        const val PLAYING = 1 shl 6

        /**
         * Плеер на паузе
         * */
        const val PAUSED = 1 shl 7

        // ----------- Буферизация
        /**
         * Плеер в процессе буферизации необходимых потоков.
         * */
        const val BUFFERING = 1 shl 8

        /**
         * Процесс буферизации завершен
         * */
        const val BUFFERED = 1 shl 9

        // ----------- Перемотка
        /**
         * Плеер в процессе перемотки контента
         * */
        const val SEEKING = 1 shl 10

        /**
         * Плеер завершил процесс перемотки
         * */
        const val SEEKED = 1 shl 11

        // ----------- Окончание проигрывания плеера
        /**
         * Последний фрейм проигран, до перемотки плееру нечего проигрывать.
         * */
        const val FINISHED = 1 shl 12

        // ----------- Рекламные блоки
        /**
         * Нужно отображать рекламный блок
         * */
        const val ADVERTISING = 1 shl 13

        // ----------- Ошибка
        /**
         * В плеере произошла ошибка
         * */
        const val ERROR = 1 shl 14

        // Коды событий плеера, связанных с изменением состояния
        val STATE_EVENTS = intArrayOf(22, 3, 4, 5, 16, 6, 9, 10, 11, 12, 7, 8, 21)
    }

    /**
     * Volatile lets readers see the latest mask without taking the lock. Code outside the module
     * cannot write it.
     */
    @Volatile
    var mask: Int = startValue
        internal set

    /**
     * Runs the block under this object's lock, so several enable and disable calls apply as one
     * step.
     */
    @Synchronized internal fun transaction(functions: UmaPlayerState.() -> Unit) = this.apply { functions() }

    @Synchronized internal fun disable(vararg bits: Int): UmaPlayerState = this.apply {
        val currentValue = this.mask

        // reduce throws on an empty bits argument, so disable needs at least one bit.
        val clearPipeline = bits.reduce { acc, bit ->
            acc.or(bit)
        }

        val clearMask = clearPipeline.inv()
        // Clears only the given bits. For example, 320 with BUFFERING cleared gives 64.
        this.mask = currentValue.and(clearMask)
    }

    @Synchronized internal fun enable(vararg bits: Int): UmaPlayerState = this.apply {
        // fold starts from the current mask, so enable with no bits leaves it unchanged.
        this.mask = bits.fold(initial = this.mask) { acc, bit ->
            acc.or(bit)
        }
    }

    @Synchronized fun get(bit: Int): Boolean {
        // True only if every bit of the argument is set. Several bits combined with or are tested
        // together.
        return this.mask.and(bit) == bit
    }
}

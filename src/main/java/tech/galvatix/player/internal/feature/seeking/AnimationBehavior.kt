package tech.galvatix.player.internal.feature.seeking

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Animation behavior.
 *
 * @param seekPanelView seek panel view.
 */
internal class AnimationBehavior(
    private val seekPanelView: SeekPanelView,
) : CoroutineScope {

    private var animationJob: Job? = null
    private var numberTap: Int = 0

    /**
     * The getter builds a new SupervisorJob on every access, so each launch gets its own parent
     * job and cancelling one never affects the others.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    /**
     * Reset number of tap counter.
     */
    fun resetTapCount() {
        numberTap = 0
    }

    /**
     * Start animation on the screen.
     *
     * @param isLeft is the left side of the screen.
     */
    fun startAnimation(isLeft: Boolean) {
        // Cancels the previous launch so only the latest tap's animation runs.
        animationJob?.run {
            if (isActive) cancel()
        }
        animationJob = launch {
            withContext(Dispatchers.Main) {
                // The count keeps growing with each call until resetTapCount sets it back to zero.
                ++numberTap
                seekPanelView.startAnimation(isLeft, numberTap)
            }
        }
    }

    /**
     * Stop animation on the screen.
     */
    fun stopAnimation() {
        // Do nothing
    }
}

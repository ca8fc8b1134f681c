/*
 * Shows a player's quick-seek overlay: taps on the left or right zone show fading arrow icons and
 * a seconds label, and ask the QuickSeekListener to jump back or forward. processTap maps a tap's
 * X to a side and passes it to AnimationBehavior. startAnimation, the SeekPanelView entry, runs
 * seek, which updates the label, builds an AnimatorSet and reports the jump. currentAnimation
 * holds the one set that is playing, shared by both sides. Later sets for the same side wait in
 * that side's queue, and the end listener starts the next. When the last one starts, the label
 * fades, the side's seconds reset, and onHide fires once both sides are idle.
 */
package tech.galvatix.player.internal.feature.seeking

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaWidgetQuickSeekBinding
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.utils.AnimatorListener
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras

/**
 * Панель быстрой промотки вперед/назад.
 *
 */
internal class QuickSeekPanel @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SeekPanelView {

  private companion object {
    @Deprecated("will be external")
    public const val SHOW_ANIMATION = 300L

    /**
     * 600 ms, so each icon fades out over twice its 300 ms fade-in.
     */
    @Deprecated("will be external")
    public const val HIDE_ANIMATION = SHOW_ANIMATION * 2

    /**
     * Besides scaling the label, this fixes the jump sent to onSeek at 10 * 1000 = 10000 ms per
     * seek, whatever the tap count.
     */
    @Deprecated(message = "must be next to available speed")
    public const val STEP_SEC = 10 // moving 10 seconds back or forward

    /**
     * Used as the sign of the jump in seek, so the left side gives onSeek(-10000) and the right
     * side gives onSeek(10000).
     */
    @Deprecated("will be external")
    public const val LEFT_SIDE = -1

    @Deprecated("will be external")
    public const val RIGHT_SIDE = 1

  }

  /**
   * Inflates the layout with this panel as parent, so the bound views are children of this
   * ConstraintLayout.
   */
  private val binder = UmaWidgetQuickSeekBinding.inflate(LayoutInflater.from(context), this)
  private val animationBehavior = AnimationBehavior(seekPanelView = this)

  var componentEventManager: ComponentEventManager? = null
  var quickSeekCallback: QuickSeekListener? = null

  private var leftViewStart: Float = 0f
  /**
   * The left hit zone spans from its window X for the width of umaSeekLeftView; the right zone
   * mirrors it from the panel's right edge. Example: width 1000, left view at 0 with width 300
   * gives 0..300 and 700..1000.
   */
  private val leftViewEnd: Float get() = leftViewStart + binder.umaSeekLeftView.width
  private val rightViewEnd: Float get() = width.toFloat()
  private val rightViewStart: Float get() = width - leftViewEnd

  /**
   * Seconds shown on each side's label; nonzero only while that side's label has not finished
   * fading out, which is what lets a single tap continue a seek.
   */
  private var leftSeekTimeSec: Int = 0
  private var rightSeekTimeSec: Int = 0

  private var currentAnimation: AnimatorSet? = null
  private var textViewHideAnimation: ViewPropertyAnimator? = null
  /**
   * Side of the set in currentAnimation, or null when none plays; processTap compares it with the
   * tapped side to reset the tap count.
   */
  private var isLeftAnimationNow: Boolean? = null
  /**
   * Order sets the animation sequence: index 0 fades in first and gets the regular drawable, index
   * 1 follows and gets the big one.
   */
  private val leftSeekViews = arrayOf(binder.umaSeekLeftIcon2, binder.umaSeekLeftIcon1)

  private val rightSeekViews = arrayOf(
    binder.umaSeekRightIcon2,
    binder.umaSeekRightIcon1
  )

  private val leftAnimationEndListener = object : AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
      // Takes the next queued set for this side; null when the queue is empty, which makes
      // startCurrentAnimation end the sequence and clear isLeftAnimationNow.
      currentAnimation = leftAnimationQueue.poll()
      // The size is read after poll, so 0 means the set just started is the last one and the label
      // fade is scheduled.
      startCurrentAnimation(true, leftAnimationQueue.size)
      // quick seek animation end event
      componentEventManager?.notify(ComponentEvents.SEEKING_TAP_ANIMATION_END)
      animationBehavior.stopAnimation()
    }
  }

  private val rightAnimationEndListener = object : AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
      currentAnimation = rightAnimationQueue.poll()
      startCurrentAnimation(false, rightAnimationQueue.size)
      // quick seek animation end event
      componentEventManager?.notify(ComponentEvents.SEEKING_TAP_ANIMATION_END)
      animationBehavior.stopAnimation()
    }
  }

  init {
    initViewsBackground(context)
  }

  override fun onDetachedFromWindow() {
    // Stops every pending animator before the view leaves the window, so none keeps driving these
    // views afterwards.
    cancelAnimations()
    super.onDetachedFromWindow()
  }

  // window coordinates of the left seek zone
  private val location = IntArray(2)
  /**
   * Records the left zone's window X before measuring, so the hit ranges follow the latest layout
   * position.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    binder.umaSeekLeftView.getLocationInWindow(location)
    leftViewStart = location[0].toFloat()
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  /**
   * Both queues are created with limit 1 and only ever hold sets waiting behind currentAnimation
   * for the same side.
   */
  private val leftAnimationQueue: LimitedQueue<AnimatorSet> by lazy { LimitedQueue(limit = 1) }

  private val rightAnimationQueue: LimitedQueue<AnimatorSet> by lazy { LimitedQueue(limit = 1) }

  private fun cancelAnimations() {
    // Hides both zones first, then stops the running set and the label fade and empties both
    // queues.
    hideSeekView()
    currentAnimation?.cancel()
    textViewHideAnimation?.cancel()
    leftAnimationQueue.clear()
    rightAnimationQueue.clear()
  }

  public override fun cancelAnimation() {
    // Sets both zone views fully opaque, through the same helper that seek uses to show one side.
    hideSeekView(true, true)
  }

  public override fun startAnimation(isLeft: Boolean, numberTap: Int) {
    seek(isLeft, numberTap)
  }

  /**
   * Обработчик событий нажатия на панель перемотки.
   * Событие обрабатывается только на левой и правой части экрана (размер #umaSeekLeftView).
   * При одинарном нажатии перемотка продолжается только во время уже идущей перемотки этой стороны,
   * при двойном нажатии -> происходит перемотка
   * @return true если событие обработано
   */
  public fun processTap(tapCount: Int, data: EventBundle?): Boolean {
    // A bundle without a Float X, or a tap outside both zones, is reported as not handled.
    val x = data?.get(EventBundleExtras.X) as? Float ?: return false
    val side = isViewTouched(x) ?: return false
    val isLeft = side == LEFT_SIDE
    val isRight = side == RIGHT_SIDE
    // Also true while no animation runs (null), so a tap on a new side starts counting from
    // scratch.
    if (isLeftAnimationNow != isLeft) animationBehavior.resetTapCount()
    return when (tapCount) {
      1 -> {
        // Анимация для одинарного нажатия
        if ((leftSeekTimeSec != 0 && isLeft) || (rightSeekTimeSec != 0 && isRight)) {
          animationBehavior.startAnimation(isLeft)
          true
        } else false
      }

      2 -> {
        animationBehavior.startAnimation(isLeft)
        true
      }

      else -> false
    }

  }

  private fun isViewTouched(x: Float): Int? {
    return when {
      // The left zone is tested first, so an X inside both ranges counts as left.
      isLeftViewTouched(x) -> LEFT_SIDE
      isRightViewTouched(x) -> RIGHT_SIDE
      else -> null
    }
  }

  private fun isLeftViewTouched(x: Float) = x in leftViewStart..leftViewEnd

  private fun isRightViewTouched(x: Float) = x in rightViewStart..rightViewEnd

  private fun seek(isLeft: Boolean, tapCount: Int) {
    // Shows only the tapped side's zone. This runs before the start/end checks, so the zone stays
    // visible even if the seek is refused.
    hideSeekView(isLeft, !isLeft)
    // The label shows the accumulated total, e.g. 3 taps give 30, while onSeek below always moves
    // by one 10000 ms step.
    val resultDirection = tapCount * STEP_SEC
    val seekTextView: TextView
    val direction: Int
    if (isLeft) {
      // At the start of playback a backward seek does nothing more: no label, animation or onSeek.
      if (quickSeekCallback?.isPlayerOnStart() == true) return
      direction = LEFT_SIDE
      leftSeekTimeSec = resultDirection
      seekTextView = binder.umaSeekLeftText
    } else {
      if (quickSeekCallback?.isPlayerOnEnd() == true) return
      direction = RIGHT_SIDE
      rightSeekTimeSec = resultDirection
      seekTextView = binder.umaSeekRightText
    }
    updateWith(seekTextView, resultDirection, isLeft)
    runSeekAnimation(isLeft)
    quickSeekCallback?.onSeek(direction * STEP_SEC * 1000L)
  }

  private fun startCurrentAnimation(isLeft: Boolean, animQueueSize: Int) {
    // Null means the queue ran dry, so the tap count and the active side are reset and no label
    // fade is scheduled.
    if (currentAnimation == null) {
      animationBehavior.resetTapCount()
      isLeftAnimationNow = null
      return
    }
    currentAnimation?.start()
    // Queued sets still follow, so the label stays visible until the last one starts.
    if (animQueueSize != 0) return

    // Запускаем анимацию исчезновения TextView
    val views = if (isLeft) leftSeekViews else rightSeekViews
    // Two views times 300 ms gives a 600 ms delay before the label fades, matching the end of the
    // last icon's fade-in.
    val timeout = views.size * SHOW_ANIMATION
    val seekTextView = if (isLeft) binder.umaSeekLeftText else binder.umaSeekRightText
    hide(seekTextView, isLeft, timeout)
  }

  private fun runSeekAnimation(isLeft: Boolean) {
    // Must run before the currentAnimation check below: cancelling a started AnimatorSet
    // dispatches onAnimationEnd, whose listener polls the just-cleared queue and sets
    // currentAnimation to null, so the new side starts at once.
    clearOppositeAnimation(isLeft)

    val views = if (isLeft) leftSeekViews else rightSeekViews
    val animatorListener = if (isLeft) leftAnimationEndListener else rightAnimationEndListener
    val seekAnimQueue = if (isLeft) leftAnimationQueue else rightAnimationQueue

    // Формируем анимацию прозрачности для каждого вьюшки из #views
    val animList = mutableListOf<Animator>()
    // Staggers the views: view 0 fades in at 0 to 300 ms and out at 300 to 900 ms; view 1 fades in
    // at 300 to 600 ms and out at 600 to 1200 ms.
    var timeout = 0L
    for (view in views) {
      val showAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
        duration = SHOW_ANIMATION
        startDelay = timeout
      }
      timeout += SHOW_ANIMATION
      val hideAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
        startDelay = timeout
        duration = HIDE_ANIMATION
      }
      animList.add(showAnim)
      animList.add(hideAnim)
    }

    // формируем итоговый набор анимации и Listener
    val animatorSet = AnimatorSet().apply {
      addListener(animatorListener)
      playTogether(animList)
    }
    when {
      currentAnimation == null -> {
        // запускаем общий набор анимаций
        currentAnimation = animatorSet
        startCurrentAnimation(isLeft, 0)
        isLeftAnimationNow = isLeft
      }
      else -> seekAnimQueue.add(animatorSet)
    }
  }

  private fun clearOppositeAnimation(isLeft: Boolean) {
    // Если идет анимация противоположной стороны, очистить её
    val isNowLeft = isLeftAnimationNow ?: return
    when {
      isNowLeft && !isLeft -> {
        leftAnimationQueue.clear()
        leftSeekViews.forEach {
          it.alpha = 0f
        }
        binder.umaSeekLeftText.alpha = 0f
        leftSeekTimeSec = 0
        currentAnimation?.cancel()
      }

      !isNowLeft && isLeft -> {
        rightAnimationQueue.clear()
        rightSeekViews.forEach {
          it.alpha = 0f
        }
        binder.umaSeekRightText.alpha = 0f
        rightSeekTimeSec = 0
        currentAnimation?.cancel()
      }
    }
  }

  private fun hide(textView: TextView, isLeft: Boolean, delay: Long) {
    // Only one label fade exists at a time; a canceled fade skips its end action, so the seconds
    // are not reset.
    textViewHideAnimation?.cancel()
    textViewHideAnimation = textView
      .animate()
      ?.alpha(0f)
      ?.withEndAction {
        // Runs only when the fade completes: it clears this side's seconds, so later single taps
        // are ignored, and it hides both zones.
        textViewHideAnimation = null
        when {
          isLeft -> leftSeekTimeSec = 0
          else -> rightSeekTimeSec = 0
        }
        notifyHide()

        hideSeekView()
      }
      ?.setStartDelay(delay)
      ?.setDuration(SHOW_ANIMATION)

    textViewHideAnimation?.start()
  }

  private fun hideSeekView(visibleLeft: Boolean = false, visibleRight: Boolean = false) {
    binder.umaSeekLeftView.alpha = when {
      visibleLeft -> 1f
      else -> 0f
    }
    binder.umaSeekRightView.alpha = when {
      visibleRight -> 1f
      else -> 0f
    }
  }

  private fun updateWith(textView: TextView, time: Int, isLeft: Boolean) {
    val context = textView.context
    val formattedTime = context
      .getString(
        if (isLeft) R.string.uma_quick_seek_left else R.string.uma_quick_seek_right,
        time
      )
    // Cancels a pending label fade before showing the new total, so its end action cannot zero the
    // seconds while this seek is on screen.
    textViewHideAnimation?.cancel()
    textView.text = formattedTime
    textView.alpha = 1f
  }

  private fun initViewsBackground(context: Context) {
    val leftRes = AppCompatResources.getDrawable(context, R.drawable.uma_ic_quick_seek_left)
    val leftThickRes = AppCompatResources.getDrawable(context, R.drawable.uma_ic_quick_seek_left_big)
    val rightRes = AppCompatResources.getDrawable(context, R.drawable.uma_ic_quick_seek_right)
    val rightThickRes = AppCompatResources.getDrawable(context, R.drawable.uma_ic_quick_seek_right_big)
    leftSeekViews.forEachIndexed { index, view ->
      val drawable = if (index % 2 == 0) leftRes else leftThickRes
      view.background = drawable
    }
    rightSeekViews.forEachIndexed { index, view ->
      val drawable = if (index % 2 == 0) rightRes else rightThickRes
      view.background = drawable
    }
    hideSeekView()
  }

  private fun notifyHide() {
    // onHide fires only once neither side has a visible label.
    if (leftSeekTimeSec == 0 && rightSeekTimeSec == 0) quickSeekCallback?.onHide()
  }

  /**
   * Обновление UI при переходе в полноэкранный режим (landscape)
   */
  public fun updateForFullscreen() {
    // Stops running animations before the sizes change; each of the three layout modes follows
    // this same order.
    cancelAnimations()
    val iconWidth = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_width_fullscreen)
    val iconHeight = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_height_fullscreen)
    val iconMargin = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_margin_fullscreen)
    // getDimension returns pixels, which is why setTextSize applies it with COMPLEX_UNIT_PX.
    val textSize = resources.getDimension(R.dimen.uma_quick_seek_text_size_fullscreen)
    setTextSize(textSize)
    setSeekImageSize(iconWidth, iconHeight, iconMargin)
  }

  /**
   * Обновление UI при переходе в полноэкранный режим (portrait)
   */
  public fun updateForFullscreenPortrait() {
    cancelAnimations()
    val iconWidth = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_width_fullscreen_portrait)
    val iconHeight = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_height_fullscreen_portrait)
    val iconMargin = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_margin_fullscreen_portrait)
    val textSize = resources.getDimension(R.dimen.uma_quick_seek_text_size_fullscreen_portrait)
    setTextSize(textSize)
    setSeekImageSize(iconWidth, iconHeight, iconMargin)
  }

  /**
   * Обновление UI при переходе в обычный режим
   */
  public fun updateForUsualScreen() {
    cancelAnimations()
    val iconWidth = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_width)
    val iconHeight = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_height)
    val iconMargin = resources.getDimensionPixelSize(R.dimen.uma_quick_seek_image_margin)
    val textSize = resources.getDimension(R.dimen.uma_quick_seek_text_size)
    setTextSize(textSize)
    setSeekImageSize(iconWidth, iconHeight, iconMargin)
  }

  private fun setTextSize(textSize: Float) = with(binder) {
    umaSeekLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    umaSeekRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    umaSeekLeftText.alpha = 0f
    umaSeekRightText.alpha = 0f
  }

  private fun setSeekImageSize(width: Int, height: Int, margin: Int) {
    (leftSeekViews + rightSeekViews).forEachIndexed { index, view ->
      if (index % 2 == 0) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(margin, 0, margin, 0)
      }
      view.layoutParams.width = width
      view.layoutParams.height = height
      view.alpha = 0f
    }
  }

  /**
   * Слушатель событий к перемотке
   */
  internal interface QuickSeekListener {

    /**
     * Событие перемотки
     * @param time время (миллисекунды)
     */
    fun onSeek(time: Long)

    /**
     * Событие изменения видимости вьюшки в плеере
     */
    fun onHide()
    fun isPlayerOnStart(): Boolean
    fun isPlayerOnEnd(): Boolean
  }

}

/*
 * Collects an e-mail address during authorization and passes control to MailStagePresenter. The
 * Next button, or the keyboard's Done action while that button is enabled, asks the presenter to
 * handle the address. The fragment gives the presenter getMail() and the loading, error and done
 * callbacks of MailStageView. A finished save and the Skip link both post the same
 * OnMailStageDoneEvent to the default EventBus. While the keyboard is open, the companion shrinks
 * or hides the hint so the content fits.
 */
package com.renleria.tntclub.screens.authorization.mail_stage

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import butterknife.BindDimen
import butterknife.BindView
import butterknife.OnClick
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.screens.authorization.`AuthorizationEvents$OnMailStageDoneEvent`
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout
import com.github.ybq.android.spinkit.style.ThreeBounce
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.FragmentEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.greenrobot.eventbus.EventBus

open class MailStageFragment : BaseFragment(), MailStageView {

  /**
   * The getter is renamed so it does not clash with the getPresenter() override below, which
   * returns this same field.
   */
  @get:JvmName("mailStagePresenter")
  lateinit var presenter: MailStagePresenter

  override fun getPresenter(): MailStagePresenter = presenter

  @BindView(R.id.input_layout)
  lateinit var mailTextInputLayout: CustomDrawableTextInputLayout

  @BindView(R.id.mail)
  lateinit var mailEditText: EditText

  @BindView(R.id.btn_next_layout)
  lateinit var nextButtonLayout: LinearLayout

  @BindView(R.id.btn_next)
  lateinit var nextButton: Button

  @BindView(R.id.text_view_hint)
  lateinit var hintTextView: TextView

  @BindView(R.id.text_view_skip)
  lateinit var skipButton: TextView

  /**
   * ButterKnife fills these from dimension resources when it binds; the zeros hold only before
   * that. updateHintLayout subtracts from these margins and restores them.
   */
  @BindDimen(R.dimen.default_margin_size_exmore) @JvmField var hintTextMarginTop: Int = 0
  @BindDimen(R.dimen.default_margin_size_exmore) @JvmField var hintTextMarginBottom: Int = 0
  @BindDimen(R.dimen.default_margin_size_mini) @JvmField var regButtonMarginTop: Int = 0

  @BindView(R.id.content_layout) lateinit var contentLayout: LinearLayout

  override fun getFragmentTag(): String = FRAGMENT_TAG

  override fun getFragmentLayout(): Int = R.layout.mail_stage_fragment

  @OnClick(R.id.btn_next)
  fun onNextButtonClick() {
    presenter.onMailEntered()
  }

  @OnClick(R.id.text_view_skip)
  fun onSkipButtonClick() {
    EventBus.getDefault().post(`AuthorizationEvents$OnMailStageDoneEvent`())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The double-bang throws if the view is created while the fragment has no activity.
    activity!!.setTitle(R.string.auth_your_mail)

    // Done submits only when Next is enabled, that is, when the field is not empty; returning true
    // marks the action handled, and any other action returns false.
    mailEditText.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        nextButtonIfEnabled()
        true
      } else false
    }

    mailTextInputLayout.setCancelError()

    // The subscription is disposed at DESTROY_VIEW, so it never touches views that ButterKnife
    // bound to a destroyed layout.
    RxTextView.textChanges(mailEditText)
      .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
      .subscribe { text ->
        nextButton.isEnabled = text.isNotEmpty()
      }

    nextButton.isEnabled = mailEditText.length() > 0

    // The listener is attached to the activity and calls the companion helper with this fragment.
    KeyboardVisibilityEvent.setEventListener(activity!!
    ) { isOpen -> updateHintLayout(this@MailStageFragment, isOpen) }
  }

  private fun nextButtonIfEnabled() {
    if (nextButton.isEnabled) {
      presenter.onMailEntered()
    }
  }

  override fun showError(error: String) {
    // Clearing the loading state first brings the Next button back before the error shows.
    hideLoading()
    mailTextInputLayout.error = error
  }

  override fun showLoading() {
    // The ThreeBounce spinner replaces the layout background, and the button becomes INVISIBLE
    // rather than GONE, so the layout keeps its size; hideLoading reverses both steps.
    val wrapDrawable = ThreeBounce()
    nextButtonLayout.background = wrapDrawable
    wrapDrawable.setColor(resources.getColor(R.color.color_accent))
    wrapDrawable.start()
    // beginDelayedTransition animates the visibility change that follows it.
    TransitionManager.beginDelayedTransition(nextButtonLayout, null)
    nextButton.visibility = View.INVISIBLE
  }

  override fun hideLoading() {
    nextButtonLayout.background = null
    TransitionManager.beginDelayedTransition(nextButtonLayout, null)
    nextButton.visibility = View.VISIBLE
  }

  override fun getMail(): String = mailEditText.text.toString()

  override fun onMailSet() {
    EventBus.getDefault().post(
      `AuthorizationEvents$OnMailStageDoneEvent`())
  }

  companion object {

    /**
     * The tag is built from MailStageFragment itself, so subclasses share the same tag.
     */
    val FRAGMENT_TAG: String = MailStageFragment::class.java.simpleName

    // Shrinks the hint margins (or hides the hint) so the content fits while the keyboard is open.
    private fun updateHintLayout(fragment: MailStageFragment, isOpen: Boolean) {
      val root = fragment.view
      root?.let {
        // diff is how much taller the root is than the content, so zero or less means the content
        // does not fit with room to spare.
        val diff = root.height - fragment.contentLayout.height
        val params = fragment.hintTextView.layoutParams as LinearLayout.LayoutParams
        if (diff <= 0 && isOpen) {
          // Half of the overflow comes off each margin, using integer division: with margins of 32
          // and 32, an overflow of 20 gives 10, and the margins become 22 and 22.
          val calculateHeight = Math.abs(diff) / 2

          val newMarginTop = fragment.hintTextMarginTop - calculateHeight
          val newMarginBottom = fragment.hintTextMarginBottom - calculateHeight

          // If either margin would fall too low, for example when an overflow of 70 gives a top
          // margin of -3, the hint collapses to zero height and keeps only regButtonMarginTop
          // below it.
          if (newMarginTop < 0 || newMarginBottom < fragment.regButtonMarginTop) {
            params.topMargin = 0
            params.height = 0
            params.bottomMargin = fragment.regButtonMarginTop
          } else {
            params.topMargin = newMarginTop
            params.bottomMargin = newMarginBottom
          }

        } else {
          // With the keyboard closed or the content fitting, the bound margins and wrap_content
          // height come back, which undoes any earlier collapse.
          params.topMargin = fragment.hintTextMarginTop
          params.bottomMargin = fragment.hintTextMarginBottom
          params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
        fragment.hintTextView.requestLayout()
      }
    }
  }
}

/*
 * Runs the coupon release screen, which takes the buyer's full name (fio) and email and then
 * requests a coupon. onFirstViewAttach loads saved fio and email into the two lazy fields. It then
 * loads screen info for the group, which sets couponId, isEnoughPoints and the analytics data, and
 * saves a snapshot of the fields. tryRelease checks the points and both validators before
 * doRelease sends the request. Results and failures are shown as router dialogs, and
 * onDialogActionClicked handles their buttons. checkButtonState keeps the release button's enabled
 * state in step with the same checks.
 */
package com.renleria.tntclub.featureshop.screens.coupons.presenters

import moxy.InjectViewState
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.entity.validator.EmailValidatorQualifier
import com.renleria.tntclub.domain.entity.validator.StringValidator
import com.renleria.tntclub.domain.shop.ShopFioValidatorQualifier
import com.renleria.tntclub.domain.shop.analytics.AnalyticsTitleAndId
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.domain.shop.coupons.release.ReleaseCouponInteractor
import com.renleria.tntclub.domain.shop.coupons.release.entities.ReleaseCouponBody
import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.delegates.ButtonViewModel
import com.renleria.tntclub.featureshop.delegates.FieldViewModel
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.navigation.Screens
import com.renleria.tntclub.featureshop.screens.GroupId
import com.renleria.tntclub.featureshop.screens.coupons.mappers.ReleaseCouponMapper
import com.renleria.tntclub.featureshop.util.callFromActionId
import com.renleria.tntclub.featureshop.util.getMessageIfItDomainException
import com.renleria.tntclub.featureshop.util.toPriceString
import com.renleria.tntclub.featureshop.util.validatorWithErrorStringResult
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import com.renleria.tntclub.systemdata.ResourceUtils

@InjectViewState
class CouponReleasePresenter(
    @GroupId private val groupId: PrimitiveWrapper<Int>,
    private val mapper: ReleaseCouponMapper,
    private val interactor: ReleaseCouponInteractor,
    private val router: FlowRouter,
    @ShopFioValidatorQualifier private val fioValidator: StringValidator,
    @EmailValidatorQualifier private val emailValidator: StringValidator,
    private val resourceUtils: ResourceUtils,
    private val analyticInteractor: ShopAnalyticInteractor
) : BasePresenterKt<CouponReleaseView>() {

    /**
     * Stays null until screen info loads. tryRelease treats null as not enough, but
     * checkButtonState treats null as enough.
     */
    private var isEnoughPoints: Boolean? = null
    /**
     * doRelease does nothing while this is null, so a release before a successful load only
     * toggles the loader.
     */
    private var couponId: Int? = null
    private var forBuyAnalytic: AnalyticsTitleAndId? = null
    /**
     * Holds the button passed to the mapper, so checkButtonState can change it later; while null,
     * that method returns early.
     */
    private var buttonViewModel: ButtonViewModel? = null
    /**
     * Holds fio followed by email as they were after loading; back compares against it to decide
     * whether to ask before leaving.
     */
    private var sourceFields: String = ""

    override fun onFirstViewAttach() {
        coroutine(
            block = {
                viewState.showLoading()
                interactor.getEmail()?.run {
                    // Filling the lazy fields before mapping makes the list show the stored
                    // values.
                    emailField.value = this
                }
                interactor.getFio()?.run {
                    fioField.value = this
                }
                interactor.getScreenInfoByGroup(groupId.value)?.run {
                    couponId = coupon.id
                    viewState.loadScreenInfo(
                        coupon.imageId,
                        cost = coupon.price.toPriceString(),
                        list = mapper.map(
                            coupon,
                            fioField,
                            emailField,
                            ButtonViewModel(
                                text = resourceUtils.getString(R.string.take_for_bonus, coupon.price.toPriceString())
                            ).apply {
                                buttonViewModel = this
                            }
                        )
                    )
                    // The label is needed because inside run the plain name refers to the screen
                    // info's own isEnoughPoints.
                    this@CouponReleasePresenter.isEnoughPoints = isEnoughPoints
                    checkButtonState()
                    analyticInteractor.sendScreen(ShopAnalytic.Screen.COUPONSRELEASE, screenTitleId.title, screenTitleId.id)
                    // When screen info is missing, errorHandle runs, but the snapshot and
                    // hideLoading below still run.
                    forBuyAnalytic = buyTitleId
                } ?: errorHandle()
                sourceFields = createFieldsString()
                viewState.hideLoading()
            },
            onError = {
                errorHandle()
            }
        )
    }

    /**
     * Checks run in order: points first, then fields. With enough points and a bad fio, the fio
     * field is focused and no request is sent.
     */
    fun tryRelease() {
        val fieldWithInvalidateValue = getFieldWithInvalidateValue()
        when {
            isEnoughPoints != true -> router.showDialog(Screens.DialogByKey(DialogKey.NOT_ENOUGH))
            fieldWithInvalidateValue != null -> requestFocus(fieldWithInvalidateValue)
            else -> doRelease()
        }
    }

    fun back() {
        if (createFieldsString() == sourceFields) router.exit()
        else router.showDialog(Screens.DialogByKey(DialogKey.EXIT))
    }

    /**
     * A positive action on ERROR or PURCHASE_ERROR reruns the whole load. On EXIT, only the
     * negative action leaves. Tags not listed here are ignored.
     */
    fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        when (dialogTag) {
            DialogKey.ERROR.name, DialogKey.PURCHASE_ERROR.name -> actionId.callFromActionId(
                onPositiveClick = {
                    onFirstViewAttach()
                },
                onNegativeClick = router::exit,
                onCancel = router::exit
            )
            DialogKey.PURCHASE_SUCCESS.name -> actionId.callFromActionId(
                onPositiveClick = router::finishChain
            )
            DialogKey.EXIT.name -> actionId.callFromActionId(onNegativeClick = router::exit)
        }
    }

    private fun doRelease() {
        coroutine(
            block = {
                viewState.showLoading()
                val couponId = couponId ?: run {
                    viewState.hideLoading()
                    return@coroutine
                }
                forBuyAnalytic?.let {
                    // The buy event is sent before the request, so it is recorded even when the
                    // release fails.
                    analyticInteractor.sendEvent(ShopAnalytic.Events.BUYCOUPONS, it.title, it.id)
                }
                val result = interactor.doRelease(
                    ReleaseCouponBody(
                        couponId,
                        fioField.value,
                        emailField.value
                    )
                )
                val orderNumber = result.number
                interactor.setFio(fioField.value)
                router.showDialog(Screens.DialogByKey(DialogKey.PURCHASE_SUCCESS, data = orderNumber.toString()))
                viewState.hideLoading()
            },
            onError = {
                router.showDialog(Screens.DialogByKey(DialogKey.PURCHASE_ERROR, data = it.getMessageIfItDomainException()))
                analyticInteractor.sendEvent(ShopAnalytic.Events.ERROR, resourceUtils.getString(R.string.analytics_error_screenname_coupon_release))
                viewState.hideLoading()
            }
        )
    }

    /**
     * Fio is checked before email, so when both are invalid the fio field gets focus.
     */
    private fun getFieldWithInvalidateValue(): FieldViewModel? = when {
        !fioValidator.validate(fioField.value) -> fioField
        !emailValidator.validate(emailField.value) -> emailField
        else -> null
    }

    private fun requestFocus(fieldViewModel: FieldViewModel) {
        // The flag only takes effect once the view redraws this item through updatePost.
        fieldViewModel.isFocusRequired = true
        viewState.updatePost(fieldViewModel)
    }

    private fun createFieldsString() =
        fioField.value.plus(emailField.value)

    /**
     * Used both for missing screen info and for any load exception, so the ERROR dialog offers to
     * retry the load.
     */
    private fun errorHandle() {
        viewState.hideLoading()
        router.showDialog(Screens.DialogByKey(DialogKey.ERROR))
        analyticInteractor.sendEvent(ShopAnalytic.Events.ERROR, resourceUtils.getString(R.string.analytics_error_screenname_coupon_release))
    }

    /**
     * Lazy, so the validators and resources are read on first use, which is the prefill in
     * onFirstViewAttach. checkButtonState is handed to the validation helper so field checks can
     * refresh the button.
     */
    private val fioField: FieldViewModel by lazy {
        FieldViewModel(
            hint = resourceUtils.getString(R.string.fio_hint),
            validationFunction = fioValidator.validatorWithErrorStringResult(
                interactor::getFioErrorString,
                { checkButtonState() }
            )
        )
    }

    private val emailField: FieldViewModel by lazy {
        FieldViewModel(
            hint = resourceUtils.getString(R.string.email_hint),
            validationFunction = emailValidator.validatorWithErrorStringResult(
                interactor::getEmailErrorString,
                { checkButtonState() }
            )
        )
    }

    internal fun checkButtonState() {
        val buttonViewModel = buttonViewModel ?: return
        val oldState = buttonViewModel.isEnable
        // The elvis operator binds tighter than &&, so a null isEnoughPoints counts as true.
        // Example: isEnoughPoints false disables the button even with valid fields.
        buttonViewModel.isEnable = isEnoughPoints ?: true &&
            fioValidator.validate(fioField.value) &&
            emailValidator.validate(emailField.value)
        // The button stays clickable even when disabled, so a tap still reaches tryRelease, which
        // shows the reason.
        buttonViewModel.isClickable = true
        // The view gets an update only when the enabled state flips, not on every check.
        if (oldState != buttonViewModel.isEnable) {
            viewState.updatePost(buttonViewModel)
        }
    }
}

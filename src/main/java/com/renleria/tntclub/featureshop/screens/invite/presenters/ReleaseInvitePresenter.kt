/*
 * Runs the screen for buying invites for a filming date with bonus points. loadData fills the fio
 * and email fields, stores the dates and price, and hands the shared field, counter and button
 * view models to the mapper. applyFirstDate is the mapper's callback and sets the first selected
 * date. From then on, date picks, counter clicks and field validation all change the count or the
 * selection. Each change then recomputes the buy button through applyVariables. A purchase checks
 * points first, then field validity, then calls buyInvite, and dialog actions route to exit, retry
 * or finish.
 */
package com.renleria.tntclub.featureshop.screens.invite.presenters

import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.entity.validator.EmailValidatorQualifier
import com.renleria.tntclub.domain.entity.validator.StringValidator
import com.renleria.tntclub.domain.shop.ShopFioValidatorQualifier
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.domain.shop.invites.products.entities.FilmingDate
import com.renleria.tntclub.domain.shop.invites.release.ReleaseInviteInteractor
import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.delegates.ButtonViewModel
import com.renleria.tntclub.featureshop.delegates.CounterViewModel
import com.renleria.tntclub.featureshop.delegates.FieldViewModel
import com.renleria.tntclub.featureshop.delegates.InviteDateVM
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.navigation.Screens
import com.renleria.tntclub.featureshop.screens.GroupId
import com.renleria.tntclub.featureshop.screens.invite.mapper.ReleaseInviteMapper
import com.renleria.tntclub.featureshop.screens.invite.views.ReleaseInviteView
import com.renleria.tntclub.featureshop.util.getMessageIfItDomainException
import com.renleria.tntclub.featureshop.util.toPriceString
import com.renleria.tntclub.featureshop.util.validatorWithErrorStringResult
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import com.renleria.tntclub.systemdata.ResourceUtils

class ReleaseInvitePresenter(
        @GroupId private val groupIdWrapper: PrimitiveWrapper<Int>,
        private val interactor: ReleaseInviteInteractor,
        private val mapper: ReleaseInviteMapper,
        private val resourceUtils: ResourceUtils,
        @ShopFioValidatorQualifier private val fioValidator: StringValidator,
        @EmailValidatorQualifier private val emailValidator: StringValidator,
        private val analyticInteractor: ShopAnalyticInteractor,
        private val router: FlowRouter) : BasePresenterKt<ReleaseInviteView>() {

    /**
     * Replaced on each successful load; until then getCurrentDate finds nothing and the button
     * stays disabled.
     */
    private var dates = listOf<FilmingDate>()
    private var currentDateId: Int? = null
    /**
     * Starts at 1; decrement never goes below 1 and increment is bounded by
     * interactor.validateCount.
     */
    private var count = 1
    private var bonusPrice = 0.0

    private var titleForAnalytic: String? = null
    /**
     * Lazy, so the text uses count and bonusPrice as they are at first access; later changes go
     * through applyVariables.
     */
    private val buttonViewModel by lazy { ButtonViewModel(getFormatPriceString()) }
    /**
     * Holds its own copy of count, so every change to count must also be written here.
     */
    private val counterViewModel = CounterViewModel(count)
    /**
     * The validation callback calls updateButton, so the buy button's enabled state follows edits
     * to this field.
     */
    private val fioField by lazy { FieldViewModel(hint = resourceUtils.getString(R.string.fio_hint), validationFunction = fioValidator.validatorWithErrorStringResult(interactor::getFioErrorString, { updateButton() })) }
    private val emailField by lazy { FieldViewModel(hint = resourceUtils.getString(R.string.email_hint), validationFunction = emailValidator.validatorWithErrorStringResult(interactor::getEmailErrorString, { updateButton() })) }
    /**
     * Snapshot of fio plus email taken after loading, compared in exit to detect unsaved edits.
     */
    private var sourceFields = ""

    private fun getCurrentDate() = dates.firstOrNull { it.id == currentDateId }

    /**
     * Example: count 3 and bonusPrice 150.0 give 450.0, formatted into the take_for_bonus string.
     */
    private fun getFormatPriceString() = resourceUtils.getString(R.string.take_for_bonus, (count * bonusPrice).toPriceString())

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    /**
     * Clamps count to the date's free places, so count 5 on a date with 3 places becomes 3. An id
     * not in dates leaves count as is.
     */
    fun onDateSelected(id: Int) {
        currentDateId = id
        getCurrentDate()?.let { date ->
            val maxDateCount = date.availablePlaces
            if (count > maxDateCount) {
                count = maxDateCount
                updateCounter()
            }
        }
        updateButton()
    }

    fun isIncrementButtonClickedPossibly(): Boolean {
        var ret = false
        // With no selected date, 0 is passed as the date id.
        if (interactor.validateCount(count + 1, currentDateId ?: 0)) {
            ret = true
            count++
            counterViewModel.count = count
            updateButton()
        }
        return ret
    }

    fun isDecrementButtonClickedPossibly(): Boolean {
        var ret = false
        // Returns true only when the count actually changed; the lower bound is 1.
        if (count > 1) {
            ret = true
            count--
            counterViewModel.count = count
            updateButton()
        }
        return ret
    }

    fun onBuyInviteButtonClicked() {
        val field = getFieldWithInvalidateValue()
        // Points are checked before the fields, so the not-enough dialog wins even when a field is
        // invalid.
        when {
            !interactor.isEnoughPoints(count) -> router.showDialog(Screens.DialogByKey(DialogKey.NOT_ENOUGH))
            field != null -> requestFocus(field)
            else -> doRelease()
        }
    }

    fun exit() {
        // If the text is unchanged since loading, the screen closes directly; otherwise the EXIT
        // dialog asks first.
        if (createFieldsString() == sourceFields) {
            router.exit()
        } else {
            router.showDialog(Screens.DialogByKey(DialogKey.EXIT))
        }
    }

    fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        when (dialogTag) {
            // On a load or purchase error, the positive action retries loading and the negative or
            // cancel action leaves.
            DialogKey.ERROR.name, DialogKey.PURCHASE_ERROR.name -> when (actionId) {
                "action_negative", "action_cancel" -> router.exit()
                "action_positive" -> loadData()
            }

            DialogKey.PURCHASE_SUCCESS.name -> if (actionId == "action_positive") router.finishChain()
            // Only the negative action leaves; any other action keeps the screen open.
            DialogKey.EXIT.name -> when (actionId) {
                "action_negative" -> router.exit()
            }
        }
    }

    /**
     * fio is checked first, so only the first invalid field gets focus.
     */
    private fun getFieldWithInvalidateValue() = when {
        !fioValidator.validate(fioField.value) -> fioField
        !emailValidator.validate(emailField.value) -> emailField
        else -> null
    }

    private fun requestFocus(fieldViewModel: FieldViewModel) {
        // The flag is set before the model is pushed, so the view sees it on update.
        fieldViewModel.isFocusRequired = true
        viewState.updatePost(fieldViewModel)
    }

    private fun doRelease() {
        coroutine({
            viewState.showLoading()
            // With no date selected, no purchase is attempted and the purchase error dialog is
            // shown. The analytics event is sent only once a title has been loaded.
            currentDateId?.let { dateId ->
                titleForAnalytic?.let {
                    analyticInteractor.sendEvent(ShopAnalytic.Events.BUYINVITES, it, dateId)
                }
                // After success, fio is stored and the success dialog receives the purchase number
                // as text.
                interactor.buyInvite(dateId, count, fioField.value, emailField.value).let {
                    interactor.setFio(fioField.value)
                    router.showDialog(Screens.DialogByKey(DialogKey.PURCHASE_SUCCESS, it.number.toString()))
                }
            } ?: showPurchaseError()
            viewState.hideLoading()
        }, {
            viewState.hideLoading()
            router.showDialog(Screens.DialogByKey(DialogKey.PURCHASE_ERROR, it.getMessageIfItDomainException()))
            analyticInteractor.sendEvent(ShopAnalytic.Events.ERROR, resourceUtils.getString(R.string.analytics_error_screenname_invite_release))
        })
    }

    private fun loadData() {
        viewState.showLoading()
        coroutine({
            // Prefill happens before the snapshot at the end of loading, so unchanged prefilled
            // values still allow a plain exit.
            interactor.getEmail()?.let { emailField.value = it }
            interactor.getFio()?.let { fioField.value = it }

            interactor.getInviteDetailScreen(groupIdWrapper.value)?.let { releaseInvite ->
                dates = releaseInvite.filmingList
                viewState.run {
                    hideLoading()
                    setCollapsingToolbarImage(image = releaseInvite.imageId, price = releaseInvite.price.toPriceString())
                    // Set before setPosts, so the button text built during mapping uses the loaded
                    // price.
                    bonusPrice = releaseInvite.price
                    setPosts(mapper.mapToInviteDetail(
                            inviteScreen = releaseInvite,
                            fioVM = fioField,
                            emailVM = emailField,
                            counterVM = counterViewModel,
                            buttonVM = buttonViewModel,
                            returnFirstDateIfExist = ::applyFirstDate))
                }
                sourceFields = createFieldsString()
                analyticInteractor.sendScreen(ShopAnalytic.Screen.INVITESRELEASE, releaseInvite.analyticsScreenTitleAndId.title, releaseInvite.analyticsScreenTitleAndId.id)
                titleForAnalytic = releaseInvite.analyticsBuyTitle
            } ?: handleError()
        }, { handleError() })
    }

    /**
     * Called by the mapper while building posts; it only updates the button model, because
     * setPosts shows it afterwards.
     */
    private fun applyFirstDate(firstDate: InviteDateVM) {
        currentDateId = firstDate.id
        applyVariables(buttonViewModel)
    }

    /**
     * Pushes the counter to the view; increment and decrement set only the model value.
     */
    private fun updateCounter() {
        counterViewModel.count = count
        viewState.updatePost(counterViewModel)
    }

    private fun handleError() {
        router.showDialog(Screens.DialogByKey(DialogKey.ERROR))
        analyticInteractor.sendEvent(ShopAnalytic.Events.ERROR, resourceUtils.getString(R.string.analytics_error_screenname_invite_release))
    }

    private fun showPurchaseError() = router.showDialog(Screens.DialogByKey(DialogKey.PURCHASE_ERROR))

    private fun createFieldsString() = fioField.value + emailField.value

    /**
     * Pushes the button to the view only when its enabled state or text changed.
     */
    private fun updateButton() {
        val oldEnabled = buttonViewModel.isEnable
        val oldText = buttonViewModel.text
        applyVariables(buttonViewModel)
        if (oldEnabled != buttonViewModel.isEnable || oldText != buttonViewModel.text) {
            viewState.updatePost(buttonViewModel)
        }
    }

    private fun applyVariables(buttonViewModel: ButtonViewModel) {
        buttonViewModel.run {
            text = getFormatPriceString()

            // Enabled only with a selected date found in dates that has free places, a positive
            // count and both fields valid.
            isEnable = (getCurrentDate() != null && count > 0 &&
                    (getCurrentDate()?.availablePlaces ?: 0) > 0) &&
                    fioValidator.validate(fioField.value) &&
                    emailValidator.validate(emailField.value)

            isClickable = true
        }
    }
}

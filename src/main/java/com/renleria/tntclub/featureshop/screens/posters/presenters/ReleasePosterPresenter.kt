/*
 * Runs a screen that orders a poster for a given poster and actor id. loadData pre-fills the name
 * and email fields, fetches the screen content and passes the list to the view through
 * PostersMapper. tryRelease and doRelease check points and field validity, then submit the order.
 * The methods share mutable state: the current address row, the points flag, the button model, the
 * analytics pair and a snapshot of the field text. Dialog results come back through
 * onDialogActionClicked, which can reload data, exit or finish the flow.
 */
package com.renleria.tntclub.featureshop.screens.posters.presenters

import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.base.view.coroutine
import com.renleria.tntclub.domain.entity.validator.EmailValidatorQualifier
import com.renleria.tntclub.domain.entity.validator.StringValidator
import com.renleria.tntclub.domain.shop.ShopFioValidatorQualifier
import com.renleria.tntclub.domain.shop.address.AddressInteractor
import com.renleria.tntclub.domain.shop.analytics.AnalyticsTitleAndId
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic.Events
import com.renleria.tntclub.domain.shop.analytics.ShopAnalytic.Screen
import com.renleria.tntclub.domain.shop.analytics.ShopAnalyticInteractor
import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.domain.shop.posters.release.ReleasePosterInteractor
import com.renleria.tntclub.domain.shop.posters.release.entities.ReleasePoster
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.delegates.AddressViewModel
import com.renleria.tntclub.featureshop.delegates.ButtonViewModel
import com.renleria.tntclub.featureshop.delegates.FieldViewModel
import com.renleria.tntclub.featureshop.navigation.FlowRouter
import com.renleria.tntclub.featureshop.navigation.Screens
import com.renleria.tntclub.featureshop.screens.ActorId
import com.renleria.tntclub.featureshop.screens.PosterId
import com.renleria.tntclub.featureshop.screens.posters.delegates.AddNewAddressViewModel
import com.renleria.tntclub.featureshop.screens.posters.mappers.PostersMapper
import com.renleria.tntclub.featureshop.screens.posters.views.ReleasePosterView
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import com.renleria.tntclub.featureshop.util.getMessageIfItDomainException
import com.renleria.tntclub.featureshop.util.toPriceString
import com.renleria.tntclub.featureshop.util.validatorWithErrorStringResult
import com.renleria.tntclub.systemdata.ResourceUtils

class ReleasePosterPresenter(private val interactor: ReleasePosterInteractor,
                             private val addressInteractor: AddressInteractor,
                             @PosterId val posterId: PrimitiveWrapper<Int>,
                             @ActorId val actorId: PrimitiveWrapper<Int>,
                             private val router: FlowRouter,
                             private val postersMapper: PostersMapper,
                             @ShopFioValidatorQualifier private val fioValidator: StringValidator,
                             @EmailValidatorQualifier private val emailValidator: StringValidator,
                             private val resourceUtils: ResourceUtils,
                             private val analyticInteractor: ShopAnalyticInteractor)
    : BasePresenterKt<ReleasePosterView>() {

    /**
     * Address row currently on screen; null means only the add-new placeholder is shown.
     */
    private var currentAddress: AddressViewModel? = null
    /**
     * Stays false until loadData succeeds, so tryRelease shows the NOT_ENOUGH dialog if called
     * before content arrives.
     */
    private var isEnoughPoints: Boolean = false
    /**
     * Filled by loadData; while null, doRelease sends no purchase event.
     */
    private var titleAndIdForAnalytic: AnalyticsTitleAndId? = null

    private val commonPadding = 20

    /**
     * Each validation run calls checkButtonState, so typing in either field can enable or disable
     * the button at once. Error text comes from the interactor.
     */
    private val fioField: FieldViewModel by lazy {
        FieldViewModel(hint = resourceUtils.getString(R.string.fio_hint),
                validationFunction = fioValidator.validatorWithErrorStringResult(
                        getErrorString = interactor::fioErrorString,
                        validateResult = { checkButtonState() }))
    }

    private val emailField: FieldViewModel by lazy {
        FieldViewModel(hint = resourceUtils.getString(R.string.email_hint),
                validationFunction = emailValidator.validatorWithErrorStringResult(
                        getErrorString = interactor::emailErrorString,
                        validateResult = { checkButtonState() }))
    }

    private val addNewAddressViewModel: AddNewAddressViewModel by lazy { AddNewAddressViewModel() }

    /**
     * Created inside loadData; until then checkButtonState does nothing.
     */
    private var buttonViewModel: ButtonViewModel? = null

    // Field values right after loading, used to detect unsaved input on back
    private var sourceFields = ""

    /**
     * Runs on every attach, not only the first, so an address saved on the add or edit screen is
     * picked up when the view comes back.
     */
    override fun attachView(view: ReleasePosterView) {
        super.attachView(view)
        fetchAddress()
    }

    /**
     * Moxy calls this only for the first attach, so content is not refetched after each re-attach.
     */
    override fun onFirstViewAttach() {
        loadData()
    }

    fun addAddress() {
        router.navigateTo(Screens.AddAddress())
    }

    fun editAddress(id: Int) {
        router.navigateTo(Screens.EditAddress(id))
    }

    /**
     * The interactor removes the address only when the id matches the shown row, but
     * currentAddress is cleared in every case. The next fetchAddress then inserts rather than
     * replaces.
     */
    fun removeAddress(id: Int) = coroutine({
        val currentViewModel = currentAddress
        if (currentViewModel != null && currentViewModel.id == id) {
            addressInteractor.removeAddress(id)
            viewState.removeAddress(addNewAddressViewModel, currentViewModel)
        }
        currentAddress = null
    }, this::handleError)

    /**
     * Checks run in a fixed order: points first, then the first invalid field (name before email),
     * and only then the order.
     */
    fun tryRelease() {
        val invalidateFieldViewModel = getFieldWithInvalidateValue()
        when {
            !isEnoughPoints -> router.showDialog(Screens.DialogByKey(DialogKey.NOT_ENOUGH))
            invalidateFieldViewModel != null -> requestFocus(invalidateFieldViewModel)
            else -> doRelease()
        }
    }

    private fun getFieldWithInvalidateValue(): FieldViewModel? {
        return if (!fioValidator.validate(fioField.value)) fioField
        else if (!emailValidator.validate(emailField.value)) emailField
        else null
    }

    private fun requestFocus(fieldViewModel: FieldViewModel) {
        fieldViewModel.isFocusRequired = true
        viewState.updateViewItem(fieldViewModel)
    }

    /**
     * Validity is checked again inside the coroutine, so doRelease does not rely on the caller
     * having checked. The purchase event is sent before the request and whatever its outcome.
     */
    private fun doRelease() = coroutine({
        if (isInvalidFieldsAndRequestFocus()) return@coroutine

        val analyticAnswer = titleAndIdForAnalytic
        if (analyticAnswer != null) {
            analyticInteractor.sendEvent(Events.BUYPOSTERS, analyticAnswer.title, analyticAnswer.id)
        }
        viewState.showLoading()
        val poster = ReleasePoster(posterId.value, actorId.value, fioField.value, emailField.value)
        // If this throws, the steps below are skipped and the error lambda hides loading and shows
        // PURCHASE_ERROR instead.
        val order = interactor.doReleasePoster(poster)
        val orderNumber = order.number
        // The name is saved only after the order succeeds.
        interactor.setFio(fioField.value)
        router.showDialog(Screens.DialogByKey(DialogKey.PURCHASE_SUCCESS, orderNumber.toString()))
        viewState.hideLoading()
    }, {
        viewState.hideLoading()
        router.showDialog(Screens.DialogByKey(DialogKey.PURCHASE_ERROR, it.getMessageIfItDomainException()))
        analyticInteractor.sendEvent(Events.ERROR, resourceUtils.getString(R.string.analytics_error_screenname_poster_release))
    })

    /**
     * Changes the screen only when the interactor has a cached address and the mapper returns a
     * non-null row. With no current row it is inserted next to the add-new placeholder; otherwise
     * the old row is replaced in place.
     */
    private fun fetchAddress() = coroutine({
        val address = interactor.cacheAddress
        if (address != null) {
            val addressViewModel = postersMapper.mapAddressModelToPost(address)
            if (addressViewModel != null) {
                if (currentAddress == null) {
                    viewState.addAddress(addNewAddressViewModel, addressViewModel)
                } else {
                    currentAddress?.apply { viewState.changeAddress(this, addressViewModel) }
                }
                currentAddress = addressViewModel
            }
        }
    }, this::handleError)

    /**
     * Positive on ERROR or PURCHASE_ERROR retries loadData, while cancel or negative leaves.
     * Positive on PURCHASE_SUCCESS closes the whole chain, and negative on EXIT leaves. Any other
     * tag and action pair is ignored.
     */
    fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        when {
            (dialogTag == DialogKey.ERROR.name || dialogTag == DialogKey.PURCHASE_ERROR.name) -> when {
                actionId == "action_positive" -> loadData()

                actionId == "action_cancel"
                        || actionId == "action_negative" -> router.exit()
            }
            dialogTag == DialogKey.PURCHASE_SUCCESS.name -> when {
                actionId == "action_positive" -> router.finishChain()
            }
            dialogTag == DialogKey.EXIT.name -> when {
                actionId == "action_negative" -> router.exit()
            }

        }
    }

    /**
     * Saved email and name are set before the mapper receives the fields and before the snapshot
     * is taken, so pre-filled text does not count as unsaved input on back.
     */
    private fun loadData() = coroutine({
        viewState.showLoading()
        val email = interactor.email
        if (email != null) emailField.value = email
        val fio = interactor.fio
        if (fio != null) fioField.value = fio
        val posterReleaseScreenContent = interactor.getScreenContent(posterId.value, actorId.value)
        if (posterReleaseScreenContent != null) {
            // A null mapping leaves the add-new placeholder in the list.
            currentAddress = postersMapper.mapAddressModelToPost(posterReleaseScreenContent.address)
            viewState.loadData(
                    cost = posterReleaseScreenContent.price.toPriceString(),
                    headerImageId = posterReleaseScreenContent.headerImageId,
                    list = postersMapper.mapReleaseScreenContent(
                            releasePosterScreen = posterReleaseScreenContent,
                            commonPadding = commonPadding,
                            addressPost = (currentAddress ?: addNewAddressViewModel),
                            fioField = fioField,
                            emailField = emailField,
                            buttonViewModel = ButtonViewModel(text = resourceUtils.getString(
                                    R.string.take_for_bonus,
                                    posterReleaseScreenContent.price.toPriceString()
                            ).toUpperCase()).apply { buttonViewModel = this })
            )
            isEnoughPoints = posterReleaseScreenContent.isEnoughPoints
            // Must run after isEnoughPoints is set. For example, enough points plus valid
            // pre-filled name and email enables the button right after loading.
            checkButtonState()
            sourceFields = createFieldsString()
            val screenAnalytic = posterReleaseScreenContent.analyticsTitleAndIdForBuyAndScreen
            titleAndIdForAnalytic = screenAnalytic
            analyticInteractor.sendScreen(Screen.POSTERSRELEASE, screenAnalytic.title, screenAnalytic.id)
        } else {
            // No content shows ERROR, and its positive action calls loadData again.
            router.showDialog(Screens.DialogByKey(DialogKey.ERROR))
        }
        viewState.hideLoading()
    }, this::handleError)


    /**
     * Uses the same check order as getFieldWithInvalidateValue. It also flags the failing field
     * for focus and returns true if it found one.
     */
    private fun isInvalidFieldsAndRequestFocus(): Boolean {
        val invalidateFieldViewModel = when {
            !fioValidator.validate(fioField.value) -> fioField
            !emailValidator.validate(emailField.value) -> emailField
            else -> null
        }
        invalidateFieldViewModel?.let {
            it.isFocusRequired = true
            viewState.updateViewItem(it)
            return true
        }
        return false
    }

    /**
     * If the text still equals the snapshot, the screen closes at once. Otherwise the EXIT dialog
     * appears, and its negative action closes the screen.
     */
    fun back() {
        when (createFieldsString()) {
            sourceFields -> router.exit()
            else -> router.showDialog(Screens.DialogByKey(DialogKey.EXIT))
        }
    }

    private fun createFieldsString(): String {
        return "${fioField.value}${emailField.value}"
    }

    /**
     * Shared failure path for coroutines. The ERROR dialog it opens lets the user retry with
     * loadData or leave.
     */
    private fun handleError(it: Throwable) {
        viewState.hideLoading()
        router.showDialog(Screens.DialogByKey(DialogKey.ERROR, it.getMessageIfItDomainException()))
        analyticInteractor.sendEvent(Events.ERROR, resourceUtils.getString(R.string.analytics_error_screenname_poster_release))
    }

    /**
     * The button is enabled only with enough points and both fields valid. isClickable is always
     * set true, and the view is updated only when the enabled flag actually changes.
     */
    private fun checkButtonState() {
        buttonViewModel?.let {
            val isEnable = it.isEnable
            it.isEnable = isEnoughPoints
                    && fioValidator.validate(fioField.value)
                    && emailValidator.validate(emailField.value)
            it.isClickable = true
            if (isEnable != it.isEnable) {
                viewState.updateViewItem(it)
            }
        }
    }
}

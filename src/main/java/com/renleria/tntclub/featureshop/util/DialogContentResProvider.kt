/*
 * Builds the icon, title, message and button texts for shop dialogs from app resources. The string
 * key comes from DialogKey values, and the arg string is read only by the purchase-success dialog.
 */
package com.renleria.tntclub.featureshop.util

import com.renleria.tntclub.domain.shop.main.dialogs.DialogKey
import com.renleria.tntclub.domain.shop.main.dialogs.DialogResRepo
import com.renleria.tntclub.domain.shop.main.entities.ShopDialogConfig
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.systemdata.ResourceUtils

class DialogContentResProvider(private val resourceUtils: ResourceUtils) : DialogResRepo {

    /**
     * Picks a builder by comparing the key with each DialogKey's value; an unknown key falls back
     * to the generic error dialog instead of failing.
     */
    override fun get(key: String, arg: String): ShopDialogConfig =
            when (key) {
                DialogKey.PURCHASE_SUCCESS.value -> getPurchaseSuccessDialog(getNumberFromArgs(arg))
                DialogKey.ERROR.value -> getErrorDialog()
                DialogKey.EXIT.value -> getExitDialog()
                DialogKey.PURCHASE_ERROR.value -> getPurchaseErrorDialog()
                DialogKey.NOT_ENOUGH.value -> getNotEnoughDialog()
                else -> {
                    getErrorDialog()
                }
            }

    /**
     * Example: " 12 " becomes 12; "abc" or an empty string becomes 0, not a negative number.
     */
    private fun getNumberFromArgs(arg: String): Int =
            arg.trim().toIntOrNull()
                    ?: 0

    /**
     * This is the only builder that sets secondButtonText, so the exit dialog carries both a
     * cancel and an exit button label.
     */
    private fun getExitDialog(): ShopDialogConfig = ShopDialogConfig(
            drawableResName = resourceUtils.getResNameById(R.drawable.ic_dialog_exit),
            title = resourceUtils.getString(R.string.exit_dialog),
            message = resourceUtils.getString(R.string.exit_dialog_massage),
            firstButtonText = resourceUtils.getString(R.string.cancel),
            secondButtonText = resourceUtils.getString(R.string.exit))

    private fun getErrorDialog(): ShopDialogConfig = ShopDialogConfig(
            drawableResName = resourceUtils.getResNameById(R.drawable.ic_tech_error),
            title = resourceUtils.getString(R.string.error),
            message = resourceUtils.getString(R.string.description_error),
            firstButtonText = resourceUtils.getString(R.string.repeat_late))

    /**
     * The icon, title, message and button match getErrorDialog, so both keys produce the same
     * content.
     */
    private fun getPurchaseErrorDialog(): ShopDialogConfig = ShopDialogConfig(
            drawableResName = resourceUtils.getResNameById(R.drawable.ic_tech_error),
            title = resourceUtils.getString(R.string.error),
            message = resourceUtils.getString(R.string.description_error),
            firstButtonText = resourceUtils.getString(R.string.repeat_late))

    private fun getNotEnoughDialog(): ShopDialogConfig = ShopDialogConfig(
            drawableResName = resourceUtils.getResNameById(R.drawable.ic_not_enough),
            title = resourceUtils.getString(R.string.tntbonus_dialog_notenough_title),
            message = resourceUtils.getString(R.string.tntbonus_dialog_notenough_message),
            firstButtonText = resourceUtils.getString(R.string.tntbonus_dialog_notenough_ok))

    private fun getPurchaseSuccessDialog(number: Int): ShopDialogConfig = ShopDialogConfig(
            drawableResName = resourceUtils.getResNameById(R.drawable.ic_successful_purchase_80dp),
            title = resourceUtils.getString(R.string.success_purchase),
            message = when {
                // Only a negative parsed arg such as "-1" picks the message without an order
                // number; 0, including 0 from an unparsable arg, goes into the with-order message.
                number < 0 -> resourceUtils.getString(R.string.success_purchase_massage)
                else -> resourceUtils.getString(R.string.success_purchase_massage_with_order, number)
            },
            firstButtonText = resourceUtils.getString(R.string.next)
    )
}

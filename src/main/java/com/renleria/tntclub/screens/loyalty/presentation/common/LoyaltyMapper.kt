/*
 * Turns loyalty domain data into rows for list adapters. Categories get an extra "all items" row
 * in front, built from a localized title. Payments become a balance row followed by offers, newest
 * first, grouped under day headers, each row showing its time of day. Amounts are scaled from
 * hundredths into comma-decimal strings. Both date formatters are fields reused by every call.
 */
package com.renleria.tntclub.screens.loyalty.presentation.common

import android.content.Context
import com.renleria.thtclub.R
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.loyalty.models.Category
import com.renleria.tntclub.domain.loyalty.models.PaymentsModel
import com.renleria.tntclub.domain.loyalty.models.SuccessOffer
import com.renleria.tntclub.screens.loyalty.presentation.categories.adapter.model.PostCategory
import com.renleria.tntclub.screens.loyalty.presentation.payments.PaymentsViewModel
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model.PostBalance
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model.PostDay
import com.renleria.tntclub.screens.loyalty.presentation.payments.adapter.model.PostSuccessOffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Singleton
class LoyaltyMapper(private val context: Context) {

    private val offerTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val offersDayFormat = SimpleDateFormat("d MMMM", Locale.getDefault())

    fun toCategoriesModels(categories: List<Category>): List<PostType> {
        // The result always has one more row than the input, so an empty input still yields this
        // single row.
        val allItemsCategory = Category(context.getString(R.string.loyalty_all_items_title))
        val result = mutableListOf<PostType>(PostCategory(allItemsCategory))
        result.addAll(categories.map { PostCategory(it) })
        return result
    }

    fun toPaymentModels(paymentsModel: PaymentsModel): PaymentsViewModel {
        // Доходы/расходы
        val points = convertToTntPoints(paymentsModel.points)
        val balance = PostBalance(points)
        // The balance row is always first in the returned list, even when there are no offers.
        val balanceList = mutableListOf<PostType>(balance)
        // Доходы/расходы - информация
        val sortedOffers = paymentsModel.offers.sortedByDescending { it.clickTm }
        // Offers are sorted before conversion, and conversion works on copies, so the incoming
        // list keeps its order.
        val offers = sortedOffers.map { it.copy(amount = convertToTntPoints(it.amount)) }
        // Добавляем дальше - список
        var dayHeader: PostDay
        val offerList = mutableListOf<PostType>()
        // clickTm is in seconds. Offers run newest first, and a new day header starts once an
        // offer's day, as the header shows it, differs from that of the offer that opened the
        // current group.
        var currentTimeStamp = 0L
        // At index 0 the header is added and the stored timestamp set to this offer, so the day
        // check below finds equal strings and adds nothing more for it.
        offers.forEachIndexed { index, model ->
            if (index == 0) {
                dayHeader = PostDay(offersDayFormat.format(Date(model.clickTm.toMillis())))
                offerList.add(dayHeader)
                currentTimeStamp = model.clickTm
            }
            // Example, in the default time zone: offers at 10 March 18:00, 10 March 09:00 and 9
            // March 22:00 give header "10 March", 18:00, 09:00, header "9 March", 22:00.
            if (offersDayFormat.format(Date(currentTimeStamp.toMillis())) !=
                offersDayFormat.format(Date(model.clickTm.toMillis()))) {
                currentTimeStamp = model.clickTm
                dayHeader = PostDay(offersDayFormat.format(Date(model.clickTm.toMillis())))
                offerList.add(dayHeader)
            }
            val offerModel = PostSuccessOffer(offerTimeFormat.format(Date(model.clickTm.toMillis())), model)
            offerList.add(offerModel)
        }
        balanceList.addAll(offerList)
        // The empty flag comes from the raw offers, not from balanceList, which always holds the
        // balance row.
        return PaymentsViewModel(paymentsModel.offers.isEmpty(), balanceList)
    }

    private fun convertToTntPoints(amount: String?): String {
        // Null or empty input gives "0". A non-numeric string makes toFloat throw
        // NumberFormatException.
        if (amount.isNullOrEmpty()) return "0"
        // The value is divided by 100. For example "12345" gives "123,45", "5" gives "0,05" and
        // "100" gives "1,0".
        val replace = (amount.toFloat() / 100).toString().replace(".", ",")
        // Дабл значение типа 0.0
        if (replace == "0,0") return "0"
        return replace
    }

    /**
     * clickTm holds seconds, while Date expects milliseconds.
     */
    private fun Long.toMillis(): Long = TimeUnit.SECONDS.toMillis(this)

    companion object {
        private const val allItemsIconUrl = "https://static.example/images/?id=451524"
    }
}

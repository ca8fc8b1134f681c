/*
 * Builds the row list for releasing a coupon: title, description and divider from the Coupon, then
 * fioField and emailField, a 16 spacer, the button and a closing 16 spacer. That is always eight
 * items, in this order. The field and button objects are added as given, so the list holds the
 * same instances the caller keeps.
 */
package com.renleria.tntclub.featureshop.screens.coupons.mappers

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.coupons.entities.Coupon
import com.renleria.tntclub.featureshop.delegates.ButtonViewModel
import com.renleria.tntclub.featureshop.delegates.DescriptionViewModel
import com.renleria.tntclub.featureshop.delegates.DividerViewModel
import com.renleria.tntclub.featureshop.delegates.FieldViewModel
import com.renleria.tntclub.featureshop.delegates.HorizontalSpace
import com.renleria.tntclub.featureshop.delegates.TitleViewModel
import com.renleria.tntclub.systemdata.ResourceUtils

class ReleaseCouponMapper (private val resourceUtils: ResourceUtils) {

    fun map(coupon: Coupon, fioField: FieldViewModel, emailField: FieldViewModel, buttonViewModel: ButtonViewModel) : List<PostType> {

        val result = mutableListOf<PostType>()

        with(result) {

            add(
                    TitleViewModel(
                            coupon.title
                    )
            )

            add(
                    DescriptionViewModel(
                            coupon.description
                    )
            )

            add(
                    DividerViewModel()
            )

            add(
                    fioField
            )

            add(
                    emailField
            )

            // One spacer separates the fields from the button, and the second one follows the
            // button at the end of the list.
            add(
                    HorizontalSpace(16)
            )

            add(
                    buttonViewModel
            )

            add(
                    HorizontalSpace(16)
            )



        }

        return result
    }

}

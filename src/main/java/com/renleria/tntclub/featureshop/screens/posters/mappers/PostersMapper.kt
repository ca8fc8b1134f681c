/*
 * Turns shop domain responses into the flat lists of PostType items that the poster screens
 * render, and also builds single address and actor-search items. The methods keep no state. Only
 * mapReleaseScreenContent uses resourceUtils, to get the delivery address subtitle. The list
 * methods wrap their items in fixed headers and HorizontalSpace entries, so the order of the
 * returned list is the display order.
 */
package com.renleria.tntclub.featureshop.screens.posters.mappers

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.address.entities.AddressModel
import com.renleria.tntclub.domain.shop.main.entities.GroupScreenInfo
import com.renleria.tntclub.domain.shop.posters.actors.entities.PosterActor
import com.renleria.tntclub.domain.shop.posters.actors.entities.PosterActors
import com.renleria.tntclub.domain.shop.posters.release.entities.ReleasePosterScreen
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.delegates.ActorViewItem
import com.renleria.tntclub.featureshop.delegates.AddressViewModel
import com.renleria.tntclub.featureshop.delegates.ButtonViewModel
import com.renleria.tntclub.featureshop.delegates.DescriptionViewModel
import com.renleria.tntclub.featureshop.delegates.DividerViewModel
import com.renleria.tntclub.featureshop.delegates.FieldViewModel
import com.renleria.tntclub.featureshop.delegates.HeaderItemType
import com.renleria.tntclub.featureshop.delegates.HintPlate
import com.renleria.tntclub.featureshop.delegates.HorizontalSpace
import com.renleria.tntclub.featureshop.delegates.ProductViewItem
import com.renleria.tntclub.featureshop.delegates.SubTitleViewModel
import com.renleria.tntclub.featureshop.delegates.TitleViewModel
import com.renleria.tntclub.featureshop.screens.posters.adapters.ActorSearchItemData
import com.renleria.tntclub.featureshop.util.toPriceString
import com.renleria.tntclub.systemdata.ResourceUtils

class PostersMapper(private val resourceUtils: ResourceUtils) {

    /**
     * Returns the title, description and divider, then one ProductViewItem per group in response
     * order. With no groups, only those three items come back.
     */
    fun mapResponseToPostTypes(response: GroupScreenInfo): List<PostType> {
        val groups = mutableListOf<PostType>()

        for (group in response.groups) {
            // The displayed price comes from priceForView, but whether it shows depends on price,
            // so a group priced 0 still gets a formatted string that stays hidden.
            groups += ProductViewItem(
                id = group.id,
                imageId = group.imageId,
                price = group.priceForView.toPriceString(),
                isVisibilityPrice = group.price > 0
            )
        }

        val groupPosts = groups.toTypedArray()

        return listOf(
            TitleViewModel(response.title),
            DescriptionViewModel(response.description),
            DividerViewModel(),
            *groupPosts
        )
    }

    /**
     * Actors keep the order of availableActors and sit between a 16 spacer and an 8 spacer, after
     * the header and the hint plate.
     */
    fun mapPosterActorsResponse(response: PosterActors): List<PostType> {
        val actorViewItems = response.availableActors.map {
            // Every space in the name becomes a line break, so a name "X Y Z" shows on three
            // lines.
            ActorViewItem(
                actorId = it.id,
                imageId = it.squarePhotoId,
                title = it.name.replace(' ', '\n')
            )
        }

        val actorsPosts = actorViewItems.toTypedArray()

        return listOf(
            HeaderItemType(response.headerId),
            HintPlate(response.label),
            HorizontalSpace(16),
            *actorsPosts,
            HorizontalSpace(8)
        )
    }

    /**
     * Builds the release form in fixed order: spacer, optional description, delivery address
     * subtitle, address, name and email fields, button, and a closing 48 spacer.
     */
    fun mapReleaseScreenContent(
        releasePosterScreen: ReleasePosterScreen,
        commonPadding: Int,
        addressPost: PostType,
        fioField: FieldViewModel,
        emailField: FieldViewModel,
        buttonViewModel: ButtonViewModel
    ): List<PostType> {
        val posts = mutableListOf<PostType>()

        posts += HorizontalSpace(commonPadding)

        // A blank description drops both the description item and the spacer that follows it.
        if (releasePosterScreen.description.isNotBlank()) {
            posts += DescriptionViewModel(releasePosterScreen.description)
            posts += HorizontalSpace(commonPadding)
        }

        posts += SubTitleViewModel(
            resourceUtils.getString(
                R.string.delivery_address
            )
        )
        posts += HorizontalSpace(commonPadding)
        posts += addressPost
        posts += fioField
        posts += emailField
        posts += HorizontalSpace(commonPadding)
        posts += buttonViewModel
        posts += HorizontalSpace(48)
        return posts
    }

    /**
     * Returns null when either the model or its id is null. Any other missing field becomes an
     * empty string, and the numeric index is converted to text.
     */
    fun mapAddressModelToPost(addressModel: AddressModel?): AddressViewModel? {
        if (addressModel == null)
            return null
        return addressModel.id?.let { id ->
            AddressViewModel(
                id,
                addressModel.index?.toString() ?: "",
                addressModel.country ?: "",
                addressModel.city ?: "",
                addressModel.street ?: "",
                addressModel.house ?: "",
                addressModel.build ?: "",
                addressModel.apartment ?: ""
            )
        }
    }

    /**
     * The highlight range runs from queryPos to queryPos plus queryLength, so a match at 3 with
     * length 4 gives 3 and 7.
     */
    fun actorSearchMap(queryPos: Int, queryLength: Int, posterActor: PosterActor): ActorSearchItemData {
        return ActorSearchItemData(
            suitabilityStart = queryPos,
            suitabilityEnd = queryPos + queryLength,
            actorId = posterActor.id,
            actorName = posterActor.name,
            actorPhotoId = posterActor.squarePhotoId
        )
    }
}

/*
 * Builds the detail screen of one invite. It lays out header items, then a preview of filming
 * dates sorted oldest first, then the caller's name field, email field, counter, a 16-unit spacer
 * and the button, in that order. The field, counter and button models are passed in rather than
 * created here. Before the list is returned, the first date is marked selected and handed back
 * through the callback.
 */
package com.renleria.tntclub.featureshop.screens.invite.mapper

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.shop.invites.products.entities.FilmingDate
import com.renleria.tntclub.domain.shop.invites.products.entities.InviteScreen
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.delegates.ButtonViewModel
import com.renleria.tntclub.featureshop.delegates.CounterViewModel
import com.renleria.tntclub.featureshop.delegates.DescriptionViewModel
import com.renleria.tntclub.featureshop.delegates.DividerViewModel
import com.renleria.tntclub.featureshop.delegates.FieldViewModel
import com.renleria.tntclub.featureshop.delegates.HorizontalSpace
import com.renleria.tntclub.featureshop.delegates.InviteDateVM
import com.renleria.tntclub.featureshop.delegates.InviteDetailPreview
import com.renleria.tntclub.featureshop.delegates.TitleViewModel
import com.renleria.tntclub.featureshop.util.toDateString
import com.renleria.tntclub.featureshop.util.toTimeString
import com.renleria.tntclub.systemdata.ResourceUtils

class ReleaseInviteMapper(private val resourceUtils: ResourceUtils) {
    fun mapToInviteDetail(
            inviteScreen: InviteScreen,
            fioVM: FieldViewModel,
            emailVM: FieldViewModel,
            counterVM: CounterViewModel,
            buttonVM: ButtonViewModel,
            returnFirstDateIfExist: (InviteDateVM) -> Unit
    ): List<PostType> {
        val posts = mutableListOf<PostType>()

        posts.add(TitleViewModel(inviteScreen.title))
        posts.add(DescriptionViewModel(inviteScreen.description))
        posts.add(DividerViewModel())
        val list: List<InviteDateVM> = inviteScreen.filmingList
                .sortByDate()
                .map { mapFilmingDateToPostType(it) }
        // With an empty filming list nothing is selected and the callback is never called.
        // Otherwise the callback gets the same object that sits first in the preview, already with
        // isSelected true.
        list.setFirstIsSelected()?.let { returnFirstDateIfExist.invoke(it) }
        posts.add(InviteDetailPreview(list))

        posts.add(fioVM)
        posts.add(emailVM)
        posts.add(counterVM)
        posts.add(HorizontalSpace(16))
        posts.add(buttonVM)

        return posts
    }

    /**
     * Sorts ascending by date into a new list. sortedWith is stable, so entries with equal dates
     * keep their input order.
     */
    private fun List<FilmingDate>.sortByDate(): List<FilmingDate> {
        return this.sortedWith(Comparator { t1: FilmingDate, t2: FilmingDate ->
            when{
                t1.date < t2.date -> -1
                t1.date == t2.date -> 0
                else -> 1
            }
        })
    }

    /**
     * Only the first element is changed; every other element keeps the isSelected value it was
     * built with.
     */
    private fun List<InviteDateVM>.setFirstIsSelected() = this.firstOrNull()?.apply { isSelected = true }

    /**
     * dateStr fills the invite_time_template string with the date text and the time text, both
     * taken from the same date value.
     */
    private fun mapFilmingDateToPostType(filmingDate: FilmingDate): InviteDateVM {
        return InviteDateVM(
                id = filmingDate.id,
                dateStr = resourceUtils.getString(
                        R.string.invite_time_template,
                        filmingDate.date.toDateString(),
                        filmingDate.date.toTimeString()
                ),
                places = filmingDate.availablePlaces
        )
    }

}

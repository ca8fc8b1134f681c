/*
 * Feeds a view pager one detail fragment per season, built from the season's title, id and show
 * id, with the title as the tab label. setNewData swaps the whole list and refreshes the pager.
 */
package com.renleria.tntclub.screens.projects.presentation.seasons.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.renleria.tntclub.screens.projects.presentation.seasons.SeasonDetailFragmentBuilder
import com.renleria.tntclub.screens.video.domain.model.Season

@Suppress("DEPRECATION")
class SeasonsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val items = mutableListOf<Season>()

    override fun getItem(position: Int): Fragment {
        val seasonView = items[position]
        return SeasonDetailFragmentBuilder(seasonView.title, seasonView.id, seasonView.showId).build()
    }

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int) = items[position].title

    /**
     * Reporting every page as gone makes the pager rebuild all fragments after setNewData, so none
     * keep old season data.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    fun setNewData(newData: List<Season>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }
}

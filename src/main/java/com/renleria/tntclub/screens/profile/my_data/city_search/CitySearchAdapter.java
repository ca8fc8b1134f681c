/*
 * Holds the suggestions shown in the list, always preceded by a null entry, and binds each entry
 * to a CitySearchViewHolder. Every position uses the same holder type.
 */
package com.renleria.tntclub.screens.profile.my_data.city_search;

import android.view.ViewGroup;

import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.profile.models.CitySuggestion;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAdapter extends BaseAdapter<CitySuggestion> {

    // Первый элемент списка null — пункт «город не выбран»
    private ArrayList<CitySuggestion> citySuggestions = new ArrayList<>();

    public CitySearchAdapter() {
        // With the null entry added here, the list shows that row even before the first result
        // arrives.
        citySuggestions.add(null);
    }

    public void setCitySuggestions(List<CitySuggestion> citySuggestions) {
        // Clearing and then re-adding null keeps that row at position 0. A result of n cities
        // gives n + 1 items, and a null list makes addAll throw.
        this.citySuggestions.clear();
        this.citySuggestions.add(null);
        this.citySuggestions.addAll(citySuggestions);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<CitySuggestion> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CitySearchViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<CitySuggestion> holder, int position) {
        holder.bind(citySuggestions.get(position));
    }

    @Override
    public int getItemCount() {
        return citySuggestions.size();
    }
}

/*
 * Lets the presenter hand a new suggestion list to the screen without depending on the activity
 * class.
 */
package com.renleria.tntclub.screens.profile.my_data.city_search;

import com.renleria.tntclub.base.view.ActivityView;
import com.renleria.tntclub.domain.profile.models.CitySuggestion;

import java.util.List;

public interface CitySearchView extends ActivityView {

    void setCitySuggestions(List<CitySuggestion> citySuggestions);
}

/*
 * Renders one suggestion row and reports taps. bind shows either the "not selected" text or the
 * city with the typed part in a separate color, plus the region. A click posts the row's model on
 * the default EventBus for CitySearchActivity to handle.
 */
package com.renleria.tntclub.screens.profile.my_data.city_search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.profile.models.CitySuggestion;
import com.renleria.tntclub.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class CitySearchViewHolder extends BaseViewHolder<CitySuggestion> {

    @BindView(R.id.city_text_view)
    TextView cityTextView;

    @BindView(R.id.region_text_view)
    TextView regionTextView;

    public CitySearchViewHolder(ViewGroup parent) {
        super(parent, R.layout.city_search_view_holder);

        // The inherited model field is read when the click happens, so the event carries whatever
        // was bound last, including null for the first row.
        itemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new CitySearchActivity.OnCitySelectedEvent(model));
        });
    }

    @Override
    public void bind(CitySuggestion model) {
        super.bind(model);

        // The null entry shows the "not selected" string and hides the region line.
        if (model == null) {
            TextUtils.bindTextViewAsHtml(itemView.getContext().getString(R.string.profile_city_not_selected), cityTextView);
            regionTextView.setVisibility(View.GONE);
            return;
        }

        // This stays null if the split fails. When the typed text is not inside the city, indexOf
        // gives -1 and substring throws, which the empty catch swallows; a null city or typed
        // value lands here too.
        String typedCitySpannable = null;

        try {
            // Example: city "Moscow" and typed "mos" give index 0, so city1 is "", typed is "Mos"
            // and city2 is "cow". The middle part keeps the city's casing because it is cut from
            // the city.
            int startTypedTextIndex = model.getCity().toLowerCase().indexOf(model.getEditTextValue().toLowerCase());
            String city1 = model.getCity().substring(0, startTypedTextIndex);
            String typed = model.getCity().substring(startTypedTextIndex, model.getEditTextValue().length() + startTypedTextIndex);
            String city2 = model.getCity().substring(city1.length() + typed.length());

            typedCitySpannable = "<font color='#0E0E0E'>" + city1 + "</font>";
            typedCitySpannable += "<font color='#C2C2C2'>" + typed + "</font>";
            typedCitySpannable += "<font color='#0E0E0E'>" + city2 + "</font>";
        } catch (Exception ignore) {
        }

        // Falls back to the plain, uncolored city name. If that is also null or blank, the next
        // line hides the city view.
        if (typedCitySpannable == null || typedCitySpannable.trim().isEmpty()) {
            typedCitySpannable = model.getCity();
        }

        cityTextView.setVisibility(typedCitySpannable != null && !typedCitySpannable.trim().isEmpty() ? View.VISIBLE : View.GONE);
        // The region line shows only when the region has non-blank text.
        regionTextView.setVisibility(model.getRegion() != null && !model.getRegion().trim().isEmpty() ? View.VISIBLE : View.GONE);

        TextUtils.bindTextViewAsHtml(typedCitySpannable, cityTextView);
        TextUtils.bindTextView(model.getRegion(), regionTextView);
    }
}

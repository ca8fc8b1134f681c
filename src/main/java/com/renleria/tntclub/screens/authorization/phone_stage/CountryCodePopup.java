package com.renleria.tntclub.screens.authorization.phone_stage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renleria.tntclub.utils.ViewUtils;

import java.util.List;

/**
 * Drop-down list of the known countries, each with its flag and dial code; the current one is
 * marked. A tap hands the country to the listener.
 */
public class CountryCodePopup extends PopupWindow {

    public interface OnCountryClickListener {
        void onCountryClick(CountryUtils.Country country);
    }

    private OnCountryClickListener onCountryClickListener;

    public CountryCodePopup(Context context, CountryUtils.Country currentCountry) {
        super(context);
        List<CountryUtils.Country> countries = CountryUtils.getCountryArrayList();
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<CountryUtils.Country>(context, android.R.layout.simple_list_item_activated_1, countries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                CountryUtils.Country country = getItem(position);
                view.setText(country.getName() + "  " + country.getCode());
                int icon = context.getResources().getIdentifier(country.getIcon(), "drawable", context.getPackageName());
                view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                view.setCompoundDrawablePadding(ViewUtils.dpToPx(8));
                return view;
            }
        });
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // No row is marked while the typed code matches no country.
        if (currentCountry != null) {
            listView.setItemChecked(countries.indexOf(currentCountry), true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onCountryClickListener != null) {
                onCountryClickListener.onCountryClick(countries.get(position));
            }
        });
        setContentView(listView);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable, so a tap outside or the back key closes the popup.
        setFocusable(true);
    }

    public void setOnCountryClickListener(OnCountryClickListener onCountryClickListener) {
        this.onCountryClickListener = onCountryClickListener;
    }
}

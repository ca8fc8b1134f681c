package com.renleria.tntclub.screens.profile.adapter.view_holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.core.CoreNavigator;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.screens.profile.adapter.ProfileItem;
import com.renleria.tntclub.utils.TextUtils;

import java.util.Calendar;

public class ProfileFooterViewHolder extends BaseViewHolder<ProfileItem> {

    ConfigRepository configRepository;

    TextView copyrightTextView;

    LinearLayout phonesLayout;

    LinearLayout mailsLayout;

    public ProfileFooterViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_footer_view_holder);
        // configRepository must already be injected at this point, since it is read during
        // construction.
        Config config = configRepository.getConfig();
        TextUtils.bindTextView(itemView.getResources().getString(R.string.profile_copyright,
                Calendar.getInstance().get(Calendar.YEAR)), copyrightTextView);

        // The listeners read the tapped button's text, so the number or address shown is exactly
        // what gets opened.
        initButtons(config.getProfile().getPhones(), phonesLayout, v -> {
            Button phoneButton = (Button) v;
            CoreNavigator.openPhone(phoneButton.getContext(), phoneButton.getText());
        });

        initButtons(config.getProfile().getMails(), mailsLayout, v -> {
            Button mailButton = (Button) v;
            CoreNavigator.openMailTo(mailButton.getContext(), mailButton.getText());
        });

    }


    /**
     * Example with three items a, b, c: i=0 inflates row 1 with a on the left, and i=1 puts b on
     * its right and shows it. i=2 adds row 1 and inflates row 2 with c, and the final addView adds
     * row 2.
     */
    private void initButtons(String[] items, ViewGroup layout, View.OnClickListener listener) {
        Button firstButton;
        Button secondButton;

        LinearLayout currentLinearLayout = null;
        try {
            for (int i = 0; i < items.length; i++) {

                if (i % 2 == 0) { //четное, нужны обе кнопки
                    if (currentLinearLayout != null) {
                        // A row is added only when the next one starts or after the loop, so each
                        // row is complete when added.
                        layout.addView(currentLinearLayout);
                    }
                    currentLinearLayout = (LinearLayout) LayoutInflater.from(layout.getContext()).inflate(R.layout.profile_buttons_layout,
                            layout, false);

                    firstButton = currentLinearLayout.findViewById(R.id.left_button);
                    secondButton = currentLinearLayout.findViewById(R.id.right_button);
                    firstButton.setText(items[i]);
                    firstButton.setOnClickListener(listener);
                } else {//нечетное, вторую (правую) кнопку
                    secondButton = (Button) currentLinearLayout.findViewById(R.id.right_button);
                    secondButton.setText(items[i]);
                    secondButton.setOnClickListener(listener);
                    // The right button is made visible only when a second item fills it.
                    secondButton.setVisibility(View.VISIBLE);
                }
            }
            // With an empty array no row exists and addView throws on null, which the catch
            // absorbs, leaving the layout empty. A null array ends the same way.
            layout.addView(currentLinearLayout);
        } catch (Exception e) {

        }
    }
}

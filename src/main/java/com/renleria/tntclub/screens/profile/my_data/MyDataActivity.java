/*
 * Shows the user's profile in form fields, lets the user pick a city and a birthday, and sends the
 * edited display name through MyDataPresenter. onCreate sets up the fields and asks the presenter
 * for the profile. The presenter answers through the MyDataView callbacks: setProfile fills the
 * form, showLoading opens the progress dialog, the error callbacks close it and show messages, and
 * openUrl or finish leaves the screen. birthday and citySuggestion are @State fields, so
 * MyDataActivity$$Icepick keeps them when the activity is recreated.
 */
package com.renleria.tntclub.screens.profile.my_data;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatButton;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseToolbarActivity;
import com.renleria.tntclub.domain.profile.models.CitySuggestion;
import com.renleria.tntclub.domain.profile.models.EditProfileBody;
import com.renleria.tntclub.domain.profile.models.EditProfileError;
import com.renleria.tntclub.domain.profile.models.UserProfileResponse;
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaWebViewActivity;
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout;
import com.renleria.tntclub.ui.ErrorAlert;
import com.renleria.tntclub.ui.MaterialProgressDialog;
import com.renleria.tntclub.utils.DialogUtils;
import com.renleria.tntclub.utils.ParcelerIcePickBundler;
import com.renleria.tntclub.utils.TextUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import icepick.State;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MyDataActivity extends BaseToolbarActivity implements MyDataView, DatePickerDialog.OnDateSetListener {

    /**
     * Links the city field's startActivityForResult call to the branch in onActivityResult;
     * results with any other code are ignored there.
     */
    private static final int CITY_SEARCH_REQUEST_CODE = 322;

    @Inject
    MyDataPresenter presenter;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.nick_text_input)
    CustomDrawableTextInputLayout nickTextInput;
    @BindView(R.id.passmediaid_text_input)
    CustomDrawableTextInputLayout passmediaIdTextInput;
    @BindView(R.id.passmediaid_edit_text)
    EditText passmediaEditText;
    @BindView(R.id.nick_edit_text)
    EditText nickEditText;
    @BindView(R.id.name_text_input)
    CustomDrawableTextInputLayout nameTextInput;
    @BindView(R.id.name_edit_text)
    EditText nameEditText;
    @BindView(R.id.second_name_text_input)
    CustomDrawableTextInputLayout secondNameTextInput;
    @BindView(R.id.second_name_edit_text)
    EditText secondNameEditText;
    @BindView(R.id.mail_text_input)
    CustomDrawableTextInputLayout mailTextInput;
    @BindView(R.id.mail_edit_text)
    EditText mailEditText;
    @BindView(R.id.birthday_text_input)
    CustomDrawableTextInputLayout birthdayTextInput;
    @BindView(R.id.birthday_edit_text)
    EditText birthdayEditText;
    @BindView(R.id.radio_sex)
    RadioGroup sexRadioGroup;
    @BindView(R.id.radio_man)
    RadioButton manRadioBtn;
    @BindView(R.id.radio_woman)
    RadioButton womanRadioBtn;
    @BindView(R.id.country_text_input)
    CustomDrawableTextInputLayout countryTextInput;
    @BindView(R.id.country_edit_text)
    EditText countryEditText;
    @BindView(R.id.city_text_input)
    CustomDrawableTextInputLayout cityTextInput;
    @BindView(R.id.city_edit_text)
    EditText cityEditText;
    @BindView(R.id.btnMyDataActivity)
    AppCompatButton myDataButton;

    /**
     * Epoch milliseconds at UTC midnight of the shown date, or 0 when there is none; it is written
     * only by setBirthdayText.
     */
    @State
    long birthday;
    /**
     * Holds the city and its id; setProfile replaces it on every call, and a successful city
     * search replaces it too.
     */
    @State(ParcelerIcePickBundler.class)
    CitySuggestion citySuggestion;

    private SimpleDateFormat birthdayFormat;
    private MaterialProgressDialog progressDialog;
    /**
     * Used both when turning picker dates into milliseconds and when formatting them, so a stored
     * date shows as the same calendar day in any device time zone.
     */
    private TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With adjust-resize the window shrinks when the keyboard opens, so the lower fields can
        // still be reached.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        progressDialog = MaterialProgressDialog.getInstance(this);

        initUI();
        // getProfile can call setProfile straight away with the cached profile, so initUI must
        // already have run.
        getPresenter().getProfile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search leaves the current city unchanged.
        if (requestCode == CITY_SEARCH_REQUEST_CODE && resultCode == RESULT_OK) {
            // The city comes back Parceler-wrapped under the "CitySuggestion" extra; if it unwraps
            // to null, the city field is set to "".
            citySuggestion = Parcels.unwrap(data.getParcelableExtra("CitySuggestion"));
            bindInputLayout(cityTextInput, cityEditText, citySuggestion == null ? "" : citySuggestion.getCity());
        }
    }

    @Override
    public void finish() {
        // Both a successful save and openUrl pass through here, so the progress dialog is closed
        // before the screen goes away.
        progressDialog.dismiss();
        super.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_my_data_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the done item starts a save; every item is reported as handled, and super is never
        // called.
        if (item != null && item.getItemId() == R.id.done) {
            onDoneClick();
        }
        return true;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // An all-zero date counts as cleared: birthday becomes 0, and setBirthdayText leaves the
        // shown text as it was.
        if (year == 0 && monthOfYear == 0 && dayOfMonth == 0) {
            setBirthdayText(0L);
        } else {
            // Zeroing the millis first clears the time fields, giving midnight UTC; for example,
            // (1990, 4, 12) becomes 12 May 1990 00:00 UTC, because months count from 0.
            Calendar calendar = Calendar.getInstance(utcTimeZone);
            calendar.setTimeInMillis(0);
            calendar.set(year, monthOfYear, dayOfMonth);
            setBirthdayText(calendar.getTimeInMillis());
        }
    }

    @Override
    public void setProfile(UserProfileResponse userProfileResponse) {
        // The placeholder used for every empty or missing field below.
        String undefinedVal = getString(R.string.my_data_undefined);

        // A null profile leaves every field as it is; a later setProfile call fills them in.
        if (userProfileResponse == null) {
            return;
        }

        String nick = userProfileResponse.getDisplayName();
        if (nick == null || nick.isEmpty()) {
            nick = undefinedVal;
        }
        bindInputLayout(nickTextInput, nickEditText, nick);

        final String passmediaId = userProfileResponse.getPassmediaId();
        if (passmediaId != null && !passmediaId.isEmpty()) {
            passmediaEditText.setText(userProfileResponse.getPassmediaId());
            // With no key listener the field cannot be edited but still takes clicks; a click
            // copies the id to the clipboard and shows a toast.
            passmediaEditText.setKeyListener(null);
            passmediaEditText.setOnClickListener(view -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("as;dlfjk", passmediaId);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(MyDataActivity.this, getString(R.string.my_data_passmediaid_copied_message), Toast.LENGTH_LONG).show();
            });
        } else {
            passmediaEditText.setText(undefinedVal);
            passmediaEditText.setKeyListener(null);
            // With no id, the placeholder is shown and any copy listener left by an earlier
            // setProfile call is removed.
            passmediaEditText.setOnClickListener(null);
        }

        String name = userProfileResponse.getFirstName();
        if (name == null || name.isEmpty()) {
            name = undefinedVal;
        }
        bindInputLayout(nameTextInput, nameEditText, name);

        String secondName = userProfileResponse.getLastName();
        if (secondName == null || secondName.isEmpty()) {
            secondName = undefinedVal;
        }
        bindInputLayout(secondNameTextInput, secondNameEditText, secondName);

        String mail = userProfileResponse.getEmail();
        if (mail == null || mail.isEmpty()) {
            mail = undefinedVal;
        }

        mailTextInput.setChecked(userProfileResponse.isEmailCheck());
        bindInputLayout(mailTextInput, mailEditText, mail);

        // A birthday of 0 sets the state but leaves the birthday text unchanged.
        setBirthdayText(userProfileResponse.getBirthday());

        // A false isMale checks the woman button, so once a profile loads, one of the two buttons
        // is always checked.
        if (userProfileResponse.isMale()) {
            manRadioBtn.setChecked(true);
        } else {
            womanRadioBtn.setChecked(true);
        }

        // Button tint lists need API 21 or later; the enabled and disabled states both map to
        // gray, so the buttons look the same in either state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_enabled}, //disabled
                            new int[]{android.R.attr.state_enabled} //enabled
                    },
                    new int[]{
                            Color.GRAY,
                            Color.GRAY
                    });
            manRadioBtn.setButtonTintList(colorStateList);//set the color tint list
            womanRadioBtn.setButtonTintList(colorStateList);

            manRadioBtn.invalidate();
            womanRadioBtn.invalidate();
        }

        String country = userProfileResponse.getCountry();
        if (country == null || country.isEmpty()) {
            country = undefinedVal;
        }
        bindInputLayout(countryTextInput, countryEditText, country);

        boolean isCityExists = userProfileResponse.hasCity();
        String city = userProfileResponse.getCity();

        // The placeholder is shown whenever hasCity is false, even if a city name is present.
        if (!isCityExists || city == null || city.isEmpty()) {
            city = undefinedVal;
        }

        cityTextInput.setVisibility(View.VISIBLE);

        // Rebuilt on every call, so a city picked in search is overwritten when a later profile
        // arrives; its city may be the placeholder text.
        citySuggestion = new CitySuggestion();
        citySuggestion.setCity(city);
        citySuggestion.setId(userProfileResponse.getCityFiasId());

        bindInputLayout(cityTextInput, cityEditText, citySuggestion != null ? citySuggestion.getCity() : undefinedVal);

        // The button only tells the presenter, which looks up the URL and calls openUrl.
        myDataButton.setOnClickListener(view -> presenter.onMyDataButtonClicked());
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void showError(Throwable error, ErrorAlert.OnUpdateClickListener listener) {
        progressDialog.dismiss();
        DialogUtils.showNetworkAlert(this, error, listener);
    }

    /**
     * Show field errors
     */
    @Override
    public void showErrorFields(EditProfileError[] errorFields) {
        progressDialog.dismiss();

        // Only the four field names below are shown on inputs; null entries, entries with a null
        // field, and other field names are skipped.
        for (EditProfileError err : errorFields) {
            if (err == null || err.getField() == null) {
                continue;
            }

            switch (err.getField()) {
                case "email":
                    mailTextInput.setError(err.getMessage());
                    break;
                case "firstName":
                    nameTextInput.setError(err.getMessage());
                    break;
                case "birthday":
                    birthdayTextInput.setError(err.getMessage());
                    break;
                case "displayName":
                    nickTextInput.setError(err.getMessage());
                    break;
            }
        }
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(getContext(), PassMediaWebViewActivity.class);
        intent.putExtra("key_url", url);
        startActivity(intent);
        // Finishing here also closes the progress dialog, through the finish override.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_data_activity;
    }

    @Override
    protected String getAnalyticScreenName() {
        return "profile_edit";
    }

    private void initUI() {
        birthdayTextInput.setRightDrawable(R.drawable.ic_birthday);
        // Tapping the city field opens the search screen; the picked city comes back in
        // onActivityResult.
        cityEditText.setOnClickListener(v -> startActivityForResult(new Intent(this, com.renleria.tntclub.screens.profile.my_data.city_search.CitySearchActivity.class), CITY_SEARCH_REQUEST_CODE));

        nickTextInput.setCancelError();
        nameTextInput.setCancelError();
        secondNameTextInput.setCancelError();
        mailTextInput.setCancelError();
        birthdayTextInput.setCancelError();
    }

    @Override
    public MyDataPresenter getPresenter() {
        return presenter;
    }

    /**
     * Stores the time even when it is 0, but only a non-zero time updates the text. The formatter
     * is created once, in UTC, to match onDateSet; for example, 12 May 1990 UTC midnight shows as
     * "12 May 1990" in an English locale.
     */
    private void setBirthdayText(long time) {
        this.birthday = time;
        if (birthdayFormat == null) {
            birthdayFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            birthdayFormat.setTimeZone(utcTimeZone);
        }
        if (time != 0)
            bindInputLayout(birthdayTextInput, birthdayEditText, birthdayFormat.format(new Date(time)));
    }

    private void bindInputLayout(TextInputLayout inputLayout, EditText editText, String text) {
        // Turning the hint animation off while setting the text makes the floating hint jump
        // straight to its place; it is turned back on for later edits.
        inputLayout.setHintAnimationEnabled(false);
        TextUtils.bindTextView(text, editText);
        inputLayout.setHintAnimationEnabled(true);
    }

    private void onDoneClick() {
        // Only the display name is sent; the other fields are not read, and the presenter also
        // sets lastName to null.
        EditProfileBody editProfileBody = new EditProfileBody();
        editProfileBody.setDisplayName(nickEditText.getText().toString());

        getPresenter().onDoneClick(editProfileBody);
    }
}

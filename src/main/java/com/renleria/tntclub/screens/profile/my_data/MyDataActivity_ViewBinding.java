/*
 * Looks up each MyDataActivity view by its layout id and stores it in the matching activity field,
 * after the base binding has filled the fields that BaseToolbarActivity declares.
 */
package com.renleria.tntclub.screens.profile.my_data;

import android.support.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseToolbarActivity_ViewBinding;
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout;

/**
 * Binding happens entirely in the constructor, and the target activity is kept in a field.
 */
public class MyDataActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MyDataActivity target;

  /**
   * Must run on the UI thread, and source must be the inflated view tree that holds every id
   * below.
   */
  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target, View source) {
    // The base class binding runs first, so the toolbar views are set before this screen's own
    // views.
    super(target, source);

    // The activity is kept in this instance's target field.
    this.target = target;

    // Each lookup finds the id in source and casts it to the given type. If the view is missing or
    // has another type, the lookup fails, and the quoted field name shows which field caused it.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.nickTextInput = Utils.findRequiredViewAsType(source, R.id.nick_text_input, "field 'nickTextInput'", CustomDrawableTextInputLayout.class);
    target.passmediaIdTextInput = Utils.findRequiredViewAsType(source, R.id.passmediaid_text_input, "field 'passmediaIdTextInput'", CustomDrawableTextInputLayout.class);
    target.passmediaEditText = Utils.findRequiredViewAsType(source, R.id.passmediaid_edit_text, "field 'passmediaEditText'", EditText.class);
    target.nickEditText = Utils.findRequiredViewAsType(source, R.id.nick_edit_text, "field 'nickEditText'", EditText.class);
    target.nameTextInput = Utils.findRequiredViewAsType(source, R.id.name_text_input, "field 'nameTextInput'", CustomDrawableTextInputLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'nameEditText'", EditText.class);
    target.secondNameTextInput = Utils.findRequiredViewAsType(source, R.id.second_name_text_input, "field 'secondNameTextInput'", CustomDrawableTextInputLayout.class);
    target.secondNameEditText = Utils.findRequiredViewAsType(source, R.id.second_name_edit_text, "field 'secondNameEditText'", EditText.class);
    target.mailTextInput = Utils.findRequiredViewAsType(source, R.id.mail_text_input, "field 'mailTextInput'", CustomDrawableTextInputLayout.class);
    target.mailEditText = Utils.findRequiredViewAsType(source, R.id.mail_edit_text, "field 'mailEditText'", EditText.class);
    target.birthdayTextInput = Utils.findRequiredViewAsType(source, R.id.birthday_text_input, "field 'birthdayTextInput'", CustomDrawableTextInputLayout.class);
    target.birthdayEditText = Utils.findRequiredViewAsType(source, R.id.birthday_edit_text, "field 'birthdayEditText'", EditText.class);
    // The radio group and its two buttons are bound separately; setProfile checks each button
    // directly, not through the group.
    target.sexRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_sex, "field 'sexRadioGroup'", RadioGroup.class);
    target.manRadioBtn = Utils.findRequiredViewAsType(source, R.id.radio_man, "field 'manRadioBtn'", RadioButton.class);
    target.womanRadioBtn = Utils.findRequiredViewAsType(source, R.id.radio_woman, "field 'womanRadioBtn'", RadioButton.class);
    target.countryTextInput = Utils.findRequiredViewAsType(source, R.id.country_text_input, "field 'countryTextInput'", CustomDrawableTextInputLayout.class);
    target.countryEditText = Utils.findRequiredViewAsType(source, R.id.country_edit_text, "field 'countryEditText'", EditText.class);
    target.cityTextInput = Utils.findRequiredViewAsType(source, R.id.city_text_input, "field 'cityTextInput'", CustomDrawableTextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.city_edit_text, "field 'cityEditText'", EditText.class);
    // The last view bound; MyDataActivity.setProfile sets its click listener.
    target.myDataButton = Utils.findRequiredViewAsType(source, R.id.btnMyDataActivity, "field 'myDataButton'", AppCompatButton.class);
  }
}

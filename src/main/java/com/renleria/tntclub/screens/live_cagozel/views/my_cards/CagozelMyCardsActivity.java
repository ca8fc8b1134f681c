package com.renleria.tntclub.screens.live_cagozel.views.my_cards;

import com.renleria.tntclub.base.ui.BaseActivity;

/**
 * The host of the user's cards, as far as the code holds it: nothing opens it (the cards screen's
 * "my cards" button is not implemented), and its extras and layout are named nowhere.
 */
public class CagozelMyCardsActivity extends BaseActivity {
}

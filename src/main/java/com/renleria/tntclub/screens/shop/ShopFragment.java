package com.renleria.tntclub.screens.shop;

import com.renleria.tntclub.screens.web.WebFragment;

/**
 * The web shop: the config's shop page (shopUrl) in a web screen that keeps every link inside.
 */
public class ShopFragment extends WebFragment {

    @Override
    public String getFragmentTag() {
        return "ShopFragment";
    }
}

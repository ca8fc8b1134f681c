/*
 * Builds three lookup tables for the Moxy library, keyed by class: presenter classes to their
 * view-state providers, fragment and dialog classes to their presenter binders, and strategy
 * classes to one instance of each. A static initializer fills all three tables once, when the
 * class first loads, so every getter sees complete tables from its first call. Each getter returns
 * the live HashMap itself rather than a copy, so a change made through one caller is seen by every
 * later caller. A class not registered here gives null from the maps.
 */
package com.renleria.tntclub.featureshop;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"ALL", "RedundantSuppression"})
public class MoxyReflector {

    // Maps each presenter class to a matching $$ViewStateProvider instance. The value type is
    // Object, so entries of different provider classes fit in one map and callers must cast.
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }

    // Maps each fragment or dialog class to a list of $$PresentersBinder objects. Every entry
    // below holds exactly one binder. The lists come from Arrays.asList, so they are fixed-size:
    // set works, but add or remove throws UnsupportedOperationException.
    private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    // Maps a strategy class to a single instance of that same class, so every lookup by that class
    // returns the one shared object.
    private static Map<Class<?>, Object> sStrategies = new HashMap<>();

    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }

    static {
        // Runs once, at class initialization, before any getter can return. The 13 providers here
        // pair with the 13 binders below, one screen each. A new presenter or view needs its own
        // put in this block, or lookups for it return null.
        sViewStateProviders.put(com.renleria.tntclub.featureshop.dialog.TntShopDialogPresenter.class, new com.renleria.tntclub.featureshop.dialog.TntShopDialogPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.address.presenters.AddressPresenter.class, new com.renleria.tntclub.featureshop.screens.address.presenters.AddressPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopCabinetPresenter.class, new com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopCabinetPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopOrderDetailsPresenter.class, new com.renleria.tntclub.featureshop.screens.cabinet.presenters.ShopOrderDetailsPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponReleasePresenter.class, new com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponReleasePresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponsPresenter.class, new com.renleria.tntclub.featureshop.screens.coupons.presenters.CouponsPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.invite.presenters.InvitePresenter.class, new com.renleria.tntclub.featureshop.screens.invite.presenters.InvitePresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.invite.presenters.ReleaseInvitePresenter.class, new com.renleria.tntclub.featureshop.screens.invite.presenters.ReleaseInvitePresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.main.presenters.ShopPresenter.class, new com.renleria.tntclub.featureshop.screens.main.presenters.ShopPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.posters.presenters.ActorSearchPresenter.class, new com.renleria.tntclub.featureshop.screens.posters.presenters.ActorSearchPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.posters.presenters.PosterActorsPresenter.class, new com.renleria.tntclub.featureshop.screens.posters.presenters.PosterActorsPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.posters.presenters.PostersPresenter.class, new com.renleria.tntclub.featureshop.screens.posters.presenters.PostersPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.renleria.tntclub.featureshop.screens.posters.presenters.ReleasePosterPresenter.class, new com.renleria.tntclub.featureshop.screens.posters.presenters.ReleasePosterPresenter$$ViewStateProvider());

        // The (Object) cast makes Arrays.asList infer List<Object>. Without it the result would be
        // List<TntShopDialog$$PresentersBinder>, which does not match the map's List<Object> value
        // type and would not compile.
        sPresenterBinders.put(com.renleria.tntclub.featureshop.dialog.TntShopDialog.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.dialog.TntShopDialog$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.address.AddressFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.address.AddressFragment$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.cabinet.fragments.ShopCabinetFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.cabinet.fragments.ShopCabinetFragment$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.cabinet.fragments.ShopOrderDetailsFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.cabinet.fragments.ShopOrderDetailsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponReleaseFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponReleaseFragment$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.coupons.fragments.CouponsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.invite.fragments.InviteFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.invite.fragments.InviteFragment$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.invite.fragments.ReleaseInviteFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.invite.fragments.ReleaseInviteFragment$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.main.fragments.ShopFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.main.fragments.ShopFragment$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.posters.fragments.PosterActorsFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.posters.fragments.PosterActorsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.posters.fragments.PosterSearchActorFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.posters.fragments.PosterSearchActorFragment$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.posters.fragments.PostersFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.posters.fragments.PostersFragment$$PresentersBinder()));
        sPresenterBinders.put(com.renleria.tntclub.featureshop.screens.posters.fragments.ReleasePosterFragment.class, Arrays.asList((Object) new com.renleria.tntclub.featureshop.screens.posters.fragments.ReleasePosterFragment$$PresentersBinder()));

        // Each key is the class of its own value, so get(AddToEndStrategy.class) returns an
        // AddToEndStrategy.
        sStrategies.put(moxy.viewstate.strategy.AddToEndSingleStrategy.class, new moxy.viewstate.strategy.AddToEndSingleStrategy());
        sStrategies.put(moxy.viewstate.strategy.AddToEndStrategy.class, new moxy.viewstate.strategy.AddToEndStrategy());
        sStrategies.put(moxy.viewstate.strategy.SkipStrategy.class, new moxy.viewstate.strategy.SkipStrategy());

    }
}

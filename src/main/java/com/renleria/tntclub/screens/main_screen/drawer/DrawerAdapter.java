/*
 * Builds the flat list of drawer rows from the login state and the config, maps each row's type
 * code to a view holder, and keeps the selection highlight in step. The constructor fills
 * drawerModels through initItems, and the RecyclerView then reads that same list through
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder. reload rebuilds the list
 * and redraws everything, while setSelection changes flags in place and redraws only the rows that
 * changed. The selection field is shared by initItems and setSelection, so a rebuild keeps the
 * current highlight.
 */
package com.renleria.tntclub.screens.main_screen.drawer;

import android.view.ViewGroup;

import com.renleria.tntclub.base.ui.legacy.BaseAdapter;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.domain.config.models.Config;
import com.renleria.tntclub.domain.config.models.Menu;
import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.domain.config.models.Promo;
import com.renleria.tntclub.domain.repository.RegistrationRepository;
import com.renleria.tntclub.screens.main_screen.drawer.view_holder.DividerViewHolder;
import com.renleria.tntclub.screens.main_screen.drawer.view_holder.DrawerModel;
import com.renleria.tntclub.screens.main_screen.drawer.view_holder.HeaderViewHolder;
import com.renleria.tntclub.screens.main_screen.drawer.view_holder.LoginViewHolder;
import com.renleria.tntclub.screens.main_screen.drawer.view_holder.MenuItemViewHolder;
import com.renleria.tntclub.screens.main_screen.drawer.view_holder.PromoViewHolder;
import com.renleria.tntclub.utils.ObjectUtils;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {
    private RegistrationRepository registrationRepository;
    private ConfigRepository configRepository;

    /**
     * Kept so that initItems can set each new row's selected flag when the list is rebuilt.
     */
    private MenuItem selection;

    /**
     * Row list whose index is the adapter position; it is cleared and refilled in place, never
     * replaced.
     */
    private ArrayList<DrawerModel> drawerModels = new ArrayList<>();

    DrawerAdapter(RegistrationRepository registrationRepository, ConfigRepository configRepository) {
        this.registrationRepository = registrationRepository;
        this.configRepository = configRepository;
        // Rows exist before the first layout pass, so the first getItemCount is already correct.
        initItems();
    }

    private void initItems() {
        Config config = configRepository.getConfig();

        // Without this, each reload would append a second copy of every row.
        drawerModels.clear();

        // view types: 0 header, 1 login, 2 promo, 3 menu item, 4 divider
        drawerModels.add(new DrawerModel(0));
        // The login row appears only while no token is stored.
        if (!registrationRepository.hasToken()) {
            drawerModels.add(new DrawerModel(1));
        }

        drawerModels.add(new DrawerModel(4));

        // With no config the list ends here: a signed-out user gets 3 rows (header, login,
        // divider) and a signed-in user gets 2.
        if (config == null)
            return;

        Promo[] promo = config.getPromo();
        if (promo != null) {
            for (Promo promoItem : promo) {
                // Hidden entries are left out, and each added row starts selected only if it
                // equals the remembered selection.
                if (!promoItem.isHidden())
                    drawerModels.add(new DrawerModel(2, promoItem, ObjectUtils.equals(selection, promoItem)));
            }
            if (promo.length > 0)
                drawerModels.add(new DrawerModel(4));
        }

        Menu[] menu = config.getMenu();
        if (menu != null) {
            for (Menu menuItem : menu) {
                if (!menuItem.isHidden())
                    drawerModels.add(new DrawerModel(3, menuItem, ObjectUtils.equals(selection, menuItem)));
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These cases must match the codes used in initItems; any other code falls through to a
        // menu item holder.
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(parent);
            case 1:
                return new LoginViewHolder(parent);
            case 2:
                return new PromoViewHolder(parent);
            case 3:
                return new MenuItemViewHolder(parent);
            case 4:
                return new DividerViewHolder(parent);
        }

        return new MenuItemViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(drawerModels.get(position));
    }

    @Override
    public int getItemCount() {
        return drawerModels.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The type comes from the model at this position, so onCreateViewHolder is asked for the
        // holder that the row's data expects.
        return drawerModels.get(position).getType();
    }

    public final void reload() {
        // A full rebuild and notifyDataSetChanged are used because the row count can change, for
        // example when the login row appears or disappears.
        initItems();
        notifyDataSetChanged();
    }

    public final void setSelection(MenuItem selection) {
        // Stored first, so a later reload keeps the same highlight.
        this.selection = selection;

        for (int i = 0; i < drawerModels.size(); i++) {
            DrawerModel drawerModel = drawerModels.get(i);
            MenuItem menuItem = drawerModel.getMenuItem();
            // Header, login and divider rows carry no menu item and are never highlighted.
            if (menuItem == null)
                continue;

            boolean isSelected = ObjectUtils.equals(menuItem, selection);
            // Only rows whose flag flips are redrawn; moving the selection from row 5 to row 7
            // notifies exactly those two rows.
            if (drawerModel.isSelected() != isSelected) {
                drawerModel.setSelected(isSelected);
                notifyItemChanged(i);
            }
        }
    }
}

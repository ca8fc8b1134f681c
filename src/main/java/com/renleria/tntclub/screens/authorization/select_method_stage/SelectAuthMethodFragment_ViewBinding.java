/*
 * Binds the method-selection layout to its fragment. The constructor finds four views by id,
 * stores the two option rows into the fragment's fields and attaches click listeners that call the
 * fragment's four click handlers; unbind reverses all of it. The binding keeps its own reference
 * to each clicked view so unbind can detach the listeners even after the fragment fields are
 * cleared. findRequiredView throws if an id is missing from the layout, and the description string
 * names the field and method that needed it.
 */
package com.renleria.tntclub.screens.authorization.select_method_stage;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.thtclub.R;

public class SelectAuthMethodFragment_ViewBinding implements Unbinder {
    private com.renleria.tntclub.screens.authorization.select_method_stage.SelectAuthMethodFragment target;
    private View regTelegramLayoutView;
    private View regSmsLayoutView;
    private View smsInfoView;
    /**
     * smsInfoView and telegramInfoView have no fragment field; they are held only here so their
     * listeners can be removed.
     */
    private View telegramInfoView;

    public SelectAuthMethodFragment_ViewBinding(com.renleria.tntclub.screens.authorization.select_method_stage.SelectAuthMethodFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.reg_telegram_layout, "field 'regTelegramLayout' and method 'onRegTelegramClick'");
        target.regTelegramLayout = Utils.castView(view, R.id.reg_telegram_layout, "field 'regTelegramLayout'", FrameLayout.class);
        // ButterKnife's debouncing listener ignores a click that arrives right after another,
        // before the main thread re-enables clicks, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onRegTelegramClick();
            }
        });
        regTelegramLayoutView = view;

        view = Utils.findRequiredView(source, R.id.reg_sms_layout, "field 'regSmsLayout' and method 'onRegSmsClick'");
        target.regSmsLayout = Utils.castView(view, R.id.reg_sms_layout, "field 'regSmsLayout'", FrameLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onRegSmsClick();
            }
        });
        regSmsLayoutView = view;

        view = Utils.findRequiredView(source, R.id.sms_info, "method 'onSmsInfoClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onSmsInfoClick();
            }
        });
        smsInfoView = view;

        view = Utils.findRequiredView(source, R.id.telegram_info, "method 'onTelegramInfoClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onTelegramInfoClick();
            }
        });
        telegramInfoView = view;
    }

    // Releases the views and click listeners bound in the constructor.
    @Override
    public void unbind() {
        com.renleria.tntclub.screens.authorization.select_method_stage.SelectAuthMethodFragment target = this.target;
        // The null check makes a second unbind a no-op, because the first call sets target to null
        // before clearing anything.
        if (target == null) {
            return;
        }
        this.target = null;

        target.regTelegramLayout = null;
        target.regSmsLayout = null;

        regTelegramLayoutView.setOnClickListener(null);
        regTelegramLayoutView = null;
        regSmsLayoutView.setOnClickListener(null);
        regSmsLayoutView = null;
        smsInfoView.setOnClickListener(null);
        smsInfoView = null;
        telegramInfoView.setOnClickListener(null);
        telegramInfoView = null;
    }
}

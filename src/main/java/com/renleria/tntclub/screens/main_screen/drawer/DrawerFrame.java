/*
 * Hosts the drawer's RecyclerView, fills it with an injected DrawerAdapter, and sizes itself to
 * the drawer width. init injects the adapter from the "ApplicationScope" scope and attaches it.
 * setSelection and reload pass straight through to the adapter, so callers never reach it
 * directly.
 */
package com.renleria.tntclub.screens.main_screen.drawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseFrameLayout;
import com.renleria.tntclub.domain.config.models.MenuItem;
import com.renleria.tntclub.utils.ViewUtils;

import javax.inject.Inject;

import toothpick.Toothpick;

public class DrawerFrame extends BaseFrameLayout {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    DrawerAdapter adapter;

    public DrawerFrame(Context context) {
        super(context);
    }

    public DrawerFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final int getResourceId() {
        return R.layout.drawer_frame_layout;
    }

    @Override
    protected final void init() {
        super.init();
        // Injection must happen before setAdapter; otherwise adapter would still be null when it
        // is attached.
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"));

        // recyclerView is read after super.init(), so it must already be bound at that point.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The parent's width spec is ignored: with a height spec of 1920 and a drawer width of
        // 900, the frame measures 900 by 1920.
        int screenHeight = MeasureSpec.getSize(heightMeasureSpec);
        int drawerWidth = ViewUtils.getDrawerWidth();
        setMeasuredDimension(drawerWidth, screenHeight);

        // Children get exactly the drawer width and may use up to the full height.
        measureChildren(MeasureSpec.makeMeasureSpec(drawerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.AT_MOST));
    }

    public void setSelection(MenuItem menuItem) {
        // Calls made before injection are ignored.
        if (adapter != null)
            adapter.setSelection(menuItem);
    }

    public final void reload() {
        adapter.reload();
    }
}

/*
 * Runs a city search screen. On every start the edit field's text stream goes to the presenter,
 * which sends matching suggestions back through setCitySuggestions into the list adapter. Tapping
 * a row posts an OnCitySelectedEvent on the default EventBus. The subscribed handler returns that
 * suggestion to the caller as an OK result and closes the screen.
 */
package com.renleria.tntclub.screens.profile.my_data.city_search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.domain.profile.models.CitySuggestion;
import com.renleria.tntclub.ui.CustomDrawableTextInputLayout;
import com.renleria.tntclub.utils.StatusBarUtils;
import com.renleria.tntclub.utils.VersionUtils;
import com.renleria.tntclub.utils.ViewUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class CitySearchActivity extends BaseActivity implements CitySearchView {

    /**
     * Carries the tapped suggestion from a list row to this activity over the event bus. The
     * suggestion is null when the leading "not selected" row is tapped.
     */
    public static class OnCitySelectedEvent {

        private CitySuggestion citySuggestion;

        public OnCitySelectedEvent(CitySuggestion citySuggestion) {
            this.citySuggestion = citySuggestion;
        }

        public CitySuggestion getCitySuggestion() {
            return citySuggestion;
        }
    }

    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    @BindView(R.id.city_view_text_input)
    CustomDrawableTextInputLayout cityTextInput;

    @BindView(R.id.city_view_edit_text)
    EditText cityEditText;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    CitySearchPresenter presenter;

    private CitySearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because initWindow and initRecycler dereference the view
        // fields, and those must already be set.
        super.onCreate(savedInstanceState);
        initWindow();
        initRecycler();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // textChanges emits the current text at once, so on returning to the screen the existing
        // query is searched again. The presenter ends the subscription at stop, so it is attached
        // here and not in onCreate.
        getPresenter().setEditTextChangeObservable(RxTextView.textChanges(cityEditText));
    }

    private void initWindow() {
        overridePendingTransition(R.anim.city_search_fade_in, 0);
        // ADJUST_RESIZE shrinks the window above the soft keyboard, so the list is laid out in the
        // remaining space.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (VersionUtils.isLollipopOrAbove()) {
            // From Lollipop the frame draws under a transparent status bar, so the content is
            // padded down by the bar's height.
            StatusBarUtils.setTransparentForImageView(this, mainFrame);
            contentLayout.setPadding(0, ViewUtils.getStatusBarHeight(), 0, 0);
        }
    }

    private void initRecycler() {
        adapter = new CitySearchAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider under each visible row, inset on both sides. The drawable and padding
        // are loaded on the first draw and then reused.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private Drawable divider;
            private int padding;

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (divider == null) {
                    divider = getContext().getResources().getDrawable(R.drawable.city_suggestion_drawable);
                    padding = ViewUtils.dpToPx(12);
                }
                // Example: with padding at 36 px on a 1080 px wide list, each line runs from x=36
                // to x=1044.
                int left = padding;
                int right = parent.getWidth() - padding;

                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // The line starts at the row's bottom plus its margin and takes the drawable's
                    // intrinsic height. It is drawn over the items, so it takes no layout space.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + divider.getIntrinsicHeight();

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        });
    }

    @Override
    public void setCitySuggestions(List<CitySuggestion> citySuggestions) {
        adapter.setCitySuggestions(citySuggestions);
    }

    @Subscribe
    public void onCitySelectedEvent(OnCitySelectedEvent event) {
        Intent intent = new Intent();
        intent.putExtra("CitySuggestion", Parcels.wrap(event.getCitySuggestion()));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition is set after super.finish, so the fade-out replaces the default
        // close animation.
        overridePendingTransition(0, R.anim.city_search_fade_out);
    }

    @Override
    public CitySearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.city_search_activity;
    }
}

/*
 * Provides a search screen whose toolbar field sends each change of text to the subclass's
 * presenter, which answers through setSuggestions into the subclass's adapter. onCreate sets up
 * the list, the optional hintText and the buttons. A subclass that picks an item for its caller
 * can hand it back with setActivityResultAndFinish.
 */
package com.renleria.tntclub.screens.toolbar_search;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.f2prateek.dart.InjectExtra;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.presenter.BasePresenter;
import com.renleria.tntclub.base.ui.BaseActivity;

import java.util.List;

import butterknife.BindView;

/**
 * A search screen: a text field in the toolbar whose text the presenter filters into the list
 * below it. Subclasses give the presenter and the adapter.
 */
public abstract class ToolbarSearchActivity<T extends ToolbarSearchItem> extends BaseActivity
        implements ToolbarSearchView<T> {

    /** Extra of the result that a search screen hands back to its caller. */
    public static final String RESULT_EXTRA = "SearchResultExtra";

    @BindView(R.id.main_frame) FrameLayout mainFrame;
    @BindView(R.id.content_layout) ViewGroup contentLayout;
    @BindView(R.id.search_container) FrameLayout searchContainer;
    @BindView(R.id.go_back_button) ImageView goBackButton;
    @BindView(R.id.search_edit_text) EditText searchEditText;
    @BindView(R.id.clear_search_button) ImageView clearSearchButton;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @Nullable
    @InjectExtra
    String hintText;

    /** Rows are parted by a divider unless a subclass clears this before onCreate. */
    protected boolean isNeedDivider = true;

    /**
     * This is called on every change of text, so it should return the same presenter each time.
     */
    public abstract ToolbarSearchPresenter<T> getSearchPresenter();

    /**
     * This is called in onCreate and again in setSuggestions. Both calls must get the same
     * adapter, or suggestions go to one that is not on screen.
     */
    public abstract ToolbarSearchAdapter<T> getToolbarSearchAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.toolbar_search_activity;
    }

    /**
     * The base class gets the same object that getSearchPresenter returns.
     */
    @Override
    public BasePresenter getPresenter() {
        return getSearchPresenter();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must be ready by the time it
        // returns.
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isNeedDivider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        recyclerView.setAdapter(getToolbarSearchAdapter());
        if (hintText != null) searchEditText.setHint(hintText);
        goBackButton.setOnClickListener(v -> finish());
        // Setting empty text fires onTextChanged, which hides this button and filters with an
        // empty string.
        clearSearchButton.setOnClickListener(v -> searchEditText.setText(""));
        // Stays hidden until the text watcher sees text.
        clearSearchButton.setVisibility(View.GONE);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the text: shown for any character, hidden at length zero.
                clearSearchButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                // The whole current text goes to the presenter on each change, not only the typed
                // characters.
                getSearchPresenter().filterData(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setSuggestions(final List<? extends T> data) {
        // The cast only drops the wildcard; the same list object goes to the adapter.
        getToolbarSearchAdapter().setSuggestions((List<T>) data);
    }

    /** Hands the picked item back to the caller and closes the search. */
    protected void setActivityResultAndFinish(Parcelable item) {
        // The item goes under RESULT_EXTRA, which the caller reads from the result Intent when it
        // sees RESULT_OK.
        Intent data = new Intent();
        data.putExtra(RESULT_EXTRA, item);
        setResult(RESULT_OK, data);
        finish();
    }
}

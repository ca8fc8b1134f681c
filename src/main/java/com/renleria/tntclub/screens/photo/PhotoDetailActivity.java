package com.renleria.tntclub.screens.photo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.f2prateek.dart.InjectExtra;
import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Full-screen photo pager. Each page loads its preview and then the original image (a null model
 * is a photo still loading); dragging a photo away fades the background and closes the screen.
 * Subclasses give the photos and the layout, which holds photo_view_pager and photo_background.
 */
public abstract class PhotoDetailActivity extends BaseActivity {

    ViewPager viewPager;
    View backgroundView;
    Toolbar toolbar;

    /**
     * The photo to open first, as the caller counts them.
     */
    @InjectExtra
    public int selectedPosition;

    /**
     * The page of the selected photo, when the subclass counts its pages otherwise.
     */
    protected Integer adapterSelectedPosition;

    protected PhotoDetailAdapter adapter;

    protected abstract ArrayList<PhotoDetailRequestModel> getRequestModels();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        adapter = new PhotoDetailAdapter(getRequestModels());
        viewPager.setAdapter(adapter);
        int position = adapterSelectedPosition != null ? adapterSelectedPosition : selectedPosition;
        viewPager.setCurrentItem(Math.max(position, 0), false);
    }

    protected void initToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    @Subscribe
    public void onAlphaChangedEvent(PhotoDetailImageView.OnAlphaChangedEvent event) {
        if (backgroundView.getBackground() != null) {
            backgroundView.getBackground().mutate().setAlpha(event.getAlpha());
        }
        if (toolbar != null) {
            toolbar.setAlpha(event.getAlpha() / 255f);
        }
    }

    public int getCurrentPhotoPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * One PhotoDetailImageView a page.
     */
    public static class PhotoDetailAdapter extends PagerAdapter {

        private final ArrayList<PhotoDetailRequestModel> photoRequestModels;

        PhotoDetailAdapter(ArrayList<PhotoDetailRequestModel> photoRequestModels) {
            this.photoRequestModels = photoRequestModels;
        }

        public ArrayList<PhotoDetailRequestModel> getPhotoRequestModels() {
            return photoRequestModels;
        }

        @Override
        public int getCount() {
            return photoRequestModels.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoDetailImageView imageView = new PhotoDetailImageView(container.getContext());
            PhotoDetailRequestModel model = photoRequestModels.get(position);
            if (model != null) {
                model.getOriginalRequestBuilder().into(imageView);
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Placeholders are replaced when the rest of the photos arrive.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}

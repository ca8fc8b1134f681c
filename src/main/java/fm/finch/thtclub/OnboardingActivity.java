/*
 * Shows a six-page onboarding pager, either as a full activity or, for tablets, inside a dialog.
 * The activity pages through OnBoardingFragment instances held by TabAdapter, while
 * showOnBoardingForTablet inflates plain layouts through TabAdapterTablet, one for each
 * OnboardingScreens constant. Both paths call PrefUtils.setOnboarding with false as soon as the
 * pager is set up, and a CirclePageIndicator attached to each pager marks the current page.
 */
package fm.finch.thtclub;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.renleria.thtclub.R;
import com.viewpagerindicator.CirclePageIndicator;

import fm.finch.fragments.OnBoardingFragment;
import fm.finch.utils.PrefUtils;
import fm.finch.utils.Utils;

import java.util.ArrayList;

public class OnboardingActivity extends FragmentActivity {

    public static final String TAG = "OnboardingActivity";
    /**
     * Переменные
     */
    private TabAdapter mAdapter;
    private ViewPager mViewPager;
    private CirclePageIndicator mCirclePageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Phones get a fixed orientation; when the is_tablet resource is true the orientation
        // follows the device.
        if (!getResources().getBoolean(R.bool.is_tablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_onboarding);

        mAdapter = new TabAdapter(getSupportFragmentManager());

        mViewPager = (ViewPager) findViewById(R.id.onboardingViewPager);
        mViewPager.setAdapter(mAdapter);
        // Skip closes the activity at once; the preference is already set to false in onCreate
        // whether or not every page was viewed.
        findViewById(R.id.imageSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCirclePageIndicator = (CirclePageIndicator) findViewById(R.id.circleIndicator);
        mCirclePageIndicator.setViewPager(mViewPager);

        // Показали онбординг
        PrefUtils.setOnboarding(this, false);

    }

    /**
     * Показ онбординга в диалоге для планшетов
     */
    public static void showOnBoardingForTablet(final Context ctx){
        Utils.log(TAG,"show onboarding on tablet");
        // The preference is written before the dialog is built, so it is recorded even if the user
        // closes the dialog immediately.
        PrefUtils.setOnboarding(ctx, false);
        final Dialog dialog = new Dialog(ctx,
                R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.tablet_onboarding_layout);
        ImageView btnExit = (ImageView)dialog.getWindow().findViewById(R.id.btnExit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ViewPager tempPager = (ViewPager)dialog.getWindow().findViewById(R.id.onboardingPager);
        tempPager.setAdapter(new TabAdapterTablet(ctx));
        CirclePageIndicator tempIndicator = (CirclePageIndicator)dialog.getWindow().findViewById(R.id.circleIndi);
        tempIndicator.setViewPager(tempPager);
        dialog.show();
    }
    /**
     * Адаптер фрагментов для ViewPager
     */
    public class TabAdapter extends FragmentPagerAdapter {

        /**
         * All six fragments are created eagerly in the constructor and getItem returns the
         * prebuilt instance; this list repeats the layouts in OnboardingScreens, so both must be
         * edited together to keep phone and tablet pages alike.
         */
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        public TabAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(OnBoardingFragment.newInstance(R.layout.fragment_onboarding_one));
            fragments.add(OnBoardingFragment.newInstance(R.layout.fragment_onboarding_two));
            fragments.add(OnBoardingFragment.newInstance(R.layout.fragment_onboarding_three));
            fragments.add(OnBoardingFragment.newInstance(R.layout.fragment_onboarding_four));
            fragments.add(OnBoardingFragment.newInstance(R.layout.fragment_onboarding_five));
            fragments.add(OnBoardingFragment.newInstance(R.layout.fragment_onboarding_six));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
    /**
     * Таб для вьюпэйджера
     *
     */
    public static class TabAdapterTablet extends PagerAdapter {
        private Context mContext;
        public TabAdapterTablet(Context context){
            mContext = context;
        }
        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
              // The position is used as the enum ordinal, so page order is declaration order and
              // getCount keeps positions within valid indices.
              OnboardingScreens customPagerEnum = OnboardingScreens.values()[position];
              LayoutInflater inflater = LayoutInflater.from(mContext);
              // Inflated with attachToRoot false and added by hand so the view itself can be
              // returned as the page key.
              ViewGroup layout = (ViewGroup) inflater.inflate(customPagerEnum.getLayoutResId(), collection, false);
              collection.addView(layout);
              return layout;
            }
        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
              collection.removeView((View) view);
        }
        @Override
        public int getCount() {
                  return OnboardingScreens.values().length;
        }
        @Override 
        public boolean isViewFromObject(View arg0, Object arg1) {
                  // An identity check is enough because instantiateItem returns the page view
                  // itself as its key.
                  return arg0 == arg1;
       }
    }

    /**
     * Енм для свайп прспекта в онбординге
     *
     */
    public enum OnboardingScreens {
        /**
         * Each constant is one tablet page, in order; adding one adds a page to TabAdapterTablet
         * with no other change.
         */
        SCREEN1(R.layout.fragment_onboarding_one),
        SCREEN2(R.layout.fragment_onboarding_two),
        SCREEN3(R.layout.fragment_onboarding_three),
        SCREEN4(R.layout.fragment_onboarding_four),
        SCREEN5(R.layout.fragment_onboarding_five),
        SCREEN6(R.layout.fragment_onboarding_six);

        private int mLayoutResId;
        OnboardingScreens(int layoutResId) {
            mLayoutResId = layoutResId;
        }

        public int getLayoutResId() {
            return mLayoutResId;
        }

    }
}

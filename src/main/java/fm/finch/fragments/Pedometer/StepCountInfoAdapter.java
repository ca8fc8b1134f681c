/*
 * Supplies six pager pages for four step-count figures, each page a StepCountInfoFragment built
 * from one value, its description string and its index. Pages 1 to 4 map to figures 0 to 3, and
 * the extra pages at each end repeat the figure from the opposite end. setStepCountInfo stores a
 * new array, and because getItemPosition returns POSITION_NONE, every page is rebuilt with the new
 * values.
 */
package fm.finch.fragments.Pedometer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renleria.thtclub.R;

public class StepCountInfoAdapter extends FragmentStatePagerAdapter {
    private int[] stepDescription = {R.string.day_step_count, R.string.week_step_count, R.string.all_user_step_count, R.string.all_step_count };
    private Long[] stepCountInfo = {0l,0l,0l,0l};

    public StepCountInfoAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setStepCountInfo(Long[] stepCountInfo) {
        this.stepCountInfo = stepCountInfo;
        try {
            // Any exception from notifyDataSetChanged is ignored, and the new array stays stored.
            notifyDataSetChanged();
        } catch (Exception e) {}
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 repeats the last item and page 5 repeats the first one
        int index;
        if (position == 0)
            index = 3;
        else if (position == 5)
            index = 0;
        else
            index = position - 1;
        return StepCountInfoFragment.getInstance(stepCountInfo[index], stepDescription[index], index);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Any non-null array gets six pages, so it must hold at least four entries.
        return stepCountInfo == null ? 0 : 6;
    }
}

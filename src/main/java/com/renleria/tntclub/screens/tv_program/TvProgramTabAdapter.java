/*
 * Supplies five day tabs for the TV programme pager, counted from the moment the adapter was
 * created. The tab title and the day page both come from getDateForPosition, which moves any time
 * before 06:00 back by one day. Titles use a Russian-locale day-and-month format, and the first
 * two are wrapped in the today and tomorrow string resources.
 */
package com.renleria.tntclub.screens.tv_program;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renleria.thtclub.R;
import com.renleria.tntclub.TntApp;
import com.renleria.tntclub.screens.tv_program.detail.TvProgramDayFragmentBuilder;
import com.renleria.tntclub.utils.LocaleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TvProgramTabAdapter extends FragmentStatePagerAdapter {

    private static final int COUNT = 5;

    /**
     * One day in milliseconds, 86,400,000, which fits in an int.
     */
    private static final int DAY = 24 * 60 * 60 * 1000;
    private long today;

    private final SimpleDateFormat FORMAT = new SimpleDateFormat("d MMM", LocaleUtils.getRusLocale());

    public TvProgramTabAdapter(FragmentManager fm) {
        super(fm);
        // today is fixed at construction, so an adapter that outlives midnight keeps its original
        // dates.
        today = new Date().getTime();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String title = FORMAT.format(new Date(getDateForPosition(position)));
        if (position < 2) {
            int prefixId = position == 0 ? R.string.tv_program_today :
                    R.string.tv_program_tomorrow;
            title = TntApp.getAppContext().getString(prefixId, title);
        }

        // Removes every dot from the title, such as one after an abbreviated month name.
        return title.replaceAll("\\.", "");
    }

    private long getDateForPosition(int position) {
        // DAY * position is computed as an int; for positions 0 to 4 the largest value is
        // 345,600,000, which does not overflow.
        long date = today + DAY * position;
        Date time = new Date(date);
        int hours = time.getHours();
        // Example: at 02:00, position 0 gives yesterday's date and position 1 gives today's; at
        // 14:00 each position keeps its calendar day.
        date = hours < 6 ? date - DAY : date;
        return date;
    }

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public final Fragment getItem(int position) {
        // The page gets the same shifted timestamp that its tab title shows.
        long date = getDateForPosition(position);
        TvProgramDayFragmentBuilder builder = new TvProgramDayFragmentBuilder(date);
        return builder.build();
    }
}

/*
 * Shows a paged ranking of users' step counts plus a header with the current user's own rank and
 * steps, either for all time (position -1) or for one week index. Each time the
 * EndlessScrollListener reports the end of the list, the next page is loaded through PedometerApi.
 * Both loaders share page, version, isLoading and isLast, and requestId lets pull-to-refresh
 * discard week responses sent before it. The header comes from the first page's response for all
 * time and for week index WEEK_COUNT. For earlier weeks it comes from the PrefUtils cache or from
 * getUserStatForWeek. Loaded rows are kept in userStatistics, which ListViewAdapter shows
 * directly.
 */
package fm.finch.fragments.Pedometer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;

import fm.finch.thtclub.App;
import fm.finch.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RatingListFragment extends Fragment {
    /**
     * Passing this as position requests the all-time list; any other value is a week index taken
     * from the pager.
     */
    public static final int ALL_TIME_POSITION = -1;
    private static final String POSITION_KEY = "position";
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private TextView positionTextView;
    private ImageView iconImageView;
    private TextView nameTextView;
    private TextView stepsCountTextView;
    private int position;
    private ListViewAdapter adapter;
    private EndlessScrollListener listener;
    /**
     * The same list object that ListViewAdapter reads, so appending here and then calling
     * notifyDataSetChanged updates the rows.
     */
    private ArrayList<PedometerApi.UserStatistic> userStatistics;
    /**
     * Blocks overlapping requests. It is cleared on success, on failure and on refresh.
     */
    private boolean isLoading = false;
    /**
     * Taken from the server's isLast flag. Once it is true, no more pages are requested until a
     * refresh.
     */
    private boolean isLast = false;
    /**
     * Zero-based index of the next page to request. A page 0 response replaces the list instead of
     * appending to it.
     */
    private int page = 0;
    /**
     * 0 means no version is known yet. The first response's version is kept and sent with later
     * pages, and a 404 resets it to 0.
     */
    private int version = 0;
    // Bumped on refresh so that responses to earlier week requests are ignored.
    private int requestId = 0;
    // Set when the user's week stats could not be loaded; they are requested again on resume.
    private boolean retryUserInfo = false;
    // Text size of the position label, indexed by its digit count
    private float[] fontSizes = new float[] {0,28,28,28,21,17,13};
    private Tracker mTracker;

    public static RatingListFragment getInstance(int position){
        RatingListFragment fragment = new RatingListFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 (the first week) if the key is missing.
        position = getArguments().getInt(POSITION_KEY, 0);
        // Created only once per instance, so when the view is rebuilt the new adapter shows the
        // rows already loaded.
        if (userStatistics == null)
            userStatistics = new ArrayList<>();
        // May be null; onResume checks this before reporting.
        mTracker = ((App)getActivity().getApplication()).getGATracker();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is required because getUserInfo writes to the header views. If no view exists,
        // retryUserInfo stays set for a later resume.
        if (retryUserInfo && getView() != null) {
            retryUserInfo = false;
            getUserInfo();
        }
        if (mTracker != null) {
            // Screen names count weeks from 1: week index 0 reports the suffix Week1, and all time
            // (-1) reports Week0.
            mTracker.setScreenName("Rexona_Rating_Screen_Week" + (position+1));
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rating_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        listView = (ListView) view.findViewById(R.id.rating_list_view);
        positionTextView = (TextView) view.findViewById(R.id.position_text_view);
        iconImageView = (ImageView) view.findViewById(R.id.icon_image_view);
        nameTextView = (TextView) view.findViewById(R.id.name_text_view);
        stepsCountTextView = (TextView) view.findViewById(R.id.step_count_text_view);
        positionTextView.setTypeface(PedometerApi.loadOpensSans(getActivity()));
        nameTextView.setTypeface(PedometerApi.loadOpensSans(getActivity()));
        stepsCountTextView.setTypeface(PedometerApi.loadOpensSans(getActivity()));
        // Requests the next page for the current mode. The loaders' own isLoading and isLast
        // checks drop calls that arrive while a page is loading or after the last page.
        listener = new EndlessScrollListener(new EndlessScrollListener.OnEndListener() {
            @Override
            public void onEnd() {
                if (position == -1) {
                    getUsersStatisticForAllTime();
                } else {
                    getUsersStatisticForWeek();
                }
            }
        });
        adapter = new ListViewAdapter(getActivity(), userStatistics);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(listener);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        // Refresh starts again from page 0 with no version and a new requestId, so any week
        // response still in flight is ignored. isLoading is cleared so the old request does not
        // block the new one. The current rows stay until the new first page arrives and clears
        // them.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLast = false;
                page = 0;
                version = 0;
                requestId++;
                isLoading = false;
                getInfo();
            }
        });
        getInfo();
        // The condition reduces to position != WEEK_COUNT, so pull-to-refresh stays enabled only
        // on the last week; all time (-1) and earlier weeks have it turned off.
        if (PedometerFragment.WEEK_COUNT+1-position != 1) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * All time fetches only the list, because its first page also carries the user's rank. A week
     * fetches the list and, separately, the user's own figures for that week.
     */
    private void getInfo(){
        if (position == -1) {
            getUsersStatisticForAllTime();
        } else {
            getUsersStatisticForWeek();
            getUserInfo();
        }
    }

    private void getUserInfo(){
        // Same test as in onViewCreated: week index WEEK_COUNT is skipped here because its header
        // is filled from the first list page instead.
        if (PedometerFragment.WEEK_COUNT + 1 - position != 1) {
            final long userPosition = PrefUtils.getUserPositionCache(getActivity(), position);
            final long userSteps = PrefUtils.getUserStepsCache(getActivity(), position);
            // A cached pair of 0 and 0 means the user took no part, as stored after a response
            // with number 0 and 0 steps. Two positive values are a usable cached result. Any other
            // pair, such as one zero and one positive value, is requested from the server.
            if (userPosition == 0 && userSteps == 0) {
                stepsCountTextView.setText(R.string.you_dont_join_week);
                nameTextView.setVisibility(View.GONE);
                iconImageView.setVisibility(View.GONE);
            } else if (userPosition > 0 && userSteps > 0) {
                stepsCountTextView.setText(userSteps + " " + getString(PedometerApi.getStepName(userSteps)));
                String num = String.valueOf(userPosition);
                float textSize;
                // Picks the label size by digit count: rank 7 (1 digit) gets 28, 1234 gets 21,
                // 12345 gets 17, 123456 gets 13, and 7 or more digits fall back to the last entry,
                // 13.
                if (num.length() < fontSizes.length)
                    textSize = fontSizes[num.length()];
                else
                    textSize = fontSizes[fontSizes.length - 1];
                positionTextView.setText(num);
                positionTextView.setTextSize(textSize);
            } else {
                // The result is cached only on success, including a number of 0, so the next visit
                // to this week can skip the request.
                PedometerApi.getUserStatForWeek(getActivity(), position, new Callback<PedometerApi.UserWeekStatistic>() {
                    @Override
                    public void success(PedometerApi.UserWeekStatistic userWeekStatistic, Response response) {
                        // The view writes and the getActivity() calls for the cache run only while
                        // the fragment is still added.
                        if (isAdded()) {
                            if (userWeekStatistic.getNumber() == 0) {
                                stepsCountTextView.setText(R.string.you_dont_join_week);
                                nameTextView.setVisibility(View.GONE);
                                iconImageView.setVisibility(View.GONE);
                            } else {
                                stepsCountTextView.setText(userWeekStatistic.getSteps() + " " + getString(PedometerApi.getStepName(userWeekStatistic.getSteps())));
                                String num = String.valueOf(userWeekStatistic.getNumber());
                                float textSize;
                                if (num.length() < fontSizes.length)
                                    textSize = fontSizes[num.length()];
                                else
                                    textSize = fontSizes[fontSizes.length - 1];
                                positionTextView.setText(num);
                                positionTextView.setTextSize(textSize);
                            }
                            PrefUtils.putUserPositionCache(getActivity(), position, userWeekStatistic.getNumber());
                            PrefUtils.putUserStepsCache(getActivity(), position, userWeekStatistic.getSteps());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Runs again on the next resume: it re-reads the cache and, if nothing
                        // usable is there, sends the request again.
                        retryUserInfo = true;
                    }
                });
            }
        }
    }


    private void getUsersStatisticForAllTime(){
        // A call made while a page is loading, or after the last page, returns without sending a
        // request.
        if (!isLoading && !isLast) {
            isLoading = true;
            PedometerApi.getAllUsersStatistic(getActivity(), page, version, new Callback<PedometerApi.AllUsersStatisticResponse>() {

                @Override
                public void success(PedometerApi.AllUsersStatisticResponse allUsersStatisticResponse, Response response) {
                    if (isAdded()) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The first page replaces the current rows; this is also where a refresh
                        // drops its old data.
                        if (page == 0) {
                            userStatistics.clear();
                        }
                        userStatistics.addAll(Arrays.asList(allUsersStatisticResponse.getStats()));
                        adapter.notifyDataSetChanged();
                        isLast = allUsersStatisticResponse.isLast();
                        isLoading = false;
                        // The user's all-time rank is read only from the first page; a number of 0
                        // means the user is not in the ranking.
                        if (page == 0) {
                            if (allUsersStatisticResponse.getNumber() == 0) {
                                stepsCountTextView.setText(R.string.you_dont_join);
                                nameTextView.setVisibility(View.GONE);
                                iconImageView.setVisibility(View.GONE);
                            } else {
                                stepsCountTextView.setText(allUsersStatisticResponse.getSteps() + " " + getString(PedometerApi.getStepName(allUsersStatisticResponse.getSteps())));
                                String num = String.valueOf(allUsersStatisticResponse.getNumber());
                                float textSize;
                                if (num.length() < fontSizes.length)
                                    textSize = fontSizes[num.length()];
                                else
                                    textSize = fontSizes[fontSizes.length - 1];
                                positionTextView.setText(num);
                                positionTextView.setTextSize(textSize);
                            }
                        }
                        // page advances only after a page has been applied, so a request made
                        // after a failure asks for the same page again.
                        page++;
                        // Only the first response's version is kept; later pages send it back
                        // unchanged.
                        if (version == 0)
                            version = allUsersStatisticResponse.getVersion();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    isLoading = false;
                    listener.loading = false;
                    // A 404 restarts from page 0 with no version, so a fresh version is taken from
                    // the new first page. Other failures leave page and version as they are.
                    if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
                        version = 0;
                        page = 0;
                        getUsersStatisticForAllTime();
                    }
                }
            });
        }
    }

    private void getUsersStatisticForWeek(){
        if (!isLoading && !isLast) {
            isLoading = true;
            // Captures the current refresh count. A response whose captured value no longer
            // matches requestId was sent before a refresh and is dropped.
            final int request = requestId;
            PedometerApi.getUsersStatisticByWeek(getActivity(), page, position, version, new Callback<PedometerApi.AllUsersStatisticResponse>() {

                @Override
                public void success(PedometerApi.AllUsersStatisticResponse allUsersStatisticResponse, Response response) {
                    if (isAdded() && request == requestId) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (page == 0) {
                            userStatistics.clear();
                            // The scroll listener is reset as well when the first page replaces
                            // the list.
                            listener.clear();
                        }
                        userStatistics.addAll(Arrays.asList(allUsersStatisticResponse.getStats()));
                        adapter.notifyDataSetChanged();
                        isLast = allUsersStatisticResponse.isLast();
                        isLoading = false;
                        // The header name and avatar are taken from every week response, whatever
                        // its page.
                        nameTextView.setText(allUsersStatisticResponse.getUsername());
                        if (allUsersStatisticResponse.getAvatarUrl() != null && !allUsersStatisticResponse.getAvatarUrl().isEmpty()) {
                            Drawable drawable = null;
                            // A non-empty preview is decoded into a Drawable and passed to
                            // bindImageView together with the URL. Without a URL, the empty
                            // picture is shown.
                            if (allUsersStatisticResponse.getAvatarPreview() != null && !allUsersStatisticResponse.getAvatarPreview().isEmpty()) {
                                drawable = PedometerApi.decodeBase64ToDrawable(allUsersStatisticResponse.getAvatarPreview(), getActivity());
                            }
                            PedometerApi.bindImageView(allUsersStatisticResponse.getAvatarUrl(), iconImageView, drawable);
                        } else {
                            iconImageView.setImageResource(R.drawable.pic__empty);
                        }
                        // The rank from the list response is used only for week index WEEK_COUNT
                        // and only on the first page; earlier weeks get theirs from getUserInfo.
                        if ((PedometerFragment.WEEK_COUNT + 1 - position) == 1 && page == 0) {
                            if (allUsersStatisticResponse.getNumber() == 0) {
                                stepsCountTextView.setText(R.string.you_dont_join_week);
                                nameTextView.setVisibility(View.GONE);
                                iconImageView.setVisibility(View.GONE);
                            } else {
                                stepsCountTextView.setText(allUsersStatisticResponse.getSteps() + " " + getString(PedometerApi.getStepName(allUsersStatisticResponse.getSteps())));
                                String num = String.valueOf(allUsersStatisticResponse.getNumber());
                                float textSize;
                                if (num.length() < fontSizes.length)
                                    textSize = fontSizes[num.length()];
                                else
                                    textSize = fontSizes[fontSizes.length - 1];
                                positionTextView.setText(num);
                                positionTextView.setTextSize(textSize);
                            }
                        }

                        page++;
                        if (version == 0)
                            version = allUsersStatisticResponse.getVersion();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // A failure from before a refresh must not change the loading state of the
                    // current request.
                    if (request != requestId)
                        return;
                    isLoading = false;
                    listener.loading = false;
                    // As for all time, a 404 restarts this week from page 0; any other error only
                    // stops the refresh spinner.
                    if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
                        version = 0;
                        page = 0;
                        getUsersStatisticForWeek();
                    } else if (isAdded()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Rows bind straight to the fragment's userStatistics list, and row views are recycled through
     * ViewHolder tags.
     */
    private class ListViewAdapter extends ArrayAdapter<PedometerApi.UserStatistic> {
        private ArrayList<PedometerApi.UserStatistic> statistics;

        public ListViewAdapter(Context context, ArrayList<PedometerApi.UserStatistic> objects) {
            super(context, R.layout.rexona_rating_item, objects);
            this.statistics = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final PedometerApi.UserStatistic statistic = statistics.get(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.rexona_rating_item, parent, false);
                viewHolder.positionTextView = (TextView) convertView.findViewById(R.id.position_text_view);
                viewHolder.iconImageView = (ImageView) convertView.findViewById(R.id.icon_image_view);
                viewHolder.nameTextView = (TextView) convertView.findViewById(R.id.name_text_view);
                viewHolder.stepsCountTextView = (TextView) convertView.findViewById(R.id.step_count_text_view);
                viewHolder.positionTextView.setTypeface(PedometerApi.loadOpensSans(getContext()));
                viewHolder.nameTextView.setTypeface(PedometerApi.loadOpensSans(getContext()));
                viewHolder.stepsCountTextView.setTypeface(PedometerApi.loadOpensSans(getContext()));
                // The holder is stored on the row view, so a recycled convertView skips the
                // findViewById lookups and the typeface setup.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            float textSize;
            String num = String.valueOf(statistic.getNumber());
            if (num.length() < fontSizes.length)
                textSize = fontSizes[num.length()];
            else
                textSize = fontSizes[fontSizes.length - 1];
            viewHolder.positionTextView.setText(num);
            viewHolder.positionTextView.setTextSize(textSize);
            // A recycled row may still have an image load pending from the row it showed before;
            // cancelling it stops that image from landing on this row.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.iconImageView);
            if (statistic.getAvatarUrl() != null && !statistic.getAvatarUrl().isEmpty()) {
                Drawable drawable = null;
                if (statistic.getAvatarPreview() != null && !statistic.getAvatarPreview().isEmpty()) {
                    // getActivity and getString here belong to the enclosing fragment.
                    drawable = PedometerApi.decodeBase64ToDrawable(statistic.getAvatarPreview(), getActivity());
                }
                PedometerApi.bindImageView(statistic.getAvatarUrl(), viewHolder.iconImageView, drawable);
            } else {
                viewHolder.iconImageView.setImageResource(R.drawable.pic__empty);
            }
            viewHolder.nameTextView.setText(statistic.getUsername());
            viewHolder.stepsCountTextView.setText(statistic.getSteps() + " " + getString(PedometerApi.getStepName(statistic.getSteps())));

            return convertView;
        }

        private class ViewHolder {
            private TextView positionTextView;
            private ImageView iconImageView;
            private TextView nameTextView;
            private TextView stepsCountTextView;
        }
    }
}

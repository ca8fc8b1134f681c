/*
 * Shows the genre list in a Spinner that is itself the row view, and reports the user's choice
 * through the default EventBus. bind rebuilds the spinner's strings from the genre names and
 * selects the row whose id matches the given selected id, falling back to the first row. The
 * genres field is shared between bind and the selection listener, which maps a spinner position
 * back to a Genre.
 */
package com.renleria.tntclub.screens.games.all_games.adapter;

import android.content.Context;
import android.os.Handler;
import androidx.core.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.domain.games.models.Genre;
import com.renleria.tntclub.screens.games.GamesEvents;
import com.renleria.tntclub.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllGamesHeaderViewHolder extends BaseViewHolder<Pair<Long, List<Genre>>> {

    private Spinner spinner;
    private List<Genre> genres;

    private long selectedGenreId;

    private ArrayAdapter<String> adapter;
    /**
     * Backing list of the ArrayAdapter; bind changes it in place and then notifies, so the adapter
     * keeps the same list object.
     */
    private ArrayList<String> categories = new ArrayList<>();

    public AllGamesHeaderViewHolder(Context context) {
        super(new Spinner(context));
        spinner = (Spinner) this.itemView;

        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, categories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setDropDownVerticalOffset(ViewUtils.dpToPx(16));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The event is posted 200 ms later on a Handler bound to the constructing thread's
                // Looper. The position is captured now, but genres is read when the runnable runs,
                // so a bind within those 200 ms changes which list is indexed.
                new Handler().postDelayed(() -> EventBus.getDefault().post(new GamesEvents.OnGenreSelectEvent(genres.get(position))), 200);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void bind(Pair<Long, List<Genre>> data) {
        super.bind(data);

        genres = data.second;
        selectedGenreId = data.first;

        categories.clear();
        // Stays 0 when no id matches, and with duplicate ids the last match wins; for example, ids
        // [5, 7, 9] with selected id 7 give position 1.
        int selectedGenrePosition = 0;
        for (Genre genre : genres) {
            categories.add(genre.getName());
            if (genre.getId() == selectedGenreId) {
                selectedGenrePosition = categories.size() - 1;
            }
        }
        // The notify comes before setSelection so the spinner knows the new item count when the
        // position is set.
        adapter.notifyDataSetChanged();
        spinner.setSelection(selectedGenrePosition);
    }
}

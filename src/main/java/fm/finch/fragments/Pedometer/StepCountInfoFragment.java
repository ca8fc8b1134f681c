/*
 * Shows one step-count figure with a description beneath it, with the figure's text size chosen by
 * its length. getInstance packs the count, a description string resource and a position into the
 * arguments, and onViewCreated reads them back. Position 0 ignores the passed count and shows the
 * day's count stored in preferences, and position 3 swaps in an all-users description.
 */
package fm.finch.fragments.Pedometer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renleria.thtclub.R;

import fm.finch.utils.PrefUtils;

public class StepCountInfoFragment extends Fragment {

    private static final String STEP_COUNT = "stepCount";
    private static final String DESCRIPTION = "descriptionRes";
    private static final String POSITION = "position";

    /**
     * The view code reads these arguments without a null check, so the fragment must be created
     * through this factory.
     */
    public static StepCountInfoFragment getInstance(long stepCount, int descriptionRes, int position) {
        StepCountInfoFragment stepCountInfoFragment = new StepCountInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(STEP_COUNT, stepCount);
        arguments.putInt(DESCRIPTION, descriptionRes);
        arguments.putInt(POSITION, position);
        stepCountInfoFragment.setArguments(arguments);
        return stepCountInfoFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step_count_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView stepCountTextView = (TextView) view.findViewById(R.id.step_count_text_view);
        TextView stepCountDescriptionTextView = (TextView) view.findViewById(R.id.step_count_description_text_view);

        stepCountTextView.setSelected(true);
        stepCountTextView.setTypeface(PedometerApi.loadRusselSquare(getActivity()));
        stepCountDescriptionTextView.setTypeface(PedometerApi.loadOpensSans(getActivity()));

        Bundle arguments = getArguments();

        String stepCountText;

        // Both branches build the description the same way, as the step word matching the count
        // followed by the description resource string; only the source of the count differs.
        if (arguments.getInt(POSITION) == 0) {
            stepCountText = PedometerApi.numberToNamedString(PrefUtils.getDayStepCount(getActivity()), getActivity());
            stepCountDescriptionTextView.setText(getString(PedometerApi.getStepName(PrefUtils.getDayStepCount(getActivity()))) + " " + getString(arguments.getInt(DESCRIPTION)));
        } else {
            stepCountText = PedometerApi.numberToNamedString(arguments.getLong(STEP_COUNT), getActivity());
            stepCountDescriptionTextView.setText(getString(PedometerApi.getStepName(arguments.getLong(STEP_COUNT))) + " " + getString(arguments.getInt(DESCRIPTION)));
        }
        // The trailing space counts toward the length below: a five-character figure becomes six
        // and gets size 40, a seven-character one gets 32; sizes are in scaled pixels.
        stepCountText += " ";
        stepCountTextView.setText(stepCountText);
        int size;
        int stepCountTextLength = stepCountText.length();
        if (stepCountTextLength <= 6) {
            size = 40;
        } else if (stepCountTextLength <= 13) {
            size = 32;
        } else if (stepCountTextLength <= 16) {
            size = 25;
        } else {
            size = 18;
        }
        stepCountTextView.setTextSize(size);

        // This runs after the description set above, so for position 3 it overwrites it.
        if (arguments.getInt(POSITION) == 3) {
            stepCountDescriptionTextView.setText(getString(R.string.all_user_step_count) + " " + getString(PedometerApi.getStepName(arguments.getLong(STEP_COUNT))) + " " + getString(R.string.users));
        }
    }
}

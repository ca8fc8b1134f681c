/*
 * Shows the campaign terms and an agree button, reporting the screen view and clicks to the app's
 * analytics tracker when one exists. The terms come as HTML from the Screen singleton. The image,
 * the more-info text and the terms text all ask the parent to show the rules, which happens only
 * when the parent fragment is a PedometerFragment. Agreeing needs a non-empty registration value
 * in preferences: without it a dialog says registration is needed, with it the agreement flag is
 * saved and the parent is told the rules were accepted.
 */
package fm.finch.fragments.Pedometer.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import fm.finch.dialogs.CustomDialog;
import fm.finch.fragments.Pedometer.PedometerApi;
import fm.finch.fragments.Pedometer.PedometerFragment;
import fm.finch.model.Screen;
import fm.finch.thtclub.App;
import fm.finch.utils.PrefUtils;

public class AgreementFragment extends Fragment{

    /**
     * Taken from the App in onCreate and may be null; every send checks it, so the screen still
     * works without analytics.
     */
    private Tracker mTracker;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App application = (App) getActivity().getApplication();
        mTracker = application.getGATracker();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on each resume, so coming back to this screen reports another view.
        if(mTracker != null){
            mTracker.setScreenName("Rexona_Start_Screen");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.agreement_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Of the three elements that open the rules, only this one also sends a Terms_Click event.
        view.findViewById(R.id.agreement_image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParentFragment() instanceof PedometerFragment) {
                    ((PedometerFragment) getParentFragment()).showRules();
                }
                if(mTracker != null){
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Rexona")
                            .setAction("Terms_Click")
                            .build());
                }
            }
        });

        TextView tempTextView = (TextView) view.findViewById(R.id.more_info_text_view);
        tempTextView.setTypeface(PedometerApi.loadOpensSans(getActivity()));
        // The string resource is parsed as HTML, so its markup shows as styled text.
        tempTextView.setText(Html.fromHtml(getString(R.string.more_info)));
        tempTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParentFragment() instanceof PedometerFragment) {
                    ((PedometerFragment) getParentFragment()).showRules();
                }
            }
        });

        TextView rulesTextView = (TextView) view.findViewById(R.id.rules_text_view);
        rulesTextView.setTypeface(PedometerApi.loadOpensSans(getActivity()));
        rulesTextView.setText(Html.fromHtml(Screen.getInstance(getActivity()).rexona.getTerms()));
        rulesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParentFragment() instanceof PedometerFragment) {
                    ((PedometerFragment) getParentFragment()).showRules();
                }
            }
        });

        view.findViewById(R.id.agree_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty registration value counts as not registered: the user gets a dialog, a
                // NonAuthorized event is logged and no agreement is saved.
                if (PrefUtils.getRegestrtionDid(getActivity()).isEmpty()) {
                    final CustomDialog customDialog = new CustomDialog(getActivity(), false, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {

                        }
                    }, CustomDialog.ButtonLayoutType.Horizontal);
                    customDialog.setMessage(getString(R.string.need_registration));
                    // The OK button only closes the dialog; the user stays on this screen.
                    customDialog.setPositoveButton(getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    if(!customDialog.isShowing()){
                        customDialog.show();
                    }
                    if(mTracker != null){
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Rexona")
                                .setAction("NonAuthorized")
                                .build());
                    }
                } else {
                    if(mTracker != null){
                        mTracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Rexona")
                                .setAction("Participate")
                                .build());
                    }
                    // The flag is stored before the parent is notified, so it is already set when
                    // acceptRules runs, and it is stored even when the parent is not a
                    // PedometerFragment.
                    PrefUtils.setUserIsAgreeRexona(getActivity(), true);
                    if (getParentFragment() instanceof PedometerFragment) {
                        ((PedometerFragment) getParentFragment()).acceptRules();
                    }
                }
            }
        });
    }
}

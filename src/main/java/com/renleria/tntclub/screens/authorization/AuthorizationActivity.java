/*
 * Runs the phone sign-in flow as a series of fragments swapped into main_frame, driven by bus
 * events that the stage fragments post. The path runs from phone entry to method selection, then
 * to code entry, then to optional mail and name stages. After those, the presenter loads the
 * profile and finishAfterLoading returns RESULT_OK. The mail and name flags are persisted in
 * AuthorizationRepository, so a restarted flow resumes at those stages. When the config disables
 * phone auth, the flow is delegated to PassMediaAuthActivity and its OK result is passed on.
 */
package com.renleria.tntclub.screens.authorization;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.BaseActivity;
import com.renleria.tntclub.base.ui.BaseFragment;
import com.renleria.tntclub.domain.config.ConfigRepository;
import com.renleria.tntclub.screens.authorization.authorization_repository.AuthorizationRepository;
import com.renleria.tntclub.screens.authorization.enter_code_stage.EnterCodeStageFragmentBuilder;
import com.renleria.tntclub.screens.authorization.mail_stage.MailStageFragment;
import com.renleria.tntclub.screens.authorization.name_stage.NameStageFragment;
import com.renleria.tntclub.screens.authorization.phone_stage.PhoneStageFragment;
import com.renleria.tntclub.screens.authorization.select_method_stage.SelectAuthMethodFragmentBuilder;
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator;
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaAuthActivity;
import com.renleria.tntclub.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class AuthorizationActivity extends BaseActivity implements AuthorizationView {
    /**
     * Identifies the PassMediaAuthActivity result in onActivityResult.
     */
    private static final int CASCADE_AUTHORIZATION_REQUEST_CODE = 133;
    /**
     * These fields are filled by AuthorizationActivity__MemberInjector; onCreate reads
     * configRepository, so injection must happen before it runs.
     */
    AuthorizationPresenter presenter;
    AuthorizationRepository authorizationRepository;

    ConfigRepository configRepository;

    /**
     * These mirror the persisted flags; onMailStageDoneEvent reads showNameStage to decide whether
     * the name stage still follows.
     */
    private boolean showMailStage;
    private boolean showNameStage;

    /**
     * Kept from the phone stage event because the later code entry stage needs it.
     */
    private String phoneNumber;
    private String authMethod;
    private String[] logingOptions;

    /**
     * Set from the required intent extra; when true, finish() also opens the main screen.
     */
    boolean fromSplash;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorization;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());

        // The first stage is built only into an empty frame; after recreation the fragment manager
        // restores the current stage, and building again would replace it.
        if (getSupportFragmentManager().findFragmentById(R.id.main_frame) == null) {

            // A null config value counts as enabled, so a config without the field still gets the
            // phone flow.
            Boolean phoneAuthEnabled = configRepository.getConfig().getPhoneAuthAvailable() != null ? configRepository.getConfig().getPhoneAuthAvailable() : true;

            if (phoneAuthEnabled) {
                startPhoneAuthFragment();
            } else {
                Intent intent = new Intent(getContext(), PassMediaAuthActivity.class);
                startActivityForResult(intent, CASCADE_AUTHORIZATION_REQUEST_CODE);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from PassMediaAuthActivity ends this screen; any other result leaves
        // it running.
        if (requestCode == CASCADE_AUTHORIZATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops views still animating out from a replaced fragment, so they are not left drawn on
        // return.
        mainFrame.clearDisappearingChildren();
    }

    /**
     * Replaces the current stage with slide animations, using the second pair for back navigation.
     * Stages that are added to the back stack under their fragment tag can be popped back to.
     * commitAllowingStateLoss lets the bus handlers switch stages even after state is saved, at
     * the risk of the change being lost on restore.
     */
    private void setFragment(BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right);
        ft.replace(R.id.main_frame, fragment);

        if (addToBackStack) {
            ft.addToBackStack(fragment.getFragmentTag());
        }

        ft.commitAllowingStateLoss();
        TextUtils.hideKeyboard(AuthorizationActivity.this);
    }

    /**
     * Picks the opening stage from the persisted flags, with mail taking precedence over name.
     * Both of those stages remove the back arrow, and the phone stage is committed without
     * animation or back stack entry.
     */
    private void startPhoneAuthFragment() {
        showMailStage = authorizationRepository.isShowMailStage();
        showNameStage = authorizationRepository.isShowNameStage();
        if (showMailStage) {
            setFragment(new MailStageFragment(), false);
            toolbar.setNavigationIcon(null);
        } else if (showNameStage) {
            showNameStage();
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_frame, new PhoneStageFragment());
            ft.commitAllowingStateLoss();
        }
    }

    private void showNameStage() {
        setFragment(new NameStageFragment(), false);
        toolbar.setNavigationIcon(null);
    }

    /**
     * Back on the mail or name stage does not step back: those stages have no back stack entry, so
     * the whole affinity is closed with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_frame);
        if (currentFragment instanceof MailStageFragment || currentFragment instanceof NameStageFragment) {
            setResult(Activity.RESULT_CANCELED);
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every exit path goes through here, including the toolbar arrow, the PassMedia result and
     * finishAfterLoading. When launched from splash, the main screen is opened in a new task
     * first.
     */
    @Override
    public void finish() {
        if (fromSplash) {
            MainScreenNavigator.openMainActivityNewTask(this);
        }
        super.finish();
    }

    @Override
    public AuthorizationPresenter getPresenter() {
        return presenter;
    }

    /**
     * Saves the phone number for the code stage and pushes method selection onto the back stack.
     */
    @Subscribe
    public void onPhoneStageDoneEvent(AuthorizationEvents$OnPhoneStageDoneEvent e) {
        phoneNumber = e.getPhoneNumber();
        logingOptions = e.getLoginOptions();
        setFragment(new SelectAuthMethodFragmentBuilder(logingOptions, phoneNumber).build(), true);
    }

    @Subscribe
    public void onAuthMethodSelectedEvent(AuthorizationEvents$OnAuthMethodSelectedEvent e) {
        authMethod = e.getMethod();
        // Combines the chosen method with the phone number saved from the earlier event.
        setFragment(new EnterCodeStageFragmentBuilder(e.getMethod(), phoneNumber).build(), true);
    }

    /**
     * The validation response decides the remaining stages. Both flags are saved before
     * navigating, so a restart lands on the same stage through startPhoneAuthFragment; if neither
     * flag is set, profile loading starts.
     */
    @Subscribe
    public void onCodeValidateEvent(AuthorizationEvents$OnCodeValidateEvent e) {
        showMailStage = e.getValidationResponse().getMailScreen();
        showNameStage = e.getValidationResponse().getNameScreen();
        authorizationRepository.saveShowMailStage(showMailStage);
        authorizationRepository.saveShowNameStage(showNameStage);
        if (showMailStage) {
            setFragment(new MailStageFragment(), false);
            toolbar.setNavigationIcon(null);
        } else if (showNameStage) {
            showNameStage();
        } else {
            finishWithProfileLoading();
        }
    }

    @Subscribe
    public void onShowPhoneStageEvent(AuthorizationEvents$OnShowPhoneStageEvent e) {
        // Popping everything with a null name returns to the phone stage, which stays because it
        // was never on the back stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Subscribe
    public void onMailStageDoneEvent(AuthorizationEvents$OnMailStageDoneEvent e) {
        // The mail flag is cleared in memory and in storage so that startPhoneAuthFragment will
        // not reopen this stage.
        showMailStage = false;
        authorizationRepository.saveShowMailStage(false);
        if (showNameStage) {
            showNameStage();
        } else {
            finishWithProfileLoading();
        }
    }

    @Subscribe
    public void onNameStageDoneEvent(AuthorizationEvents$OnNameStageDoneEvent e) {
        showNameStage = false;
        authorizationRepository.saveShowNameStage(false);
        finishWithProfileLoading();
    }

    /**
     * This step does not finish the activity; finishAfterLoading is the view callback for that.
     */
    private void finishWithProfileLoading() {
        getPresenter().loadProfile();
    }

    @Override
    public void finishAfterLoading() {
        if (getIntent() != null) {
            setResult(Activity.RESULT_OK, getIntent());
        } else {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

}

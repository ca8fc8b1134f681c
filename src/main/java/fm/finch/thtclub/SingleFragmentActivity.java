/*
 * Base activity that shows one fragment in the container of the activity_fragment layout, with
 * subclasses supplying it through createFragment.
 */
package fm.finch.thtclub;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.renleria.thtclub.R;

public abstract class SingleFragmentActivity extends FragmentActivity{

    protected Bundle extrasBundle;
    protected Fragment fragment;

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        FragmentManager fm = getSupportFragmentManager();
        fragment = fm.findFragmentById(R.id.fragmentContainer);
        // After a configuration change the fragment manager restores the earlier fragment, so a
        // new one is created only when the container is empty.
        if (fragment == null) {
            fragment = createFragment();
            fm.beginTransaction()
                    .add(R.id.fragmentContainer, fragment)
                    .commit();
        }
    }

}

// Stand-in for the RxPermissions 2 library (not the library), written from the app's calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

/** Headless fragment that requests permissions and hands each answer to its waiting subject. */
public class RxPermissionsFragment extends Fragment {

    static final int REQUEST_CODE = 42;

    final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (permissions.length == 0) {
            // The request was cancelled: every permission still waiting counts as denied.
            permissions = pending.keySet().toArray(new String[0]);
        }
        for (int i = 0; i < permissions.length; i++) {
            AsyncSubject<Permission> answer = pending.remove(permissions[i]);
            if (answer != null) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answer.onNext(new Permission(permissions[i], granted));
                answer.onComplete();
            }
        }
    }
}

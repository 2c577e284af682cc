// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2.RxPermissions): called members only, over Android's own permission check.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Permissions already granted answer at once; the others are asked for with the system dialog
 * (through a headless fragment) and answer when the user has decided.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;
    private final FragmentManager mFragmentManager;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    /** One Permission for all of them: granted when all are, rationale when any asks for one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Single.defer(() -> request(permissions)).map(Permission::new).toObservable();
    }

    private Single<List<Permission>> request(String[] permissions) {
        List<Permission> granted = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new Permission(permission, true, false));
            } else {
                asked.add(permission);
            }
        }
        if (asked.isEmpty()) {
            return Single.just(granted);
        }
        return fragment().request(asked.toArray(new String[0])).map(answers -> {
            List<Permission> all = new ArrayList<>(granted);
            all.addAll(answers);
            return all;
        });
    }

    private RxPermissionsFragment fragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}

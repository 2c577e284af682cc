// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2): the headless fragment that asks Android.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.SingleSubject;

/** Asks for permissions through ActivityCompat's fragment route and hands back each answer. */
public class RxPermissionsFragment extends Fragment {
    private final SparseArray<SingleSubject<List<Permission>>> mPending = new SparseArray<>();
    private final SparseArray<String[]> mAsked = new SparseArray<>();
    private int mNextRequestCode = 42;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    SingleSubject<List<Permission>> request(String[] permissions) {
        SingleSubject<List<Permission>> subject = SingleSubject.create();
        // Each request gets its own code, counting up from 42 and kept to 0–255 by the mask (255
        // is followed by 0), unlike the library's fragment, which always asks with the one fixed
        // code 42.
        int requestCode = mNextRequestCode++ & 0xff;
        mPending.put(requestCode, subject);
        mAsked.put(requestCode, permissions);
        requestPermissions(permissions, requestCode);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SingleSubject<List<Permission>> subject = mPending.get(requestCode);
        if (subject == null) {
            return;
        }
        mPending.remove(requestCode);
        String[] asked = mAsked.get(requestCode);
        mAsked.remove(requestCode);
        List<Permission> result = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            // An interrupted request comes back with no results: treat it as denied.
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            result.add(new Permission(asked[i], granted, shouldShowRequestPermissionRationale(asked[i])));
        }
        subject.onSuccess(result);
    }
}

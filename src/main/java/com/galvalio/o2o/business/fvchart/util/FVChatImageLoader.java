package com.galvalio.o2o.business.fvchart.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Image and capture helpers of the live chat pages.
 */
public class FVChatImageLoader {

    /** Request code of the capture permission request; the activity's result handler expects it. */
    public static final int REQUEST_CODE_PERMISSIONS = 3;

    private static final String[] CAPTURE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * True when the camera and the microphone may be used. Otherwise the missing permissions are
     * requested (code REQUEST_CODE_PERMISSIONS) and false is returned; the answer arrives in the
     * activity's onRequestPermissionsResult.
     */
    public static boolean checkPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        List<String> missing = new ArrayList<String>();
        for (String permission : CAPTURE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]),
                REQUEST_CODE_PERMISSIONS);
        return false;
    }

    /** Loads an avatar; a null or empty url shows the default head. */
    public static void loadAvatar(CircleAsyncImageView view, String url) {
        if (view == null) {
            return;
        }
        view.loadImage(url, R.drawable.default_userhead);
    }
}

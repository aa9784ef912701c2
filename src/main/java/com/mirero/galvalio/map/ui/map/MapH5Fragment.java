/*
 * Runs the indoor map web page in a bridge WebView and feeds it live indoor positions together
 * with the phone's compass heading. On inflation it reads the plaza id, binds a MapWebActivity
 * host, asks for manifest permissions not yet granted, initializes the locate manager and hooks up
 * the compass. Location updates begin only when the page listener reports the Huipin page, which
 * registers locationListener for the plaza. Each fix is converted to a bridge Location and pushed
 * to the page, while errors go to dialogs or to toasts throttled by two shared counters. The
 * sensor runs between onResume and onPause.
 */
package com.mirero.galvalio.map.ui.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.galvalio.indoorlocation.IndoorLocationError;
import com.galvalio.indoorlocation.IndoorLocationListener;
import com.galvalio.indoorlocation.IndoorLocationManager;
import com.galvalio.indoorlocation.model.Beacon;
import com.galvalio.indoorlocation.model.IndoorLocationModel;
import com.galvalio.locatesdk.IndoorLocateManager;
import com.galvalio.o2o.h5.H5Fragment;
import com.mirero.galvalio.map.jsbridge.FBridgeHandlerManager;
import com.mirero.galvalio.map.ui.R;
import com.mirero.galvalio.map.ui.compass.GlobalConfig;
import com.mirero.galvalio.map.ui.compass.LocationController;
import com.mirero.galvalio.map.ui.compass.ToastUtil;
import com.mirero.jsbridge.api.StringCallback;
import com.mirero.jsbridge.view.BridgeWebView;

import java.util.ArrayList;
import java.util.List;

public class MapH5Fragment extends H5Fragment {

    /**
     * Bundle key under which callers supply the plaza id that readPlazaIdArgument reads.
     */
    public static String plazaIdArgKey = "plazaId";

    /**
     * Stays null when the host is not a MapWebActivity; toasts, dialogs, settings launches and
     * permission checks all use it as their context.
     */
    protected MapWebActivity activity;

    private String plazaId;

    /**
     * Last compass heading, written by orientationListener and read by updateLocation; it keeps
     * its last value while the sensor is paused.
     */
    private float direction;//方向

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        readPlazaIdArgument();
        super.onInflated(rootView, savedInstanceState);

        bindHostActivity();
        GlobalConfig.init(activity);

        // Runs after bindHostActivity because both the permission lookup and the request go
        // through the bound activity.
        requestMissingPermissions();
        IndoorLocateManager.getInstance().init(activity);
        // Location tracking is not started here; it starts only when this listener fires and calls
        // showApplySuccessDialog.
        addPageListener(new HuipinPageListener() {
            @Override
            public void onHuipinPage() {
                showApplySuccessDialog();

            }
        });
        registerOrientationListener();
    }

    private void readPlazaIdArgument() {
        Bundle args = getArguments();
        if (args != null) {
            plazaId = args.getString(plazaIdArgKey);
        }
    }

    private void bindHostActivity() {
        if (getActivity() != null && getActivity() instanceof MapWebActivity) {
            activity = (MapWebActivity) getActivity();
        }
    }


    @Override
    public BridgeWebView getBridgeWebView() {
        return webView;
    }

    /**
     * Shows no dialog. It removes locationListener, sets the current plazaId on the locate
     * manager, adds the listener back and shows a toast saying the locator is working.
     */
    public void showApplySuccessDialog() {
        IndoorLocateManager.getInstance().removeListener(locationListener);
        IndoorLocateManager.getInstance().setPlazaId(plazaId);
        IndoorLocateManager.getInstance()
                .addListener(locationListener);
        ToastUtil.show(activity, R.string.locator_isworking);
    }

    /**
     * A successful fix clears both error counters, so a later run of 400001 or 900101-900104
     * errors is counted from zero again.
     */
    private final IndoorLocationListener locationListener = new IndoorLocationListener() {
        @Override
        public void onLocationSuccess(IndoorLocationManager indoorLocationManager,
                                      IndoorLocationModel indoorLocationModel, List<Beacon> mCacheList, String s) {
            consecutiveLocateErrors = 0;
            consecutiveTimeouts = 0;
            updateLocation(indoorLocationModel);
        }

        @Override
        public void onLocationError(IndoorLocationManager indoorLocationManager,
                                    IndoorLocationError indoorLocationError, List<Beacon> mCacheList, String s) {
            int errorCode = indoorLocationError.errorCode;
            dispatchLocatorError(errorCode);
        }

        @Override
        public String getTag() {
            return "ffmap";
        }
    };

    /**
     * Builds the bridge Location from the fix, turning numbers into strings by concatenation; for
     * example, floor -1 gives "-1". The page's reply to sendLocationChange is ignored.
     */
    private void updateLocation(IndoorLocationModel location) {
        double la = location.getLocX();
        double lo = location.getLocY();

        FBridgeHandlerManager.Location fLocation = new FBridgeHandlerManager.Location();
        fLocation.setFloorNum(location.getFloorInt() + "");

        fLocation.setPlazaId(location.locationInfo.plazaId);

        // A heading of 87.5f is sent as "87.5"; zero, including negative zero, is sent as "0".
        if (direction != 0f && direction != 0) {

            fLocation.setDirection(direction + "");
        } else {
            fLocation.setDirection("0");
        }
        fLocation.setLongLatitude(la + "", lo + "", location.getMercatorX() + "", location.getMercatorY() + "");

        FBridgeHandlerManager.getInstance().sendLocationChange(getBridgeWebView(), fLocation, new StringCallback() {
            @Override
            public void onResult(String s) {

            }
        });
    }

    /**
     * consecutiveLocateErrors counts back-to-back 900101-900104 errors and consecutiveTimeouts
     * counts back-to-back 400001 errors. A success, and every other code that shows a message or
     * dialog, resets both.
     */
    int consecutiveLocateErrors = 0;
    int consecutiveTimeouts = 0;

    // 500001/500002 弹出带“去开启”按钮的对话框，500003/500005 只带“知道了”
    private void dispatchLocatorError(int error) {
        // Both dialog groups clear the counters before the dialog appears; every other code goes
        // to the toast logic.
        if (error == 500001
                || error == 500002) {
            consecutiveLocateErrors = 0;
            consecutiveTimeouts = 0;
            showPermissionDialog(error, 2);
        } else if (error == 500003
                || error == 500005) {
            consecutiveLocateErrors = 0;
            consecutiveTimeouts = 0;
            showPermissionDialog(error, 1);
        } else {
            showLocatorErrorMessage(error);
        }
    }

    private void showLocatorErrorMessage(int error) {
        // The listed 600001-600008 codes and the open range 800002-899999 give the generic failure
        // toast; 800001 falls outside that range and gets its own message below. A code that
        // matches no branch, such as 500004, shows nothing and leaves both counters unchanged.
        if (error == 600001 ||
                error == 600002 ||
                error == 600003 ||
                error == 600004 ||
                error == 600005 ||
                error == 600006 ||
                error == 600007 ||
                error == 600008 ||
                (error > 800001 && error < 900000)) {
            consecutiveLocateErrors = 0;
            consecutiveTimeouts = 0;
            ToastUtil.show(activity, getResources().getString(R.string.locator_failed));
        } else if (error == 400001) {
            // 连续出现时只提示一次
            if (consecutiveTimeouts == 0) {
                ToastUtil.show(activity, getResources().getString(R.string.locator_failed));
            }
            consecutiveTimeouts++;
        } else if (error == 900101
                || error == 900102
                || error == 900103
                || error == 900104) {
            // 连续第二次出现时才提示
            consecutiveLocateErrors++;
            consecutiveTimeouts = 0;
            // Example: 900101, 900104, 900102 in a row move the counter to 1, 2 and 3, and only
            // the second shows a toast. Further repeats stay silent until a reset, and an
            // intervening 400001 does not reset it.
            if (consecutiveLocateErrors == 2) {
                ToastUtil.show(activity, getResources().getString(R.string.locator_failed));
            }
        } else if (error == 800001) {
            consecutiveLocateErrors = 0;
            consecutiveTimeouts = 0;
            ToastUtil.show(activity, getResources().getString(R.string.locator_failed_800001));
        } else if (error == 900100) {
            consecutiveLocateErrors = 0;
            consecutiveTimeouts = 0;
            ToastUtil.show(activity, getResources().getString(R.string.locator_failed_900100));
        } else if (error == 4006) {
            consecutiveLocateErrors = 0;
            consecutiveTimeouts = 0;
            ToastUtil.show(activity, getResources().getString(R.string.locator_failed_4006));
        }
    }

    /**
     * Type 2 labels the positive button "去开启" and adds a "取消" button; type 1 has only the positive
     * button, labelled "知道了". Back presses and outside touches cannot dismiss the dialog, so the
     * user must press a button.
     */
    private void showPermissionDialog(final int error, int type) {
        Resources resources = getResources();
        String btnText = type == 2 ? "去开启" : "知道了";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 500002 opens Bluetooth settings and 500001 opens this app's details page. Both
                // use request code 20001, so onActivityResult re-registers the location listener
                // on return. 500003 and 500005 only close the dialog.
                if (error == 500002) {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    /***
                     * startActivityForResult 很重要
                     */
                    startActivityForResult(intent, 20001);
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } else if (error == 500001) {
                    ToastUtil.show(activity, "获取定位权限返回500001");
                    openAppSettings(activity);
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } else if (error == 500003) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } else if (error == 500005) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }
            }
        });
        if (type == 2) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }
            });
        }

        // dispatchLocatorError, the only caller, passes just these four codes, so msg is always
        // set before setMessage.
        String msg = null;
        if (error == 500001) {
            msg = resources.getString(R.string.locator_failed_500001);
        } else if (error == 500002) {
            msg = resources.getString(R.string.locator_failed_500002);
        } else if (error == 500003) {
            msg = resources.getString(R.string.locator_failed_500003);
        } else if (error == 500005) {
            msg = resources.getString(R.string.locator_failed_500005);
        }
        builder.setMessage(msg);
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    /***
     * 申请必需的权限
     */
    private void requestMissingPermissions() {
        // Reads the permissions the manifest requests through GET_PERMISSIONS and asks, under
        // request code 1024, only for those not yet granted. When every one is already granted,
        // the zero-length array means no request is made.
        PackageManager manager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = manager.getPackageInfo(packageName
                    , PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String[] permissions = packageInfo.requestedPermissions;
        List<String> permissionList = new ArrayList<>();
        for (String premission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, premission)
                    == PackageManager.PERMISSION_GRANTED) {
            } else {
                permissionList.add(premission);
            }
        }
        String[] permissionNeeded = permissionList.toArray(new String[0]);
        if (permissionNeeded.length > 0) {
            ActivityCompat.requestPermissions(activity, permissionNeeded, 1024);
        }
    }


    /**
     * Removing the listener stops the locate manager from calling into a destroyed fragment, and
     * the bound host activity is finished along with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IndoorLocateManager.getInstance().removeListener(locationListener);
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20001 is the request code for both the Bluetooth settings and the app settings launches,
        // so returning from either re-registers the location listener by removing it and adding it
        // again.
        if (requestCode == 20001) {
            IndoorLocateManager.getInstance().removeListener(locationListener);
            IndoorLocateManager.getInstance().addListener(locationListener);
        }
    }

    /**
     * 启动到app详情界面
     *
     * @param context
     */
    private void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // GINGERBREAD and later use the app details settings action with a package URI; FROYO and
        // earlier use the old settings component with the package name as an extra. Together the
        // two tests cover every SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivityForResult(intent, 20001);
    }

    /**
     * Only stores the latest angle, which reaches the page with the next location fix rather than
     * on its own.
     */
    private LocationController.OrientationListener orientationListener = new LocationController.OrientationListener() {
        @Override
        public void onOrientationChanged(float lastAngle) {
            direction = lastAngle;
        }
    };

    /**
     * Called from onInflated; the sensor is started and stopped separately by onResume and
     * onPause.
     */
    public void registerOrientationListener() {
        LocationController.getInstance().init();
        LocationController.getInstance().setOrientationListener(orientationListener);
    }

    public void startOrientationSensor() {
        LocationController.getInstance().resume();
    }

    public void stopOrientationSensor() {
        LocationController.getInstance().pause();
    }


    @Override
    public void onResume() {
        super.onResume();
        startOrientationSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopOrientationSensor();
    }
}

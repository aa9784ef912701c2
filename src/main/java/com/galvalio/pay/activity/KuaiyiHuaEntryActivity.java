/*
 * Hosts a KuaiyiHua page chosen by class name from the intent, with an optional title and a bundle
 * of fragment arguments; the default page is KuaiyiHuaEntryFragment. onCreate and onNewIntent both
 * run the same selection, and a page is rebuilt only when the requested class differs from the
 * current one. The static start overloads all lead to one that fills the intent and launches it
 * through ActivityLauncher. It also handles the result of request 1010.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.manager.ActivityLauncher;
import com.galvalio.pay.fragment.KuaiyiHuaApplyWaitFragment;
import com.galvalio.pay.fragment.KuaiyiHuaEntryFragment;
import com.mirero.base.utils.ToastUtils2;

public class KuaiyiHuaEntryActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getActivityTitle() {
        return getString(R.string.my_kyh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so createFragmentIfNeeded reads the new intent's extras instead of
        // the first intent's.
        setIntent(intent);
        showFragment();
    }

    private boolean createFragmentIfNeeded() {
        Intent intent = getIntent();
        String fragmentName = intent.getStringExtra("fragment_name");
        if (TextUtils.isEmpty(fragmentName)) {
            fragmentName = KuaiyiHuaEntryFragment.class.getName();
        }
        boolean needShow = false;
        // Matching is by class name only, so an intent asking for the page already shown keeps the
        // existing fragment, even if its arguments or title differ. Example: with the entry page
        // on screen, a new intent without fragment_name changes nothing.
        if (currentFragment == null || !currentFragment.getClass().getName().equals(fragmentName)) {
            needShow = true;
            String title = getIntent().getStringExtra("fragment_title");
            // An empty title keeps the current title.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            // fragment_args may be absent, in which case the fragment gets null arguments.
            currentFragment = (BaseFragment) Fragment.instantiate(this, fragmentName, getIntent().getBundleExtra("fragment_args"));
        }
        return needShow;
    }

    private void showFragment() {
        if (createFragmentIfNeeded()) {
            replaceFragment(currentFragment);
        }
    }

    /**
     * Replaces the current page with the H5 page built from the given arguments.
     */
    public void showH5(Bundle args) {
        // currentFragment is not updated here, so the class-name check in createFragmentIfNeeded
        // still compares against the page shown before the H5 page.
        replaceFragment(Fragment.instantiate(this, com.galvalio.pay.sub.kuaiyihua.fragment.KuaiyiHuaH5Fragment.class.getName(), args));
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        start(context, KuaiyiHuaEntryFragment.class.getName(), null, null);
    }

    public static void launch(Context context, String fragmentName, String fragmentTitle, Bundle fragmentArgs) {
        start(context, fragmentName, fragmentTitle, fragmentArgs);
    }

    public static void start(Context context, String fragmentName, String fragmentTitle, Bundle fragmentArgs) {
        Intent intent = new Intent(context, KuaiyiHuaEntryActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("fragment_name", fragmentName);
        intent.putExtra("fragment_title", fragmentTitle);
        // A null name is stored as is; the activity then falls back to the entry page, just as it
        // does for an empty name.
        intent.putExtra("fragment_args", fragmentArgs);
        ActivityLauncher.getInstance().launch(context, intent);
    }

    /**
     * 打开申请等待页
     *
     * @param applyTime 申请时间
     */
    public static void start(Context context, String applyTime) {
        Bundle fragmentArgs = null;
        // apply_time is added only when non-empty; otherwise the wait page gets null arguments.
        if (!TextUtils.isEmpty(applyTime)) {
            fragmentArgs = new Bundle();
            fragmentArgs.putString("apply_time", applyTime);
        }
        start(context, KuaiyiHuaApplyWaitFragment.class.getName(), null, fragmentArgs);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1010 is handled. On RESULT_OK, data must be non-null because its extra is
        // read. Code 100 opens the apply-info page and closes this one, while other codes keep the
        // page open with a toast. RESULT_CANCELED closes the page, and any other result code does
        // nothing.
        if (1010 == requestCode) {
            if (RESULT_OK == resultCode) {
                String sdkResponseCode = data.getStringExtra("sdkResponseCode");
                if ("100".equals(sdkResponseCode)) {//100人脸识别成功
                    KuaiyihuaApplyInfoActivity.start(KuaiyiHuaEntryActivity.this);
                    finish();
                }else if ("101".equals(sdkResponseCode)) {//101参数错误
                    ToastUtils2.show(R.string.face_detect_wrong_params);
                } else if ("102".equals(sdkResponseCode)) {//102 鉴权失败
                    ToastUtils2.show(R.string.face_detect_auth_fail);
                } else if ("103".equals(sdkResponseCode)) {//103人脸识别失败
                    ToastUtils2.show(R.string.face_detect_fail);
                } else{//未知错误
                    ToastUtils2.show(R.string.face_detect_unknown_error);
                }
            } else if (RESULT_CANCELED == resultCode) {
                finish();
            }
        }
    }

    @Override
    public boolean isDefaultBehaviorEnabled() {
        return false;
    }
}

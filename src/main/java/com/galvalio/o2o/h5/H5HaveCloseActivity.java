/*
 * Opens a web page whose fragment is H5HaveCloseFragment, which can put a close control in the
 * title bar. Its launchers set flags and extras the same way as H5Activity.launch. However, when
 * needLogin is false the intent is started directly, with no check on the URL. Static start
 * methods inherited from H5Activity still open H5Activity itself, so callers reach this page only
 * through the startHaveClose forms.
 */
package com.galvalio.o2o.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.mirero.base.utils.FlagUtils;

/**
 * H5加载返回按钮及关闭按钮，断网不显示关闭按钮
 *
 */

public class H5HaveCloseActivity extends H5Activity {

    public static void startHaveClose(Context context, String url) {
        startHaveClose(context, url, false);
    }

    public static void startHaveClose(Context context, String url, boolean needLogin){
        startHaveClose(context, 0, url, needLogin,"", null);
    }

    public static void startHaveClose(Context context, String url, boolean needLogin, String title){
        startHaveClose(context, 0, url, needLogin, title, null);
    }

    /**
     * Every startHaveClose overload ends here with this class; the shorter forms pass flag 0, an
     * empty title and a null creator.
     */
    public static void startHaveClose(Context context, int flag, String url, boolean needLogin, String title, RightViewCreator creator) {
        launchHaveClose(context, H5HaveCloseActivity.class, flag, url, needLogin, title, creator);
    }

    public static void launchHaveClose(Context context, Class clazz, int flag, String url, boolean needLogin, String title,
                              RightViewCreator creator) {
        Intent intent = new Intent(context, clazz);
        // starting from a non-Activity context requires a new task
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (FlagUtils.isValidFlag(flag)) {
            intent.setFlags(flag);
        }
        if (creator != null) {
            intent.putExtra("right_view_creator", creator);
        }
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (needLogin){
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public BaseFragment createFragment() {
        return (H5HaveCloseFragment) Fragment.instantiate(this, H5HaveCloseFragment.class.getName(),
                getIntent().getExtras());
    }
}

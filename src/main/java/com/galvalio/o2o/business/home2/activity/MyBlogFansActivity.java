package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.MyBlogFansFragment;

/**
 * 粉丝列表。extras "isMine"、"hostPuid" 交给 MyBlogFansFragment
 */
public class MyBlogFansActivity extends BaseActivity {

    /**
     * @param isMine    是否为当前用户自己的粉丝
     * @param needLogin true 时未登录用户先登录再打开
     * @param hostPuid  列表所属用户
     */
    public static void start(Context context, boolean isMine, boolean needLogin, String hostPuid) {
        Intent intent = new Intent(context, MyBlogFansActivity.class);
        intent.putExtra("isMine", isMine);
        intent.putExtra("hostPuid", hostPuid);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (needLogin) {
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void launch(Context context, boolean isMine, boolean needLogin, String hostPuid) {
        start(context, isMine, needLogin, hostPuid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, MyBlogFansFragment.class.getName(), getIntent().getExtras()));
    }
}

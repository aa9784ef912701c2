package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.MyBlogFollowFragment;

/**
 * 关注列表（用户/话题）。extras "isMine"、"hostPuid"、"shownIndex" 交给 MyBlogFollowFragment
 */
public class MyBlogFollowActivity extends BaseActivity {

    /**
     * @param isMine    是否为当前用户自己的关注
     * @param needLogin true 时未登录用户先登录再打开
     * @param hostPuid  列表所属用户
     */
    public static void start(Context context, boolean isMine, boolean needLogin, String hostPuid) {
        start(context, isMine, needLogin, 0, hostPuid);
    }

    /**
     * @param shownIndex 首先显示的页：0 用户，1 话题
     */
    public static void start(Context context, boolean isMine, boolean needLogin, int shownIndex, String hostPuid) {
        Intent intent = new Intent(context, MyBlogFollowActivity.class);
        intent.putExtra("isMine", isMine);
        intent.putExtra("hostPuid", hostPuid);
        intent.putExtra("shownIndex", shownIndex);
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
        showFragment(Fragment.instantiate(this, MyBlogFollowFragment.class.getName(), getIntent().getExtras()));
    }
}

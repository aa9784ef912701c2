/*
 * Opens the comment list screen, either by launching it directly with start or by returning an
 * intent from createIntent for the caller to launch. Both add FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity. Once created, the screen shows a CommentHomeFragment with no
 * arguments and takes its title from the comment_title string.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.mycomment.fragment.CommentHomeFragment;

public class CommentListActivity extends GalvalioBaseAsyncActivity{

    /**
     * 启动评论列表Activity
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommentListActivity.class);
        //如果不是Activity的跳转，强制加flag
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as an Application or Service,
            // needs a new task, or Android throws an exception.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Builds the same intent that start builds, but returns it without launching it.
     */
    public static final Intent createIntent(Context context) {
        Intent intent = new Intent(context, CommentListActivity.class);
        //如果不是Activity的跳转，强制加flag
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        CommentHomeFragment fragment = (CommentHomeFragment) Fragment.instantiate(this, CommentHomeFragment.class.getName());
        showFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return this.getResources().getString(R.string.comment_title);
    }

}

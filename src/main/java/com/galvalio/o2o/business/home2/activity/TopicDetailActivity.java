package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.TopicDetailFragment;

/**
 * A topic's detail page. The topic id goes to TopicDetailFragment under "key_id".
 */
public class TopicDetailActivity extends BaseActivity {

    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("key_id", topicId);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startNew(Context context, String topicId) {
        start(context, topicId);
    }

    public static void launch(Context context, String topicId) {
        start(context, topicId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, TopicDetailFragment.class.getName(),
                getIntent().getExtras()));
    }
}

package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.SearchTopicFragment;

/**
 * Search for a topic, store, movie or other link to put into a note. The id of the asking
 * publish page goes to SearchTopicFragment under "type_source_type"; a picked result is posted on
 * "search_topic_link_tag" with that id and this page finishes.
 */
public class SearchTopicActivity extends BaseActivity {

    /**
     * Opened from a page that is not a publish page, so the result carries no source id.
     */
    public static void launch(Context context) {
        start(context, null);
    }

    public static void start(Context context, String sourceId) {
        Intent intent = new Intent(context, SearchTopicActivity.class);
        intent.putExtra("type_source_type", sourceId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, SearchTopicFragment.class.getName(),
                getIntent().getExtras()));
    }
}

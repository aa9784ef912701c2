package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.DetailTipOffFragment;

/**
 * Reports a note ("1"), a comment ("2") or a reply ("3"). The note id, the reported item's id and
 * the type go to DetailTipOffFragment under "blogId", "refId" and "type".
 */
public class DetailTipOffActivity extends BaseActivity {

    public static void start(Context context, String blogId, String refId, String type) {
        Intent intent = new Intent(context, DetailTipOffActivity.class);
        intent.putExtra("blogId", blogId);
        intent.putExtra("refId", refId);
        intent.putExtra("type", type);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String blogId, String refId, String type) {
        start(context, blogId, refId, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, DetailTipOffFragment.class.getName(),
                getIntent().getExtras()));
    }
}

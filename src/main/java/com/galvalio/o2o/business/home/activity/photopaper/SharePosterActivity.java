package com.galvalio.o2o.business.home.activity.photopaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.photopaper.ShareSegmentFragment;

/**
 * 分享海报: hosts ShareSegmentFragment, which loads the poster of a comment and shares it.
 */
public class SharePosterActivity extends BaseActivity {

    public static void launch(Context context, String commentId) {
        Intent intent = new Intent(context, SharePosterActivity.class);
        intent.putExtra("commentId", commentId);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, ShareSegmentFragment.class.getName(), getIntent().getExtras()));
    }
}

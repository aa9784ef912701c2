package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.FoodTubeDetailFragment;

/**
 * 美食视频详情: hosts FoodTubeDetailFragment with the video, its page and where to start playing.
 */
public class FoodTubeDetailActivity extends BaseActivity {

    /**
     * The extras are the keys FoodTubeDetailFragment reads; picName is the cover image md5 and
     * seekTime the position to resume at, 0 for the start.
     */
    public static void launch(Context context, String videoUrl, String pageUrl, String videoSize, String picName,
                              String id, String type, int seekTime) {
        Intent intent = new Intent(context, FoodTubeDetailActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("pageUrl", pageUrl);
        intent.putExtra("videoSize", videoSize);
        intent.putExtra("picName", picName);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("seekTime", seekTime);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, FoodTubeDetailFragment.class.getName(), getIntent().getExtras()));
    }
}

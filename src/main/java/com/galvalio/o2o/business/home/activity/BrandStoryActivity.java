package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.BrandStoryFragment;

/**
 * 品牌故事列表
 */
public class BrandStoryActivity extends BaseActivity {

    /** The argument key BrandStoryFragment reads the category id from. */
    private static final String KEY_CATEGORY_ID = "";

    public static void launch(Context context, String categoryId) {
        Intent intent = new Intent(context, BrandStoryActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, BrandStoryFragment.class.getName(), getIntent().getExtras()));
    }
}

package com.galvalio.o2o.business.laboratory.voiceaide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.business.laboratory.voiceaide.fragment.FoodAllFragment;

/**
 * All food stores of a category, opened from "more" on a food card of the voice aide.
 */
public class FoodAllActivity extends BaseTitleActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CATEGORY = "category";
    private static final String EXTRA_CATEGORY_ID = "categoryId";

    public static void start(Context context, String title, String category, String categoryId) {
        Intent intent = new Intent(context, FoodAllActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, FoodAllFragment.class.getName(), getIntent().getExtras()));
        }
    }
}

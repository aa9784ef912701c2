package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.fragment.FindFoodFragment;

/**
 * 发现美食: the food moments list (FindFoodFragment) under a bar with back on the left and the
 * collect list and the food map on the right. A tap on the bar takes the list back to the top.
 */
public class FindFoodActivity extends BaseActivity {

    private FindFoodFragment fragment;

    public static void launch(Context context) {
        Intent intent = new Intent(context, FindFoodActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (FindFoodFragment) Fragment.instantiate(this, FindFoodFragment.class.getName(),
                getIntent().getExtras());
        showFragment(fragment);
    }

    @Override
    protected void onCreateFrame(LinearLayout root) {
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundColor(Color.WHITE);
        bar.setOnClickListener(new FindFoodActivity$3(this));

        ImageView backButton = new ImageView(this);
        backButton.setId(R.id.find_food_title_bar_back);
        backButton.setImageResource(R.drawable.base_title_back);
        backButton.setOnClickListener(new FindFoodActivity$4(this));
        bar.addView(backButton);

        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));

        ImageView manifestButton = new ImageView(this);
        manifestButton.setId(R.id.find_food_title_bar_me);
        manifestButton.setImageResource(R.drawable.common_nav_icon_mine);
        manifestButton.setOnClickListener(new FindFoodActivity$5(this));
        bar.addView(manifestButton);

        ImageView mapButton = new ImageView(this);
        mapButton.setId(R.id.find_food_title_bar_map);
        mapButton.setImageResource(R.drawable.ar_switch_map_selector);
        mapButton.setPadding(padding, 0, 0, 0);
        mapButton.setOnClickListener(new FindFoodActivity$6(this));
        bar.addView(mapButton);

        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A tap on the title bar: the list goes back to the top.
     */
    void onActionClick() {
        if (fragment != null && fragment.isAdded()) {
            fragment.scrollToTop();
        }
    }
}

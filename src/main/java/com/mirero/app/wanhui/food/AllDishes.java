/*
 * Opens the all-dishes view of a store. buildIntent fixes the dish type to 2, so the shared
 * take-out panel stays hidden. The screen pairs AllDishesList as the primary fragment with
 * AllDishesCategoryList as the secondary one. It closes on the title-bar back button and reports
 * resume and pause to the analytics agent.
 */
package com.mirero.app.wanhui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.food.fragment.AllDishesCategoryList;
import com.mirero.app.wanhui.food.fragment.AllDishesList;

public class AllDishes extends AbstractDishes {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView)findViewById(R.id.title_bar_title)).setText(R.string.take_out_all_dishes_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(
            int fragmentId) {
        // Every fragment id maps to the same list, so the slot-0 switch in setupDishes always
        // yields this class.
        return AllDishesList.class;
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(
            int fragmentId) {
        return AllDishesCategoryList.class;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.title_bar_left_btn) {
            finish();
        }
    }
    
    
    public static Intent buildIntent(Context context, String storeId) {
        Intent intent = new Intent(context, AllDishes.class);
        intent.putExtra(AbstractDishes.INTENT_EXTRA_STORE_ID, storeId);
        // Type 2 is the value AbstractDishes.onCreate takes as all dishes and hides take_out_info
        // for; any value other than 1 or 2 makes it throw.
        intent.putExtra(AbstractDishes.INTENT_EXTRA_TYPE_DISHES, 2);
        return intent;
    }
    
}

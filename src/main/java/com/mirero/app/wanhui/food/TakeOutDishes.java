/*
 * Opens the take-out variant of the dish screen. buildIntent sets dish type 1 so the take-out info
 * panel shows. onCreate keeps the take-out phone string and wires the call button.
 * TakeOutDishesList is paired with TakeoutDishesCategoryList. A tap on the call button logs an
 * event and, when a phone string is set, dials its comma-separated numbers.
 */
package com.mirero.app.wanhui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.food.fragment.TakeOutDishesList;
import com.mirero.app.wanhui.food.fragment.TakeoutDishesCategoryList;
import com.mirero.app.wanhui.utils.TelephoneUtils;

import java.util.ArrayList;
import java.util.List;

public class TakeOutDishes extends AbstractDishes {

    private String mTakeOutTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.take_out_info).setVisibility(View.VISIBLE);
        // Null when the extra is missing; onClick then only logs the event and dials nothing.
        mTakeOutTel = getIntent().getStringExtra(INTENT_EXTRA_TAKE_OUT_TEL);

        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.take_out_dishes_title);
        findViewById(R.id.btn_call_take_out_telephone).setOnClickListener(this);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        return TakeOutDishesList.class;
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int fragmentId) {
        return TakeoutDishesCategoryList.class;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_bar_left_btn) {
            finish();
        } else if (id == R.id.btn_call_take_out_telephone) {
            // Logged on every tap, even when no number is set.
            MobclickAgent.onEvent(this, "FOOD_TAKEOUT_CALL_STORE");
            if (!TextUtils.isEmpty(mTakeOutTel)) {
                // 拨打号码
                List<String> tels = new ArrayList<String>();
                // Each comma starts a new entry, so "a,b" gives two numbers. Pieces are not
                // trimmed, and split drops trailing empty pieces.
                String[] ts = mTakeOutTel.split(",");
                for (String tel : ts) {
                    tels.add(tel);
                }
                TelephoneUtils.dialPhoneNumbers(this, tels,
                        "FOOD_RESTAURANT_CALL_FROM_TAKEOUT");
            }
        }

    }

    public static Intent buildIntent(Context context, String storeId, String takeOutTel) {
        Intent intent = new Intent(context, TakeOutDishes.class);
        intent.putExtra(AbstractDishes.INTENT_EXTRA_STORE_ID, storeId);
        intent.putExtra(AbstractDishes.INTENT_EXTRA_TAKE_OUT_TEL, takeOutTel);
        // Type 1 is the value AbstractDishes.onCreate takes as take-out and shows take_out_info
        // for.
        intent.putExtra(AbstractDishes.INTENT_EXTRA_TYPE_DISHES, 1);
        return intent;
    }

}

package com.galvalio.o2o.business.plaza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.plaza.fragment.PlazaGoodsListFragment;

/**
 * The plaza's goods list: hosts PlazaGoodsListFragment for the given city and plaza, under the
 * given title.
 */
public class PlazaGoodsListActivity extends BaseActivity {

    public static void launch(Context context, String cityId, String plazaId, String title) {
        Intent intent = new Intent(context, PlazaGoodsListActivity.class);
        // The fragment reads these extras as its arguments.
        intent.putExtra("city_id", cityId);
        intent.putExtra("plaza_id", plazaId);
        intent.putExtra("title", title);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        showFragment(Fragment.instantiate(this, PlazaGoodsListFragment.class.getName(), getIntent().getExtras()));
    }
}

package com.galvalio.o2o.business.plaza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.plaza.fragment.PlazaFindStoreFragment;

/**
 * 广场找店: the plaza's stores, optionally of one category; hosts PlazaFindStoreFragment with the
 * launch extras as its arguments.
 */
public class PlazaFindStoreActivity extends AbstractPlazaListActivity {

    public static void start(Context context, String plazaId, String plazaName, String preFragment) {
        launchPlazaList(context, plazaId, plazaName, preFragment, PlazaFindStoreActivity.class);
    }

    public static void launch(Context context, String plazaId, String plazaName, String preFragment) {
        start(context, plazaId, plazaName, preFragment);
    }

    /**
     * All stores of the plaza; categoryName names that choice (e.g. all stores) and, having no
     * category id, is not passed on.
     */
    public static void launch(Context context, String plazaId, String plazaName, String preFragment,
            String categoryName) {
        launchPlazaListWithCategory(context, plazaId, plazaName, null, categoryName, preFragment,
                PlazaFindStoreActivity.class);
    }

    public static void launch(Context context, String plazaId, String plazaName, String categoryId,
            String categoryName, String preFragment) {
        launchPlazaListWithCategory(context, plazaId, plazaName, categoryId, categoryName, preFragment,
                PlazaFindStoreActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent() == null ? null : getIntent().getExtras();
        contentFragment = (BaseFragment) Fragment.instantiate(this, PlazaFindStoreFragment.class.getName(), args);
        setContentFragment(contentFragment);
    }

    /**
     * The category's name when one was chosen, else the plaza's name.
     */
    @Override
    protected String getTitleText() {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        String categoryName = intent.getStringExtra("category_name");
        return TextUtils.isEmpty(categoryName) ? intent.getStringExtra("plaza_name") : categoryName;
    }
}

package com.galvalio.brand.food.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.brand.R;
import com.galvalio.brand.food.fragment.FoodSearchListFragment;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;

/**
 * 美食搜索结果页: the food store list of one category, with the search title bar on top.
 */
public class FoodSearchActivity extends BaseSearchTitleActivity {

    private static final String KEY_CATE_BIZ_ID = "search_cate_biz_id";

    /**
     * Only the category id of args is forwarded to the list.
     */
    public static void start(Context context, Bundle args) {
        Intent intent = new Intent(context, FoodSearchActivity.class);
        intent.putExtra(KEY_CATE_BIZ_ID, args == null ? null : args.getString(KEY_CATE_BIZ_ID));
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.food_home_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = new Bundle();
        if (getIntent() != null) {
            args.putString(KEY_CATE_BIZ_ID, getIntent().getStringExtra(KEY_CATE_BIZ_ID));
        }
        setContentFragment((BaseFragment) Fragment.instantiate(this, FoodSearchListFragment.class.getName(), args));
    }

    @Override
    protected void onSearchClick() {
        SearchService.getInstance().getSearchOperations().openSourceSearch(this, SearchArea.CITY, SourceType.CITY_FOOD);
    }
}

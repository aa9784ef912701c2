/*
 * Shows food search results in a FoodSearchListFragment and reopens the search screen with the
 * same scope when the search tab is clicked. onCreate reads the category id, search area and
 * source type from the intent, restoring the two enums from their ordinals. buildArguments then
 * packs them back into the fragment's argument bundle under the same keys. start copies only the
 * category id, so screens opened through it always use the CITY area and the CITY_FOOD source
 * type.
 */
package com.galvalio.o2o.business.food.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.food.fragment.FoodSearchListFragment;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;

/**
 * 美食搜索结果页
 */
public class FoodSearchActivity extends BaseSearchTitleActivity {

    private String categoryBizId;
    /**
     * Defaults used when the intent carries no ordinal; they also decide which search scope
     * onSearchTabClick reopens.
     */
    private SearchArea searchArea = SearchArea.CITY;
    private SourceType sourceType = SourceType.CITY_FOOD;

    @Override
    protected final String getTitleText() {
        return getResources().getString(R.string.food_home_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent is read before super.onCreate, so the fields already hold their values when
        // the base class runs.
        Intent intent = getIntent();
        if (intent != null) {
            categoryBizId = intent.getStringExtra("search_cate_biz_id");
            int searchAreaOrdinal = intent.getIntExtra("search_area", SearchArea.CITY.ordinal());
            // The enum is rebuilt from its ordinal, so the sender and this activity must agree on
            // the order of SearchArea's constants.
            searchArea = SearchArea.values()[searchAreaOrdinal];
            // When the extra is absent the source type falls back to the field default CITY_FOOD.
            int sourceTypeOrdinal = intent.getIntExtra("search_source_type", SourceType.CITY_FOOD.ordinal());
            sourceType = SourceType.values()[sourceTypeOrdinal];
        }
        super.onCreate(savedInstanceState);
        Bundle args = buildArguments(categoryBizId, searchArea, sourceType);

        contentFragment = (BaseFragment) Fragment.instantiate(this, FoodSearchListFragment.class.getName(), args);
        setContentFragment(contentFragment);
    }

    @Override
    protected void onSearchTabClick() {
        SearchLauncher.launch(this, searchArea, sourceType);
    }

    public static void start(Context context, Bundle args) {
        Intent intent = new Intent(context, FoodSearchActivity.class);
        intent.putExtra("search_cate_biz_id", args.getString("search_cate_biz_id"));
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    private Bundle buildArguments(String categoryBizId, SearchArea searchArea, SourceType sourceType) {
        Bundle args = new Bundle();
        args.putString("search_cate_biz_id", categoryBizId);
        args.putInt("search_area", searchArea.ordinal());
        args.putInt("search_source_type", sourceType.ordinal());
        return args;
    }
}

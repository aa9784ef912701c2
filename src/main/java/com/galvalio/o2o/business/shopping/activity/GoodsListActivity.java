/*
 * Shows a goods list for one ShoppingType, with an optional custom title and a search button.
 * start builds the extras through GoodsListFragment.buildArguments, adds the title, records a stat
 * with the current city and plaza, then starts the activity. onCreate reads the type into
 * shoppingType, applies the title and passes all extras to GoodsListFragment. openSearch later
 * reads shoppingType to choose the search area.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.fragment.GoodsListFragment;
import com.galvalio.o2o.business.shopping.stat.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.activity.ShoppingSearchBtnView;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ResourceUtils;

/**
 * 商品列表
 */
public class GoodsListActivity extends GalvalioBaseAsyncActivity {
    /**
     * Keeps this default when the intent carries no type; openSearch branches on this field.
     */
    private ShoppingType shoppingType = ShoppingType.TYPE_BRAND_GOODS;

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.goods_list_title);
    }

    public static void start(Context context, ShoppingType shoppingType, String title) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(GoodsListFragment.buildArguments(shoppingType));
        // A null title is still stored; onCreate skips it because it checks for empty.
        intent.putExtra("goods_title", title);
        // City and plaza come from PlazaManager's current state at launch, not from the caller.
        ShoppingStatHelper.trackGoodsList(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance()
                .getCurrentPlazaId());
        context.startActivity(intent);
    }

    public static void start(Context context, ShoppingType shoppingType) {
        // A null title means onCreate never calls setTitle, so the title from getPageTitle stays.
        start(context, shoppingType, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = null;
        Intent intent = getIntent();
        if (intent != null) {
            // ShoppingType.valueOf here takes an int, so it is this enum's own lookup and not
            // Enum.valueOf(String); a missing extra falls back to the ordinal of TYPE_BRAND_GOODS.
            shoppingType = ShoppingType.valueOf(intent.getIntExtra("shopping_type",
                    ShoppingType.TYPE_BRAND_GOODS.ordinal()));

            String title = intent.getStringExtra("goods_title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            // The whole extras bundle, type and title included, becomes the fragment's arguments;
            // it stays null when there is no intent.
            bundle = intent.getExtras();
        }

        GoodsListFragment fragment = (GoodsListFragment) Fragment.instantiate(this, GoodsListFragment.class.getName(),
                bundle);
        setContentFragment(fragment);
    }

    @Override
    protected void initRightTitle() {
        super.initRightTitle();

        // Unlike ChoiceGoodsListActivity, a new button view is inflated on each call.
        ShoppingSearchBtnView searchBtnView = ShoppingSearchBtnView.inflate(this);
        // Right padding equal to the default horizontal margin keeps the icon away from the screen
        // edge.
        searchBtnView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        searchBtnView.setSearchBtnImage(R.drawable.icon_search);
        searchBtnView.setOnClickListener(new GoodsListActivity$1(this));

        setRightTitleView(searchBtnView);
    }

    void openSearch() {
        // Brand goods search the whole city and every other type searches within the plaza; both
        // use the city-shopping source.
        if (shoppingType == ShoppingType.TYPE_BRAND_GOODS) {
            SearchLauncher.launch(AppConfig.getContext(), SearchArea.CITY, SourceType.CITY_SHOPPING);
        }else{
            SearchLauncher.launch(AppConfig.getContext(), SearchArea.PLAZA, SourceType.CITY_SHOPPING);
        }
    }

    public static void launch(Context context, ShoppingType shoppingType) {
        start(context, shoppingType);
    }
}

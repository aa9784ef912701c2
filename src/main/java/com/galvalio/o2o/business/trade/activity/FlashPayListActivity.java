/*
 * Shows a list of flash-pay merchants for a search area, optionally narrowed to one category. The
 * three launchers all go through startWithParams, which serializes an AppSearchParamsModel to JSON
 * under extra_data and picks a title. onCreate parses that JSON back into searchParams and hands
 * the raw extras to FlashPayListFragment. The search button in the title bar opens the search
 * screen for the same area, and falls back to the city area when no parameters arrived.
 */
package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.utils.SearchUtils;
import com.galvalio.o2o.business.search.model.AppSearchParamsModel;
import com.galvalio.o2o.business.search.type.QueryType;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.trade.fragment.FlashPayListFragment;
import com.galvalio.o2o.business.shopping.activity.ShoppingSearchBtnView;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;

public class FlashPayListActivity extends GalvalioBaseAsyncActivity {

    private AppSearchParamsModel searchParams;

    public static void start(Context context,SearchArea searchArea, String title){
        // The query type is MERCHANT, and no category is set.
        startWithParams(context, new AppSearchParamsModel(searchArea, QueryType.MERCHANT), title);
    }

    public static void startWithCategory(Context context, SearchArea searchArea, String title, String categoryId, String categoryName){
        // Same model as start, with the category id and name added before it is serialized.
        AppSearchParamsModel params = new AppSearchParamsModel(searchArea, QueryType.MERCHANT);
        params.setCategoryId(categoryId);
        params.setCategoryName(categoryName);
        startWithParams(context, params, title);
    }

    public static void startWithParams(final Context context, final AppSearchParamsModel searchParams, String title){
        Intent intent = new Intent(context, FlashPayListActivity.class);
        // A null model is left out of the intent, so onCreate leaves searchParams null and
        // openSearch then uses SearchArea.CITY.
        if(null!=searchParams){
            intent.putExtra("extra_data", GsonProvider.getGson().toJson(searchParams));
        }
        // A non-empty title wins. For a null or empty one, SearchUtils.getTitle derives it from
        // the model, which may itself be null here.
        if(!TextUtils.isEmpty(title)){
            intent.putExtra("extra_title",title);
        } else {
            intent.putExtra("extra_title", SearchUtils.getTitle(searchParams));
        }
        if (!( context instanceof Activity)) {
            // setFlags replaces rather than adds, but on this fresh intent NEW_TASK is the only
            // flag that ends up set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = null;
        if (null != intent ) {
             if(!TextUtils.isEmpty(intent.getStringExtra("extra_title"))) {
             }
             String searchData = intent.getStringExtra("extra_data");
             if(!TextUtils.isEmpty(searchData)){
                 // Gson rebuilds the model from the string, while the fragment still receives the
                 // JSON string itself inside extras.
                 searchParams = GsonProvider.getGson().fromJson(searchData, AppSearchParamsModel.class);
             }
             extras = intent.getExtras();
        }
        // If the activity has no intent, extras stays null and the fragment is created without
        // arguments.
        contentFragment = (BaseFragment) Fragment.instantiate(this, FlashPayListFragment.class.getName(),
                extras);
        showContentFragment(contentFragment);

    }

    @Override
    protected String getPageTitle() {
        // The title is a fixed string resource.
        return ResourceUtils.getString(R.string.frash_pay_title);

    }

    @Override
    protected void setupRightTitleView() {
        super.setupRightTitleView();
        ShoppingSearchBtnView searchBtnView = ShoppingSearchBtnView.inflate(this);
        // A right padding of the default horizontal margin keeps the icon away from the screen
        // edge.
        searchBtnView.setPadding(0, 0, this.getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        searchBtnView.setSearchBtnImage(R.drawable.icon_search);
        searchBtnView.setOnClickListener(new FlashPayListActivity$1(this));
        setRightTitleView(searchBtnView);
    }

    void openSearch(){
        // The search is launched with the application context, the area from the parsed
        // parameters, and SourceType.CITY_LEFU as its source.
        SearchLauncher.launch(
                AppConfig.getContext(), searchParams != null ? searchParams.getSearchArea() : SearchArea.CITY,
                SourceType.CITY_LEFU);
    }

}

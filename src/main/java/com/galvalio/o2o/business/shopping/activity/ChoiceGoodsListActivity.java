/*
 * Opens a screen that holds one ChoiceGoodsListFragment under a fixed title, with cart and search
 * buttons on the right of the title bar. Callers enter through start or launch, which build the
 * intent, and onCreate then installs the fragment. initRightTitle, an override of the base class
 * hook, builds the right-side view once and attaches it. A tap on the search button leads to
 * openSearch, which opens shopping search for the whole city.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.shopping.fragment.ChoiceGoodsListFragment;
import com.galvalio.o2o.business.trade.activity.ShoppingCartActivity;
import com.mirero.base.config.AppConfig;

public class ChoiceGoodsListActivity extends GalvalioBaseAsyncActivity {

    /**
     * Cached right-title view, built on the first initRightTitle call and reused on later calls so
     * the buttons and listeners are not inflated and bound a second time.
     */
    private View rightTitleView = null;
    
    public static void start(Context context){
        Intent intent = new Intent(context, ChoiceGoodsListActivity.class);
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity, such as the application context.
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.choice_goodslist_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ChoiceGoodsListFragment fragment = (ChoiceGoodsListFragment) Fragment.instantiate(this, ChoiceGoodsListFragment.class.getName());
        setContentFragment(fragment);
    }

    @Override
    protected void initRightTitle() {
        super.initRightTitle();
        // Null only on the first call; later calls skip inflation and re-attach the same view.
        if(rightTitleView == null){
            // Inflated with no parent because the view is handed to setRightTitleView rather than
            // added to a layout here.
            rightTitleView = getLayoutInflater().inflate(R.layout.shopping_index_right_title_view, null);
            
            ImageView bt_cart = (ImageView) rightTitleView.findViewById(R.id.shopping_cart_titile_bt);
            ImageView bt_search = (ImageView) rightTitleView.findViewById(R.id.shopping_search_titile_bt);
            bt_search.setOnClickListener(new ChoiceGoodsListActivity$1(this));
            bt_cart.setOnClickListener(new ChoiceGoodsListActivity$2(this));
        }
        // Runs on every call, so the cached view is attached again even when inflation was
        // skipped.
        setRightTitleView(rightTitleView);
    }
    
    void openSearch() {
        // Uses the application context, not this activity, so the launch comes from a non-Activity
        // context; the area is the whole city and the source is city shopping.
        SearchLauncher.launch(AppConfig.getContext(), SearchArea.CITY, SourceType.CITY_SHOPPING);
    }

    public static void launch(Context context) {
        start(context);
    }
}

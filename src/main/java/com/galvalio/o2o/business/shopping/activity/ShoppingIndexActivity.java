/*
 * Hosts the shopping main screen by wrapping a NewShoppingIndexFragment built from the launch
 * intent's extras, and adds cart and search buttons to the title bar. onCreate registers the
 * activity with FloatingBallManager under the key shoppingindex, and onDestroy unregisters it with
 * the same key. Between those calls the manager can reach showFloatingBall and hideFloatingBall.
 * Whether the ball appears at start depends on the target page set returned by FloatingBallHelper.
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
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.stat.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.fragment.NewShoppingIndexFragment;
import com.galvalio.o2o.business.trade.activity.ShoppingCartActivity;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.launcher.FloatingBallLauncher;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

/**
 * 【逛】主界面
 */
public class ShoppingIndexActivity extends GalvalioBaseAsyncActivity implements FloatingBallListener{
	
    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, because Android needs a task
     * to start into; no extras are set here.
     */
    public static void launch(Context context) {
		Intent intent = new Intent(context, ShoppingIndexActivity.class);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
	
    private View rightTitleView ;
	/**
	 * Read by openSearch to choose the search area; starts as TYPE_BRAND_GOODS.
	 */
	private ShoppingType shoppingType = ShoppingType.TYPE_BRAND_GOODS;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NewShoppingIndexFragment f = (NewShoppingIndexFragment)Fragment.instantiate(this, NewShoppingIndexFragment.class.getName(),
				getIntent().getExtras());
		setContentFragment(f);
        // Registration comes before the initial visibility check and must be matched by the
        // unregister in onDestroy with the same key string.
        FloatingBallManager.register("shoppingindex",this);
        showFloatingBallIfNeeded();
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.shopping_title);
	}
	
	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		// The view is inflated and attached only on the first call, and later calls leave the
		// title bar unchanged.
		if (rightTitleView == null) {
			rightTitleView = getLayoutInflater().inflate(R.layout.shopping_index_right_title_view,
					null);
			ImageView cartImageButton = (ImageView) rightTitleView
					.findViewById(R.id.shopping_cart_titile_bt);
			ImageView searchImageButton = (ImageView) rightTitleView
					.findViewById(R.id.shopping_search_titile_bt);
			cartImageButton.setOnClickListener(new ShoppingIndexActivity$1(this));
			searchImageButton.setOnClickListener(new ShoppingIndexActivity$2(this));
			setRightTitleView(rightTitleView);
		}
	}

	/**
	 * Launches from the application context; brand goods search the CITY area, any other type
	 * searches PLAZA, and both use the CITY_SHOPPING source.
	 */
	void openSearch() {
		
		if(shoppingType == ShoppingType.TYPE_BRAND_GOODS){
			SearchLauncher.launch(AppConfig.getContext(),SearchArea.CITY,SourceType.CITY_SHOPPING);
		}else {
			SearchLauncher.launch(AppConfig.getContext(),SearchArea.PLAZA,SourceType.CITY_SHOPPING);
		}
		
	}

    private void showFloatingBallIfNeeded() {
        Set<String> targetPages = FloatingBallHelper.getTargetPages();
        // If the page set is empty or lacks the shoppingindex key, the ball stays hidden; for
        // example, a set holding only shoppingindex shows it.
        if (!CollectionUtils.isEmpty(targetPages) && targetPages.contains("shoppingindex")) {
            showFloatingBall();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same key as the register call in onCreate, so the manager drops this activity
        // once it is destroyed.
        FloatingBallManager.unregister("shoppingindex", this);
    }
    
    private FloatingBallView floatingBall;

    @Override
    public void showFloatingBall() {
        // The ball view is built once with its position, event id and click listener, then reused
        // on later calls.
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 80);
            floatingBall.setEventId("1111_MAINPAGE_XF_MDYP");
            floatingBall.setBallClickListener(new ShoppingIndexActivity$3(this));
        }
        // Runs on every call, so the current ball data from FloatingBallHelper is applied even to
        // an existing view.
        floatingBall.show(FloatingBallHelper.getBallData());
    }
    
    @Override
    public void hideFloatingBall() {
        // There is nothing to hide if showFloatingBall has never created the view.
        if (floatingBall != null) {
            floatingBall.hide();
        }
    }
}

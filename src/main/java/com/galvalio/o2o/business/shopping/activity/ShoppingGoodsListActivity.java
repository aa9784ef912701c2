/*
 * Hosts a goods list screen. The static launch methods put a title and fragment arguments into one
 * Intent. onCreate reads that Intent back, applies the title and resolves the shopping type, then
 * passes every extra to a ShoppingGoodsListFragment shown as the content. The title bar gets a
 * right-hand view with cart and search buttons, and openSearch picks a search area from the
 * shopping type resolved in onCreate.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.search.util.SearchLauncher;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.fragment.ShoppingGoodsListFragment;
import com.galvalio.o2o.business.trade.activity.ShoppingCartActivity;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ResourceUtils;

/**
 * 商品列表activity
 */
public class ShoppingGoodsListActivity extends GalvalioBaseAsyncActivity {

  /**
   * The fragment arguments are merged into the same extras bundle as the title, so onCreate can
   * pass the whole bundle on to the fragment.
   */
  public static void launch(Context context, ShoppingType shoppingType, String title, int catId,
      String keyworkd, int source) {
    Intent intent = new Intent(context, ShoppingGoodsListActivity.class);
    // Android refuses to start an activity from a non-Activity context, such as the application
    // context, unless a new task is requested.
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("shopping_goods_title", title);
    intent.putExtras(ShoppingGoodsListFragment.createArguments(shoppingType, catId, keyworkd, source));
    context.startActivity(intent);
  }

  /**
   * Works like the other launch method but also passes pageFrom into the fragment arguments.
   */
  public static void launch(Context context, ShoppingType shoppingType, String title, int catId,
      String keyworkd, int source, int pageFrom) {
    Intent intent = new Intent(context, ShoppingGoodsListActivity.class);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("shopping_goods_title", title);
    intent.putExtras(ShoppingGoodsListFragment.createArguments(shoppingType, catId, keyworkd, source, pageFrom));
    context.startActivity(intent);
  }

  /**
   * Inflated once in initTitleBar and then kept, so later calls reuse the same buttons.
   */
  private View rightTitleView = null;
  /**
   * Read by openSearch and stays TYPE_BRAND_GOODS unless onCreate finds another value in the
   * intent.
   */
  private ShoppingType shoppingType = ShoppingType.TYPE_BRAND_GOODS;

  @Override
  protected String getTitleText() {
    return ResourceUtils.getString(R.string.goods_list_title);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    Bundle data = null;
    if (intent != null) {
      // 外部可以指定标题的情况
      String title = intent.getStringExtra("shopping_goods_title");
      // A missing or empty title keeps the default text from getTitleText.
      if (!TextUtils.isEmpty(title)) {
        setTitle(title);
      }
      // If there is no shopping_type extra, the ordinal of TYPE_BRAND_GOODS goes to
      // ShoppingType.valueOf, so the default type is kept.
      shoppingType =
          ShoppingType.valueOf(intent.getIntExtra("shopping_type",
              ShoppingType.TYPE_BRAND_GOODS.ordinal()));
      // The title is included in these extras; data stays null when there is no intent.
      data = intent.getExtras();
    }

    ShoppingGoodsListFragment f =
        (ShoppingGoodsListFragment) Fragment.instantiate(this, ShoppingGoodsListFragment.class
            .getName(), data);
    setContentFragment(f);
  }

  @Override
  protected void initTitleBar() {
    super.initTitleBar();
    if (rightTitleView == null) {
      rightTitleView = getLayoutInflater().inflate(R.layout.shopping_index_right_title_view, null);
      ImageView cartImageButton = (ImageView) rightTitleView.findViewById(R.id.shopping_cart_titile_bt);
      ImageView searchImageButton = (ImageView) rightTitleView.findViewById(R.id.shopping_search_titile_bt);
      searchImageButton.setOnClickListener(new ShoppingGoodsListActivity$1(this));

      cartImageButton.setOnClickListener(new ShoppingGoodsListActivity$2(this));
    }
    // Runs on every call, even when the view was inflated earlier.
    setRightTitleView(rightTitleView);
  }


  /**
   * Launches from the application context; brand goods search the CITY area, any other type
   * searches PLAZA, and both use the CITY_SHOPPING source.
   */
  void openSearch() {

    if (shoppingType == ShoppingType.TYPE_BRAND_GOODS) {
      SearchLauncher.launch(AppConfig.getContext(), SearchArea.CITY, SourceType.CITY_SHOPPING);
    } else {
      SearchLauncher.launch(AppConfig.getContext(), SearchArea.PLAZA, SourceType.CITY_SHOPPING);
    }

  }

}

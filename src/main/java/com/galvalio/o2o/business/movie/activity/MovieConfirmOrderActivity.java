/*
 * Order confirmation screen for a movie purchase. start stores the order info, goods info,
 * promotion and play id under the key constants and launches the screen for a result with request
 * code 189. onCreate passes those extras on as the fragment's arguments. Activity results and the
 * back key are routed to the fragment kept in the fragment field.
 */
package com.galvalio.o2o.business.movie.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.movie.fragment.MovieConfirmOrderFragment;
import com.galvalio.o2o.business.movie.model.MovieOrderGoodsInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

public class MovieConfirmOrderActivity extends GalvalioBaseAsyncActivity {
    
    /**
     * start stores each extra under one of these keys, and the fragment receives them unchanged as
     * arguments.
     */
    private static final String ORDER_INFO = "movie_create_order_info";
    private static final String GOODS_INFO = "movie_order_goods_info";
    private static final String MOVIE_ORDER_PROMOTION = "movie_order_promotion";
    private static final String MOVIE_ORDER_PLAY_ID = "movie_order_play_id";
    
    private MovieConfirmOrderFragment fragment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initFragment(getIntent());
    }
    
    private void initFragment(Intent intent) {
        // The whole extras bundle, including the order and goods objects, becomes the fragment's
        // arguments.
        fragment = (MovieConfirmOrderFragment) Fragment.instantiate(this, MovieConfirmOrderFragment.class.getName(),
                intent.getExtras());
        addFragment(fragment);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, every result this activity receives is also passed to the
        // fragment, whatever its request code.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Activity activity, CreateOrderInfo orderInfo, MovieOrderGoodsInfo goodsInfo, String promotion, String playId) {
        
        Intent intent = new Intent(activity, MovieConfirmOrderActivity.class);
        if (!(activity instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This putExtra call compiles only because CreateOrderInfo and MovieOrderGoodsInfo are
        // Serializable or Parcelable.
        intent.putExtra(ORDER_INFO, orderInfo);
        intent.putExtra(GOODS_INFO, goodsInfo);
        intent.putExtra(MOVIE_ORDER_PROMOTION, promotion);
        intent.putExtra(MOVIE_ORDER_PLAY_ID, playId);
        // The caller receives the outcome in onActivityResult with request code 189.
        activity.startActivityForResult(intent, 189);
    }
    
    @Override
    public boolean isFullScreen() {
        return false;
    }
    

    @Override
    protected String getDefaultTitle() {
        // Unlike the other movie screens in this package, the title here comes from a string
        // resource.
        return getString(R.string.movie_confirm_order);
    }

    @Override
    public void onBackPressed() {
        // Default back handling is skipped; the fragment decides whether and how to leave.
        fragment.handleBackPressed();
    }
}

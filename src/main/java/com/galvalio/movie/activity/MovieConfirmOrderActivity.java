package com.galvalio.movie.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.movie.R;
import com.galvalio.movie.fragment.MovieConfirmOrderFragment;
import com.galvalio.movie.model.MovieOrderGoodsInfo;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

/**
 * The ticket order confirmation page, opened from the seat selection. The caller gets the outcome
 * under request code 189.
 */
public class MovieConfirmOrderActivity extends GalvalioBaseAsyncActivity {

    public static final String ORDER_INFO = "movie_create_order_info";
    public static final String GOODS_INFO = "movie_order_goods_info";
    public static final String MOVIE_ORDER_PROMOTION = "movie_order_promotion";
    public static final String MOVIE_ORDER_PLAY_ID = "movie_order_play_id";
    public static final String MOVIE_ORDER_TICKET_COUNT = "movie_order_ticket_count";
    public static final String MOVIE_ORDER_CARD_ID = "movie_order_card_id";
    public static final int REQUEST_CODE = 189;

    private MovieConfirmOrderFragment fragment;

    public static void launch(Activity activity, CreateOrderInfo orderInfo, MovieOrderGoodsInfo goodsInfo,
                              String promotionNum, String playId, String ticketCount, String cardId) {
        Intent intent = new Intent(activity, MovieConfirmOrderActivity.class);
        intent.putExtra(ORDER_INFO, orderInfo);
        intent.putExtra(GOODS_INFO, goodsInfo);
        intent.putExtra(MOVIE_ORDER_PROMOTION, promotionNum);
        intent.putExtra(MOVIE_ORDER_PLAY_ID, playId);
        intent.putExtra(MOVIE_ORDER_TICKET_COUNT, ticketCount);
        intent.putExtra(MOVIE_ORDER_CARD_ID, cardId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (MovieConfirmOrderFragment) Fragment.instantiate(this, MovieConfirmOrderFragment.class.getName(),
                getIntent() == null ? null : getIntent().getExtras());
        addFragment(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.movie_confirm_order);
    }

    @Override
    public void onBackPressed() {
        // The fragment decides whether back closes the page.
        if (fragment == null || !fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}

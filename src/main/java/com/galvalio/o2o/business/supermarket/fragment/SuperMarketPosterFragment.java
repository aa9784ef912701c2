/*
 * Shows a store's poster images in a swipeable ViewPager with a "current / total" page indicator.
 * On inflation it reads the store id from the arguments, finds its views and sends a
 * SuperMarketPosterRequest. The callback hides the loading view and, if the fragment is still
 * attached, either shows a network error toast or splits the comma-separated image URLs into image
 * views for the pager. onStartLoading is empty, so this fragment's loading is driven only from
 * onInflated.
 */
package com.galvalio.o2o.business.supermarket.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.SuperMarketPosterDataModel;
import com.galvalio.o2o.business.supermarket.mvc.adapter.SuperMarketPosterViewPageAdapter;
import com.galvalio.o2o.business.supermarket.request.SuperMarketPosterRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class SuperMarketPosterFragment extends AsyncLoadFragment {
    private ViewPager viewPager;
    private TextView positionText;
    private TextView pageCountText;
    private LinearLayout positionLayout;
    private List<GalvalioImageView> images;
    /**
     * Sent with the poster request; it stays null when the fragment has no arguments.
     */
    private String storeId;

    @Override
    protected int getLayoutResId() {
        return R.layout.supermarket_poster_fragment;
    }

    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives an empty string instead of null.
            storeId = arguments.getString("extra_store_id", "");
        }

        bindViews();
        // bindViews must run first, because the load callback writes into positionLayout, both
        // text views and viewPager.
        loadPosterData();
    }

    private void bindViews() {
        viewPager = (ViewPager) mContentView.findViewById(R.id.supermarket_poster_viewpage);
        positionText = (TextView) mContentView.findViewById(R.id.poster_position);
        pageCountText = (TextView) mContentView.findViewById(R.id.poster_num);
        positionLayout = (LinearLayout) mContentView.findViewById(R.id.poster_position_layout);
    }

    /**
     * setup viewpage
     *
     */
    private void setupPager() {
        SuperMarketPosterViewPageAdapter pagerAdapter = new SuperMarketPosterViewPageAdapter(images);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Pages are zero-based, so the text shows position + 1: swiping to the third page
                // shows "3" next to the "/n" total.
                positionText.setText((position + 1) + "");
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    /**
     * Show posters
     * @param posters comma separated poster urls
     */
    private void showPosters(String posters) {
        positionLayout.setVisibility(View.VISIBLE);
        // Example: "a.jpg,b.jpg" gives two images, and the indicator starts at "1" with a total of
        // "/2".
        String[] strings = posters.split(",");
        pageCountText.setText("/" + strings.length);
        positionText.setText("1");
        // The list is created once. Each call replaces its image views with new ones.
        if (images == null) {
            images = new ArrayList<GalvalioImageView>();
        } else {
            images.clear();
        }
        for (int i = 0; i < strings.length; i++) {
            GalvalioImageView imageView = new GalvalioImageView(SuperMarketPosterFragment.this.getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            imageView.loadImage(strings[i]);
            images.add(imageView);
            setupPager();
        }
    }

    /**
     * Load poster data.
     */
    private void loadPosterData() {
        // The loading view shown here is dismissed in onPosterLoaded whatever the outcome.
        showLoadingView();
        SuperMarketPosterRequest request = new SuperMarketPosterRequest();
        request.setStoreId(storeId);
        request.setCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object obj) {
                // The response object is cast to SuperMarketPosterDataModel; onPosterLoaded treats
                // null as a failed request.
                onPosterLoaded((SuperMarketPosterDataModel) obj);
            }
        });
        request.build().execute();
    }

    /**
     * Call when poster load finished.
     * @param model SuperMarketPosterDataModel instance
     */
    private void onPosterLoaded(SuperMarketPosterDataModel model) {
        dismissLoadingView();
        // The response can arrive after the fragment is detached. In that case nothing is shown or
        // toasted, but the loading view has already been dismissed.
        if (isAdded()) {
            // A null model and a model without data both lead to the same network error toast.
            if (model == null) {
                ToastUtils2.showToast(SuperMarketPosterFragment.this.getString(R.string.net_error));
            } else if (model.getData() == null) {
                ToastUtils2.showToast(SuperMarketPosterFragment.this.getString(R.string.net_error));
            } else {
                showPosters(model.getData().getImages());
            }
        }
    }
}

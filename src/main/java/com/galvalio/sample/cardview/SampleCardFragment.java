/*
 * Fragment built on AsyncLoadFragment that inflates the sample card layout, runs initCards once
 * the layout is inflated, and runs loadCards when the base class starts loading.
 */
package com.galvalio.sample.cardview;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;

public class SampleCardFragment extends AsyncLoadFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.sample_card_fragment;
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        initCards();
    }

    /**
     * 初始化卡片信息
     */
    private void initCards() {

    }

    @Override
    protected void onStartLoading() {
        loadCards();
    }

    /**
     * 加载卡片数据
     */
    private void loadCards() {

    }
}

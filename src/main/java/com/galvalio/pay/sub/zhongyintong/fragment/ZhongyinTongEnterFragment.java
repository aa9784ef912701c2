/*
 * An entry screen with an empty layout and an empty onInflated. When loading starts, it hands
 * itself to an EnterLoader and asks it to query the card state.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.zhongyintong.a.EnterLoader;

/**
 * 中银通入口页（空布局，不做任何显示）
 */
public class ZhongyinTongEnterFragment extends FFBaseAsyncFragment {

    @Override
    protected void onStartLoading() {
        EnterLoader loader = new EnterLoader(this, this);
        loader.queryCardState();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_empty;
    }

}

/*
 * Home screen of the lab section. Once its layout is inflated, it looks up five buttons and gives
 * each its own listener; these either close the screen or open the goods, person, poster or voice
 * assistant screens. onStartLoading is empty, so nothing is loaded in the background.
 */
package com.galvalio.o2o.business.laboratory.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.mirero.galvalio.laboratory.R;

/**
 * 实验室
 */

public class LaboratoryFragment extends AsyncLoadFragment{

    private View backCloseButton; // 关闭按钮
    private View goodsButton;   // 商品按钮
    private View personButton;  // 识人按钮
    private View posterButton;  // 海报按钮
    private View voiceAideButton; // 智能语音助手

    @Override
    protected int getLayoutResId() {
        return R.layout.laboratory_fragment;
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {

        backCloseButton = view.findViewById(R.id.back_close);
        goodsButton = view.findViewById(R.id.distinguish_goods);
        personButton = view.findViewById(R.id.distinguish_person);
        posterButton = view.findViewById(R.id.distinguish_poster);
        voiceAideButton = view.findViewById(R.id.voice_aide);

        // Must come after the lookups; if an id is missing from the layout, its field is null and
        // setting its listener throws.
        bindClickListeners();
    }

    private void bindClickListeners() {
        // 退出按钮的点击事件
        backCloseButton.setOnClickListener(new LaboratoryFragment$1(this));
        // Each listener keeps this fragment so it can reach its context or activity when clicked.
        goodsButton.setOnClickListener(new LaboratoryFragment$2(this));
        personButton.setOnClickListener(new LaboratoryFragment$3(this));
        posterButton.setOnClickListener(new LaboratoryFragment$4(this));
        voiceAideButton.setOnClickListener(new LaboratoryFragment$5(this));
    }

}

/*
 * Single-button row holding an apply button. inflate builds it, onFinishInflate binds the button,
 * and getApplyNow hands it to the caller, which attaches the click action.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 文件描述：市民卡数据绑定以及处理没有开通的布局
 */

public class CitizenCardEmptyItemView extends LinearLayout implements ViewProvider {

    private Button applyNowBtn;

    public CitizenCardEmptyItemView(Context context) {
        super(context);
    }

    public CitizenCardEmptyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CitizenCardEmptyItemView inflate(ViewGroup parent){
        // The cast requires the layout's root to be this class.
        return (CitizenCardEmptyItemView) ViewInflater.inflate(parent, R.layout.citizen_card_empty_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews(){
        // Shares the apply_now id with CitizenCardItemView; each lookup searches only its own
        // subtree.
        applyNowBtn = (Button) findViewById(R.id.apply_now);
    }

    public Button getApplyNow() {
        return applyNowBtn;
    }
}

/*
 * Shows the lottery rules as HTML text. onInflated finds the text view and the frame and makes a
 * click on the frame close the host activity through LotteryRulesFragment$1. onStartLoading sends
 * a LotteryRulesRequest whose callback writes the returned data into the text view, so it relies
 * on onInflated having run first.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lottery.model.LotteryRulesModel;
import com.galvalio.o2o.business.lottery.request.LotteryRulesRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Description:规则
 */
public class LotteryRulesFragment extends AsyncLoadFragment {
    
    /**
     * 文本
     */
    private TextView rulesText;
    
    /**
     * Frame
     */
    private RelativeLayout frameLayout;
    
    /* (non-Javadoc)
     * @see com.galvalio.basecore.base.fragment.AsyncLoadFragment#onInflated(android.view.View, android.os.Bundle)
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        rulesText = (TextView) mContentView.findViewById(R.id.lottery_rules_txt);
        frameLayout = (RelativeLayout) mContentView.findViewById(R.id.fragment_lottery_rules_frame);
        
        // The listener keeps this fragment so it can look up the activity at click time rather
        // than now.
        frameLayout.setOnClickListener(new LotteryRulesFragment$1(this));
        
    }
    
    /* (non-Javadoc)
     * @see com.galvalio.basecore.base.fragment.AsyncLoadFragment#getLayoutResId()
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lottery_rules;
    }
    
    /* (non-Javadoc)
     * @see com.galvalio.basecore.base.fragment.AsyncLoadFragment#onStartLoading()
     */
    @Override
    protected void onStartLoading() {
        LotteryRulesRequest request = new LotteryRulesRequest();
        request
        .withDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object obj) {
                // The callback receives Object, and the cast assumes a LotteryRulesModel or null;
                // any other type throws ClassCastException.
                showRules((LotteryRulesModel)obj);
            }
        
            public void showRules(LotteryRulesModel model) {
                // A null model, a status that ResponseUtils does not count as success, or null
                // data all return early and leave the text as it was.
                if (model == null || !ResponseUtils.isSuccess(model.getStatus()) ||model.getData() == null) {
                    return;
                }
                // Html.fromHtml turns markup in the data into styled text instead of showing the
                // raw tags.
                rulesText.setText(Html.fromHtml(model.getData()));
            }
        }).build()
          .execute();
    }
}

package com.galvalio.o2o.business.coin.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinMissionRuleModel;
import com.galvalio.o2o.business.coin.request.CoinMissionRuleRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 任务规则: the mission rule text from the server.
 */
public class CoinMissionRuleFragment extends AsyncLoadFragment {

    private TextView ruleText;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_coin_mission_rule;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        ruleText = (TextView) mContentView.findViewById(R.id.coin_mission_rule_text);
    }

    @Override
    protected void onStartLoading() {
        new CoinMissionRuleRequest().setDataCallback(new DataCallback<CoinMissionRuleModel>() {
            @Override
            public void onDataCallback(CoinMissionRuleModel model) {
                // A failed response leaves the text as it was.
                if (!isAdded() || model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null) {
                    return;
                }
                // The rule arrives as HTML.
                ruleText.setText(Html.fromHtml(model.getData()));
            }
        }).build().send();
    }
}

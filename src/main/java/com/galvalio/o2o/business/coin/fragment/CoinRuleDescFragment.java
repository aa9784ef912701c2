package com.galvalio.o2o.business.coin.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinRuleResultModel;
import com.galvalio.o2o.business.coin.request.CoinRuleRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 鲸币使用说明: the description and the earning and spending rules from the server.
 */
public class CoinRuleDescFragment extends AsyncLoadFragment {

    private TextView descText;
    private TextView incRuleText;
    private TextView decRuleText;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_coin_rule_desc;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        descText = (TextView) mContentView.findViewById(R.id.coin_rule_desc);
        incRuleText = (TextView) mContentView.findViewById(R.id.coin_rule_inc);
        decRuleText = (TextView) mContentView.findViewById(R.id.coin_rule_dec);
    }

    @Override
    protected void onStartLoading() {
        new CoinRuleRequest().setResultCallback(new DataCallback<CoinRuleResultModel>() {
            @Override
            public void onDataCallback(CoinRuleResultModel model) {
                // A failed response leaves the texts empty.
                if (!isAdded() || model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null) {
                    return;
                }
                CoinRuleResultModel.CoinRuleDataModel data = model.getData();
                setHtml(descText, data.getDesc());
                setHtml(incRuleText, data.getIncRule());
                setHtml(decRuleText, data.getDecRule());
            }
        }).build().send();
    }

    /** The rules arrive as HTML; an empty rule hides its text view. */
    private static void setHtml(TextView view, String html) {
        if (TextUtils.isEmpty(html)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(Html.fromHtml(html));
        }
    }
}

/*
 * Picker list of red envelopes that can be used for a payment. The loader queries PayApi with the
 * "pay_amount" argument and the requested page, and the adapter is given the "red_envelop_id"
 * argument. Tapping a row returns that row's item to the calling activity as the "extra_data"
 * extra with RESULT_OK, and then finishes the activity.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.R;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.model.MyRedEnvelopModel;
import com.galvalio.pay.mvc.adapter.RedEnvelopSelectAdapter;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.io.Serializable;
import java.util.List;

public class MyRedEnvelopSelectListFragment extends AsyncLoadListFragment<MyRedEnvelopModel.ItemModel> {
    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        // Item clicks are set on the inner ListView of the refresh view, so the position matches
        // the adapter's items.
        ListView listView = (ListView) mRefreshView.getRefreshableView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setSelected(true);
                Intent intent = new Intent();
                // The item is cast to Serializable to fit in the Intent; the caller reads it back
                // from "extra_data".
                intent.putExtra("extra_data", (Serializable) parent.getAdapter().getItem(position));
                // Setting the result before finish returns the chosen envelope to the activity
                // that started this one.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_my_red_envelop_select_list_fragment;
    }

    @Override
    protected DataLoader<MyRedEnvelopModel.ItemModel> createDataLoader() {
        return new DataLoader<MyRedEnvelopModel.ItemModel>() {
            @Override
            protected List<MyRedEnvelopModel.ItemModel> loadData(int pageSize, int pageIndex) {
                List<MyRedEnvelopModel.ItemModel> resultMsgList = null;
                Bundle bundle = getArguments();
                // With no arguments or no "pay_amount" no request is made, and the null result
                // goes back to the base class.
                if (bundle == null || !bundle.containsKey("pay_amount")) {
                    return resultMsgList;
                }
                // Status 1 and the payment amount go to the API; the offset is pageIndex *
                // pageSize, for example 0 for the first page of any size.
                MyRedEnvelopModel bean = PayApi.getPayableRedEnvelopList(pageSize, pageIndex * pageSize, "", 1, bundle.getString
                        ("pay_amount"), null);
                // The list is taken only when the reply also carries metadata; a failure or
                // missing data returns null.
                if (bean != null && ResponseUtils.isSuccess(bean.getStatus()) && bean.getData() != null && bean.getData()
                        .getMetaData() != null) {
                    resultMsgList = bean.getData().getGiftAccountList();
                }
                return resultMsgList;
            }
        };
    }

    @Override
    protected BaseListAdapter<MyRedEnvelopModel.ItemModel> createAdapter() {
        Bundle bundle = getArguments();
        // Arguments without "red_envelop_id" give no adapter.
        if (bundle !=null && !bundle.containsKey("red_envelop_id")) {
            return null;
        }
        RedEnvelopSelectAdapter adapter = null;
        if(bundle!=null) {
            // The adapter gets the id from the arguments, which may be null if the value stored
            // under the key was null.
            adapter = new RedEnvelopSelectAdapter(bundle.getString("red_envelop_id"));
        }
        return adapter;
    }

    @Override
    protected void showEmptyTips() {
        // Shares the no-envelope empty text with MyRedEnvelopListFragment.
        TipsHelper.show(mRefreshView, ResourceUtils.getString(R.string.no_redenvelop), null);
    }


}

/*
 * Hosts the fragment where a free-password limit is picked, forwards the launch extras to it
 * unchanged, and wires a title-bar button to the fragment's submit. Callers open it for a result
 * through startForResult with a PayScopeVosListResultModel, or through launchForResult, which
 * first converts a PayScopeVosListModel into that type.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.MyBankCardLimitAmountFragment;
import com.galvalio.pay.model.PayScopeVosListResultModel;
import com.galvalio.pay.sub.main.model.PayScopeVosListModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 描述：选择免密码限额界面
 *
 */

public class MyBankCardLimitAmountActivity extends GalvalioBaseAsyncActivity {

    /**
     * Set in onCreate and read later by the title button's click listener.
     */
    private MyBankCardLimitAmountFragment fragment;
    
    @Override
    protected String getPageTitle() {
        return getString(R.string.pay_select_free_password_limit_amount_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extras, including the model under "extra_data", become the fragment's
        // arguments as they are.
        fragment = (MyBankCardLimitAmountFragment)Fragment.instantiate(this, MyBankCardLimitAmountFragment.class.getName(), getIntent().getExtras());
        addFragment(fragment);
    }
    
    public static void startForResult(final Fragment fragment, int requestCode, PayScopeVosListResultModel model) {
        Intent intent = new Intent(fragment.getActivity(), MyBankCardLimitAmountActivity.class);
        // The model is stored as one extra, and onCreate forwards every extra, so the fragment
        // gets it under this key.
        intent.putExtra("extra_data", model);
        fragment.startActivityForResult(intent, requestCode);
    }
    
    /**
     * The pay settings page holds the same scope data in its own model; it is carried over to the
     * model this page reads, field by field through JSON.
     */
    public static void launchForResult(Fragment fragment, int requestCode, PayScopeVosListModel model) {
        Gson gson = new Gson();
        // Gson matches fields by name, so a field the result model lacks is dropped and a field
        // only the result model has keeps its default value.
        startForResult(fragment, requestCode, gson.fromJson(gson.toJson(model), PayScopeVosListResultModel.class));
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        TextView view = (TextView)getLayoutInflater().inflate(R.layout.title_text_view, null);
        view.setText(R.string.complete);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // fragment is read when the button is tapped, not when the listener is built, so
                // it holds the instance onCreate assigned.
                fragment.submit();
            }
        });
        setRightTitleView(view);
    }
}

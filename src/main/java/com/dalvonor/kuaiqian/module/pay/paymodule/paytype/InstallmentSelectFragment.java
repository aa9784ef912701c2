package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.business.foundation.context.BaseFragment;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderDetail;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM315;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayViewCallback;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installment plans (stages) of the current pay type and makes the tapped one current.
 * The stages are the ones the order detail already holds for the pay type and voucher.
 */
public class InstallmentSelectFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Set only when the host activity implements PayViewCallback, so every use checks for null.
     */
    PayViewCallback listener;

    private ListView listView;
    private PayOrderDetail orderDetail;
    private PaymentType payType;
    private final List<ResponseM315.Stage> stages = new ArrayList<ResponseM315.Stage>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PayViewCallback) {
            listener = (PayViewCallback) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_installment_select, null);
        listView = (ListView) view.findViewById(R.id.lv_installment);
        view.findViewById(R.id.iv_back_icon).setOnClickListener(new InstallmentSelectFragment$1(this));
        initData();
        listView.setOnItemClickListener(this);
        return view;
    }

    /**
     * With no order or no current pay type the list stays empty.
     */
    private void initData() {
        stages.clear();
        orderDetail = PayOrderManager.getInstance().getPayOrderDetail();
        payType = orderDetail == null ? null : orderDetail.getCurrentPayType();
        if (payType != null && payType.getStageList() != null) {
            for (ResponseM315.Stage stage : payType.getStageList()) {
                if (stage != null) {
                    stages.add(stage);
                }
            }
        }
        listView.setAdapter(new StageAdapter());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (payType != null && position >= 0 && position < stages.size()) {
            payType.setCurrentStage(stages.get(position));
            // Kept so that a later voucher change picks the same count again.
            orderDetail.saveLastSelectStageCount();
            if (listener != null) {
                listener.onConfirm();
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
        orderDetail = null;
        payType = null;
    }

    private static class ViewHolder {
        private TextView stageInfo;
        private TextView feeInfo;
        private ImageView selectIcon;
    }

    /**
     * Draws each stage: its text, its fee text and a tick on the current stage.
     */
    private class StageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return stages.size();
        }

        @Override
        public Object getItem(int position) {
            return stages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pay_installment, parent, false);
                holder = new ViewHolder();
                holder.stageInfo = (TextView) convertView.findViewById(R.id.tv_stage_info);
                holder.feeInfo = (TextView) convertView.findViewById(R.id.tv_stage_fee);
                holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_stage_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ResponseM315.Stage stage = stages.get(position);
            holder.stageInfo.setText(stage.getStageInfo());
            String fee = !TextUtils.isEmpty(stage.getTotalFeeInfo()) ? stage.getTotalFeeInfo() : stage.getFeeInfo();
            if (TextUtils.isEmpty(fee)) {
                holder.feeInfo.setVisibility(View.GONE);
            } else {
                holder.feeInfo.setText(fee);
                holder.feeInfo.setVisibility(View.VISIBLE);
            }
            ResponseM315.Stage current = payType == null ? null : payType.getCurrentStage();
            boolean selected = current != null && (current == stage || current.isSame(stage));
            holder.selectIcon.setImageResource(selected ? R.drawable.ic_item_selected : R.drawable.transparent_drawable);
            return convertView;
        }
    }
}

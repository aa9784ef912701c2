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
import com.dalvonor.kuaiqian.module.pay.paymodule.PayViewCallback;
import com.dalvonor.kuaiqian.module.pay.utils.ImageLoader;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/**
 * Lists the pay types of the current order and makes the tapped one current. Unavailable types
 * are greyed and ignored. The footer row starts binding a new card through the host.
 */
public class PaymentTypeSelectFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Set only when the host activity implements PayViewCallback, so every use checks for null.
     */
    PayViewCallback listener;

    private ListView listView;
    private View addCardView;
    private PayOrderDetail orderDetail;
    private ArrayList<PaymentType> payTypes;
    private PayTypeAdapter adapter;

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
        View view = inflater.inflate(R.layout.fragment_pay_type_select, null);
        listView = (ListView) view.findViewById(R.id.paytype_list);
        view.findViewById(R.id.iv_back_icon).setOnClickListener(new PaymentTypeSelectFragment$1(this));

        // The footer is part of the list, so its tap arrives in onItemClick after the last type.
        addCardView = inflater.inflate(R.layout.item_pay_type_add_card, listView, false);
        listView.addFooterView(addCardView);

        initData();
        listView.setOnItemClickListener(this);
        return view;
    }

    /**
     * Reads the order from the PayOrderManager singleton; with no order the list stays empty.
     */
    private void initData() {
        orderDetail = PayOrderManager.getInstance().getPayOrderDetail();
        payTypes = new ArrayList<PaymentType>();
        if (orderDetail != null && orderDetail.getPayTypeList() != null) {
            payTypes.addAll(orderDetail.getPayTypeList());
        }
        adapter = new PayTypeAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (view == addCardView || position >= payTypes.size()) {
            if (listener != null) {
                listener.onBack();
            }
        } else {
            PaymentType type = payTypes.get(position);
            if (type != null && type.isAvailable() && orderDetail != null) {
                // A new type brings its own vouchers, so the first usable one is selected again.
                orderDetail.setCurrentPayType(type);
                PayOrderManager.getInstance().selectCurrentVoucher();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
        addCardView = null;
        orderDetail = null;
    }

    private static class ViewHolder {
        private GalvalioImageView icon;
        private TextView name;
        private TextView desc;
        private ImageView selectIcon;
    }

    /**
     * Draws payTypes: icon, name, description (or limit info) and a tick on the current type.
     */
    private class PayTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return payTypes == null ? 0 : payTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return payTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pay_type_select, parent, false);
                holder = new ViewHolder();
                holder.icon = (GalvalioImageView) convertView.findViewById(R.id.iv_pay_type_icon);
                holder.name = (TextView) convertView.findViewById(R.id.tv_pay_type_name);
                holder.desc = (TextView) convertView.findViewById(R.id.tv_pay_type_desc);
                holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_pay_type_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PaymentType type = payTypes.get(position);
            ImageLoader.loadImage(getActivity(), holder.icon, type.getIcon());
            holder.name.setText(type.getDisplayName());
            String desc = type.isAvailable() ? type.getLimitInfo() : type.getDesc();
            if (TextUtils.isEmpty(desc)) {
                desc = type.getDesc();
            }
            if (TextUtils.isEmpty(desc)) {
                holder.desc.setVisibility(View.GONE);
            } else {
                holder.desc.setText(desc);
                holder.desc.setVisibility(View.VISIBLE);
            }
            holder.name.setTextColor(getSafeColor(type.isAvailable() ? R.color.label : R.color.guide));
            PaymentType current = orderDetail == null ? null : orderDetail.getCurrentPayType();
            boolean selected = current != null && (current == type
                    || (!TextUtils.isEmpty(current.getMethodId()) && current.getMethodId().equals(type.getMethodId())));
            holder.selectIcon.setImageResource(selected ? R.drawable.ic_item_selected : R.drawable.transparent_drawable);
            return convertView;
        }
    }
}

/*
 * Lists the vouchers that fit the current payment method of the order held by PayOrderManager,
 * eight at a time, and lets the user choose or clear one. onCreateView binds the views, picks the
 * source list, seeds the first page, sets load-more visibility and wires the listeners, in that
 * order. allVouchers is the chosen source. displayedVouchers is a prefix of it that grows by up to
 * eight per load-more tap, so a row position indexes both lists alike. When no method-specific
 * list applies, the order's general list is shown greyed and its rows ignore taps.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.paytype;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.business.foundation.context.BaseFragment;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderDetail;
import com.dalvonor.kuaiqian.module.pay.data.model.VoucherInfo;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayViewCallback;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;

public class VoucherListFragment extends BaseFragment {
    //全部的券
    private ArrayList<VoucherInfo> allVouchers;
    //每次给adapter的显示结果
    private ArrayList<VoucherInfo> displayedVouchers;

    private ListView listView;
    private ImageView backIcon;
    private VoucherAdapter adapter;
    /**
     * Package-visible so VoucherListFragment$2 can check isShown after loading more.
     */
    TextView loadMoreView;
    //前面已经选择的券
    private VoucherInfo selectedVoucher;
    private PayOrderDetail orderDetail;
    /**
     * True when the order's general list is shown instead of one for the payment method; rows then
     * draw greyed and taps do nothing.
     */
    private boolean showingDefaultList;
    /**
     * Set in onAttach only if the host activity implements PayViewCallback, otherwise null;
     * callers check for null before use.
     */
    PayViewCallback listener;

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
        View view = inflater.inflate(R.layout.fragment_pay_voucher_list, null);
        // Order matters: initData needs the bound list view, updateLoadMoreVisibility compares the
        // lists initData filled, and bindListeners needs the bound views.
        bindViews(view);
        initData();
        updateLoadMoreVisibility();
        bindListeners();
        return view;

    }

    private void bindViews(View parent) {
        listView = (ListView) parent.findViewById(R.id.lv_voucher);
        backIcon = (ImageView) parent.findViewById(R.id.iv_back_icon);
        loadMoreView = (TextView) parent.findViewById(R.id.tv_voucher_list_load_more);
    }

    /**
     * With no order detail nothing is loaded and the adapter stays null. The adapter is also
     * skipped when there were no vouchers, since displayedVouchers is then null, or when the
     * inherited destroyed flag is set.
     */
    private void initData() {
        orderDetail = PayOrderManager.getInstance().getPayOrderDetail();
        if (orderDetail != null) {
            selectedVoucher = orderDetail.getCurrentVoucherInfo();
            filterVouchers();
            buildDisplayList();
            if(displayedVouchers != null && !destroyed) {
                adapter = new VoucherAdapter();
                listView.setAdapter(adapter);
            }
        }
    }

    /**
     * Prefers the list mapped to the current method id. It falls back to the order's general list,
     * marked as default, when there is no method, id, map or entry, or an empty entry. For
     * example, an id mapped to an empty list still gives the general list.
     */
    private void filterVouchers() {
        PaymentType paymentType = orderDetail.getCurrentPayType();
        if (paymentType == null || TextUtils.isEmpty(paymentType.getMethodId())) {
            allVouchers = orderDetail.getVoucherInfoList();
            showingDefaultList = true;
        }else {
            HashMap<String, ArrayList<VoucherInfo>> map = orderDetail.getVoucherInfoMap();
            if (map != null && map.containsKey(paymentType.getMethodId())) {
                ArrayList<VoucherInfo> currentVouchers = map.get(paymentType.getMethodId());
                if (currentVouchers != null && currentVouchers.size() > 0) {
                    allVouchers = currentVouchers;
                    showingDefaultList = false;
                }else {
                    allVouchers = orderDetail.getVoucherInfoList();
                    showingDefaultList = true;
                }
            }else {
                allVouchers = orderDetail.getVoucherInfoList();
                showingDefaultList = true;
            }
        }
    }

    /**
     * Fewer than nine vouchers are all shown, otherwise only the first eight. For example, 8 gives
     * 8 with load-more hidden, and 9 gives 8 with it visible. A null or empty source leaves
     * displayedVouchers as it was.
     */
    private void buildDisplayList() {
        if (allVouchers != null && allVouchers.size() > 0) {
            displayedVouchers = new ArrayList<>();
            if (allVouchers.size() < 9) {
                displayedVouchers.addAll(allVouchers);
            }else{
                for (int index = 0; index < 8; index++) {
                    displayedVouchers.add(allVouchers.get(index));
                }
            }
        }
    }

    /**
     * Package-visible for VoucherListFragment$2; hides the text when either list is null or
     * nothing is left to show.
     */
    final void updateLoadMoreVisibility() {
        if(allVouchers != null && displayedVouchers != null && allVouchers.size() > displayedVouchers.size()){
            loadMoreView.setVisibility(View.VISIBLE);
        }else
            loadMoreView.setVisibility(View.GONE);
    }

    /**
     * Appends the next eight, or the remainder when eight or fewer are left. For example, 20 in
     * total with 8 shown gives 16, then 20. Both lists and the adapter must exist, which initData
     * ensures only when there were vouchers.
     */
    final void loadMoreVouchers() {
        int currentCount = displayedVouchers.size();
        int totalCount = allVouchers.size();
        if (totalCount > currentCount) {
            if (currentCount + 8 >= totalCount) {
                for (int index = currentCount; index < totalCount; index++) {
                    displayedVouchers.add(allVouchers.get(index));
                }
            }else {
                for (int index = currentCount; index < currentCount + 8; index ++) {
                    displayedVouchers.add(allVouchers.get(index));
                }
            }
            // Only reached when rows were added, so the ListView redraws with the longer list.
            adapter.notifyDataSetChanged();
        }
    }

    private void bindListeners() {
        backIcon.setOnClickListener(new VoucherListFragment$1(this));
        loadMoreView.setOnClickListener(new VoucherListFragment$2(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while the general list is shown, and for null or unavailable
                // vouchers; the trace exit call runs on every return path.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                //默认的不可用
                if (showingDefaultList) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                // The position comes from the displayed rows, but because displayedVouchers is a
                // prefix of allVouchers, the same index finds the same voucher.
                VoucherInfo info = allVouchers.get(position);
                if (info == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                if (info.isAvaliable()) {
                    orderDetail.saveLastSelectStageCount();
                    // Tapping the voucher that was current when this list opened (compared by
                    // isSame) clears the choice with null. Any other available voucher becomes
                    // current.
                    if(selectedVoucher == null){
                        orderDetail.updateCurrentVoucher(info);
                    }else if(selectedVoucher.isSame(info)){
                        orderDetail.updateCurrentVoucher(null);
                    }else {
                        orderDetail.updateCurrentVoucher(info);
                    }
                    // Without a listener the new choice is still saved on the order detail, but
                    // nothing is confirmed.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Clears the list view and data references; the adapter, icons and loadMoreView stay set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        selectedVoucher = null;
        listView = null;
        displayedVouchers = null;
        allVouchers = null;
        orderDetail = null;
    }

    /**
     * Child views of one row, cached on the row with setTag so a recycled row skips the
     * findViewById lookups.
     */
    private static class ViewHolder {
        //券的背景
        private LinearLayout layout;
        //券信息
        private TextView name;
        //券内容
        private TextView title;
        //券的有效日期
        private TextView validDate;
        //被选中的图标
        private ImageView selectIcon;
    }

    /**
     * Reads displayedVouchers and the fragment's flags directly, so appended rows appear after
     * notifyDataSetChanged.
     */
    private class VoucherAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // Zero rows once onDestroyView has nulled the list.
            return displayedVouchers == null ? 0 : displayedVouchers.size();
        }

        @Override
        public Object getItem(int position) {
            return displayedVouchers == null ? null : displayedVouchers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The voucher's hashCode serves as the row id.
            return displayedVouchers == null ? 0: displayedVouchers.get(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Newly inflated rows get a new holder; recycled rows take theirs back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pay_voucher_list, null);
                holder = new ViewHolder();
                holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_item_layout);
                holder.name = (TextView) convertView.findViewById(R.id.tv_voucher_name);
                holder.title = (TextView) convertView.findViewById(R.id.tv_voucher_title);
                holder.validDate = (TextView) convertView.findViewById(R.id.tv_voucher_valid_date);
                holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_voucher_select_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Under the general list every row is greyed, even for available vouchers; otherwise
            // availability picks the red or the grey style.
            VoucherInfo info = displayedVouchers.get(position);
            //默认券列表都显示不可用
            if (showingDefaultList) {
                holder.layout.setBackgroundResource(R.drawable.ic_coupon_gred);
                holder.name.setTextColor(getSafeColor(R.color.guide));
            }else {
                if (info.isAvaliable()) {
                    holder.layout.setBackgroundResource(R.drawable.ic_coupon_red);
                    holder.name.setTextColor(getSafeColor(R.color.fd6154));
                }else {
                    holder.layout.setBackgroundResource(R.drawable.ic_coupon_gred);
                    holder.name.setTextColor(getSafeColor(R.color.guide));
                }
            }
            // A null or empty text becomes an empty string, so the span code below always has a
            // string to size.
            String number = info.getVoucherInfo();
            if (StringUtils2.isEmpty((CharSequence) number)) {
                number = "";
            }
            int numberLength = number.length();
            SpannableString spanString = new SpannableString(number);
            // With more than one character and a non-empty amount, all but the last character get
            // the sp_22 size and the last one sp_13. For example, with four characters, indices 0
            // to 2 are large and index 3 is small. Otherwise the whole text, even when empty, gets
            // sp_22.
            if (numberLength > 1 && StringUtils2.isNotEmpty((CharSequence) info.getVoucherAmount())) {
                //只有大于one 并且含有金额的才用分开的显示
                spanString.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.sp_22)), 0, numberLength - 1 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.sp_13)), numberLength - 1, numberLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                //其他都是大字号
                spanString.setSpan(new AbsoluteSizeSpan((int)getResources().getDimension(R.dimen.sp_22)), 0, numberLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.name.setText(spanString);
            holder.name.setVisibility(View.VISIBLE);
            holder.title.setTextSize(17f);
            if (info.isAvaliable()) {
                holder.title.setTextColor(getSafeColor(R.color.light_grey));
            }else {
                holder.title.setTextColor(getSafeColor(R.color.guide));
            }
            // An empty name leaves the title's current text in place.
            if (StringUtils2.isNotEmpty((CharSequence) info.getName())) {
                holder.title.setText(info.getName());
            }
            // The date line takes no space when there is no expiry date.
            if (StringUtils2.isNotEmpty((CharSequence) info.getExpDate())) {
                holder.validDate.setText(info.getExpDate());
                holder.validDate.setVisibility(View.VISIBLE);
            }else {
                holder.validDate.setVisibility(View.GONE);
            }
            // The check mark goes on the row equal to selectedVoucher, which is read only in
            // initData, so a tap in this list does not move it.
            if (selectedVoucher == null) {
                holder.selectIcon.setImageResource(R.drawable.transparent_drawable);
            }else {
                if (selectedVoucher.equals(info)) {
                    holder.selectIcon.setImageResource(R.drawable.ic_item_selected);
                }else {
                    holder.selectIcon.setImageResource(R.drawable.transparent_drawable);
                }
            }
            return convertView;
        }

    }
}

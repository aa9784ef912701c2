/*
 * Lists the user's plates with a parking status and a pay button. bindView reads getIsInPark: "0"
 * means not entered, "1" or "2" means entered (the button is enabled and the plaza name shown),
 * and any other value is displayed as not entered. Each bind attaches a fresh MyClickListener that
 * carries the row's status, the formatted plate and the plate list last built by setCarLicenses. A
 * click with status "2" calls onSelected, status "1" calls onSelectionCleared, and any other
 * status does nothing.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.common.ParkingTextUtils;
import com.galvalio.o2o.business.parking.model.ParkingLicenseListModel.DataBean;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ParkingLicenseListSelectAdapter extends BaseListAdapter2<DataBean> {
    /**
     * Full plate strings built by setCarLicenses; the same list is handed to every click listener
     * created after that call.
     */
    private ArrayList<String> carLicenses;
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelected(String carLicense, List<String> carLicenses);
        void onSelectionCleared();
    }

    public ParkingLicenseListSelectAdapter(Context context, OnSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected View createItemView(LayoutInflater inflater, int position, ViewGroup parent) {// 创建每个item View
        return inflater.inflate(R.layout.layout_park_license_list_select_item_view, parent, false);
    }

    @Override
    protected void bindView(int position, DataBean item, BaseListAdapter.ViewHolder holder, ViewGroup parent) {// 绑定数据
        String shortPlate = ParkingTextUtils.formatShortLicensePlate(context, item.getCarLicense());
        String parkStatus = item.getIsInPark();

        // Each branch sets the button state, the plaza visibility and the status text so a
        // recycled row is fully reset. plaza_name_tv is only filled in the entered branch because
        // its container is hidden otherwise.
        if(parkStatus.equals("0")){//未驶入
            holder.getButton(R.id.btn_pay_park_pay).setEnabled(false);
            holder.getTextView(R.id.plaza_inPark_status).setText(ResourceUtils.getString(R.string.parking_status_no_in_park));
            holder.getLinearLayout(R.id.plaza_name).setVisibility(View.GONE);
        }else if (parkStatus.equals("1") || parkStatus.equals("2")){//已驶入
            holder.getButton(R.id.btn_pay_park_pay).setEnabled(true);
            holder.getLinearLayout(R.id.plaza_name).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.plaza_name_tv).setText(item.getPlazaName());
            holder.getTextView(R.id.plaza_inPark_status).setText(ResourceUtils.getString(R.string.parking_status_in_park));
        }else {
            holder.getButton(R.id.btn_pay_park_pay).setEnabled(false);
            holder.getLinearLayout(R.id.plaza_name).setVisibility(View.GONE);
            holder.getTextView(R.id.plaza_inPark_status).setText(ResourceUtils.getString(R.string.parking_status_no_in_park));
        }

        holder.getTextView(R.id.park_license_tv).setText(shortPlate);
        // A new listener on each bind keeps a recycled button from firing with a previous row's
        // values.
        MyClickListener clickListener = new MyClickListener();
        clickListener.setOption(parkStatus);
        // The plate passed on is the formatted short plate, not the raw getCarLicense value.
        clickListener.setSelection(shortPlate, carLicenses);
        holder.getButton(R.id.btn_pay_park_pay).setOnClickListener(clickListener);

    }

    public void setCarLicenses(List<DataBean> list){
        // A fresh list on every call leaves any list already captured by earlier listeners
        // unchanged.
        carLicenses = new ArrayList<>();
        for(int i=0; i<list.size(); i++){
            carLicenses.add(list.get(i).getCarLicense());
        }
    }

    @NBSInstrumented
    class MyClickListener implements View.OnClickListener{
        private String option;
        private String carLicense;
        private List<String> carLicenses;

        private MyClickListener() {}

        public void setOption(String option){
            this.option = option;
        }

        public void setSelection(String carLicense, List<String> carLicenses){
            this.carLicense = carLicense;
            this.carLicenses = carLicenses;
        }

        @Override
        public void onClick(View v) {
            // Both "1" and "2" enable the button, but only "2" leads on to payment; "1" just
            // clears the selection.
            if(option.equals("2")){//可以去缴费
                listener.onSelected(carLicense, carLicenses);
            }else if(option.equals("1")){
                listener.onSelectionCleared();
            }
        }
    }
}

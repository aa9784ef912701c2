/*
 * Binds a charge-plaza list row: name, colored availability, address, price, total spaces and
 * distance, and wires the go-there text to navigation. The item's coordinates are parsed here and
 * passed into a ParkingChargeGoThereClickListener, which keeps them for the tap. Rows whose
 * coordinates are not both positive get an empty distance and no go-there listener.
 */
package com.galvalio.o2o.business.parking.mvc.controller;

import android.text.Html;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.galvalio.o2o.business.parking.mvc.view.ParkingChargePlazaListItemView;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * 停车场列表item view的viewbinder
 *
 */
public class ParkingChargePlazaListItemController extends BaseBinder<ParkingChargePlazaListItemView, ParkingPlazaListModel.data> {

    private ParkingPlazaListModel.data item;
    private ParkingChargePlazaListItemView itemView;

    @Override
    public void bindView(final ParkingChargePlazaListItemView parkingChargePlazaListItemView, ParkingPlazaListModel.data o) {

        // 填充数据
        this.item = o;
        this.itemView = parkingChargePlazaListItemView;

        // A null item leaves the row exactly as it was, including any listener from an earlier
        // bind.
        if (null != o) {

            itemView.getPlazaNameText().setText(o.getName());
            // Availability code 0, 1, 2 or 3 selects the gray, red, blue or green format string,
            // filled with the availability text; other codes leave the text untouched.
            switch (o.getAvailableParkingPlaceCode()) {

                case 0:
                    itemView.getParkingNumText().setText(Html.fromHtml(String.format(ResourceUtils.getString(R.string.parking_charge_num_gray), o.getAvailableParkingPlaceStr())));
                    break;

                case 1:
                    itemView.getParkingNumText().setText(Html.fromHtml(String.format(ResourceUtils.getString(R.string.parking_charge_num_red), o.getAvailableParkingPlaceStr())));
                    break;

                case 2:
                    itemView.getParkingNumText().setText(Html.fromHtml(String.format(ResourceUtils.getString(R.string.parking_charge_num_blue), o.getAvailableParkingPlaceStr())));
                    break;

                case 3:
                    itemView.getParkingNumText().setText(Html.fromHtml(String.format(ResourceUtils.getString(R.string.parking_charge_num_green), o.getAvailableParkingPlaceStr())));
                    break;

                default:
                    break;
            }
            itemView.getPlazaAddressText().setText(String.format(ResourceUtils.getString(R.string.parking_address), o.getAddress()));
            itemView.getParkingPriceText().setText(String.format(ResourceUtils.getString(R.string.parking_price), o.getPrice()));
            itemView.getParkingTotalNumber().setText(String.format(ResourceUtils.getString(R.string.parking_charge_total_num), o.getTotalParkingPlace()));
            // handleGoThereClick checks for this tag before it navigates.
            itemView.getGoThereText().setTag(o);
            double longitude = CoordinateUtils.parseDouble(item.getLongitude(), -200.0);
            double latitude = CoordinateUtils.parseDouble(item.getLatitude(), -200.0);
            // For example, longitude 116.4 with latitude 39.9 passes; either value at zero,
            // negative, or left at the -200.0 default fails.
            if (longitude > 0 && latitude > 0) {
                itemView.getDistanceText().setText(item.getUserDistance() + ResourceUtils.getString(R.string.parking_kilometer_unit));
                itemView.getGoThereText().setOnClickListener(new ParkingChargeGoThereClickListener(this, latitude, longitude));
            } else {// 配置得到的经纬度不合法
                itemView.getDistanceText().setText("");
                // Setting null removes the listener a previous bind may have put on this reused
                // row, so it cannot navigate to an earlier item's coordinates.
                itemView.getGoThereText().setOnClickListener(null);
            }
        }
    }

    @Override
    public void unbind() {
        // Only the row view's listener is cleared; the go-there listener stays until a later bind
        // replaces or clears it.
        if (itemView != null) {
            itemView.setOnClickListener(null);
        }
    }
}

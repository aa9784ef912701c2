/*
 * Binds one plaza row of ParkingPlazaListItemView from a ParkingPlazaListModel.data. It sets the
 * name, the remaining-space text coloured by a code from 0 to 3, and the address, price and total
 * spaces, each formatted from string resources. It also parses the plaza's coordinates into
 * package-visible fields that NavigateClickListener reads on click. The navigation listener is
 * attached only when both coordinates are positive. The plaza is stored as the go-there view's tag
 * for the listener's type check, and a null data leaves the view untouched.
 */
package com.galvalio.o2o.business.parking.mvc.controller;

import android.text.Html;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.galvalio.o2o.business.parking.mvc.view.ParkingPlazaListItemView;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

public class PlazaListItemController extends BaseBinder<ParkingPlazaListItemView, ParkingPlazaListModel.data> {

    private ParkingPlazaListModel.data plaza;
    private ParkingPlazaListItemView itemView;
    /**
     * Package-visible so NavigateClickListener can read these when a click happens. Each bind
     * overwrites them.
     */
    double longitude;
    double latitude;

    @Override
    public void bind(ParkingPlazaListItemView itemView, ParkingPlazaListModel.data data) {

        this.plaza = data;
        this.itemView = itemView;
        if (data != null) {
            itemView.getPlazaNameText().setText(data.getName());
            // Codes outside 0 to 3 leave the remaining-space text as it was, which on a reused
            // view is the previous plaza's.
            switch (data.getAvailableParkingPlaceCode()) {
                case 0:
                    //剩余车位 灰色
                    itemView.getParkingNumText().setText(Html.fromHtml(String.format(
                            ResourceUtils.getString(R.string.parking_num_gray),
                            data.getAvailableParkingPlaceStr())));
                    break;
                case 1:
                    //剩余车位 红色
                    itemView.getParkingNumText().setText(Html.fromHtml(String.format(
                            ResourceUtils.getString(R.string.parking_num_red),
                            data.getAvailableParkingPlaceStr())));
                    break;
                case 2:
                    //剩余车位 蓝色
                    itemView.getParkingNumText().setText(Html.fromHtml(String.format(
                            ResourceUtils.getString(R.string.parking_num_blue),
                            data.getAvailableParkingPlaceStr())));
                    break;
                case 3:
                    //剩余车位 绿色
                    itemView.getParkingNumText().setText(Html.fromHtml(String.format(
                            ResourceUtils.getString(R.string.parking_num_green),
                            data.getAvailableParkingPlaceStr())));
                    break;
            }
            itemView.getPlazaAddressText().setText(String.format(
                    ResourceUtils.getString(R.string.parking_address),
                    data.getAddress()));
            itemView.getParkingPriceText().setText(String.format(
                    ResourceUtils.getString(R.string.parking_price),
                    data.getPrice()));
            itemView.getParkingTotalNumber().setText(String.format(
                    ResourceUtils.getString(R.string.parking_total_num),
                    data.getTotalParkingPlace()));
            // NavigateClickListener.navigate checks this tag's type before it navigates.
            itemView.getGoThereText().setTag(data);

            // Any parsed result that is not above zero, including -200 if parseCoordinate returns
            // it, goes to the else branch below.
            longitude = CoordinateUtils.parseCoordinate(plaza.getLongitude(), -200);
            latitude = CoordinateUtils.parseCoordinate(plaza.getLatitude(), -200);

            // Both values must be strictly positive. A coordinate of zero or below counts as no
            // location.
            if (longitude > 0 && latitude > 0) {

                // The distance text is getUserDistance with the kilometre unit string appended. A
                // null distance shows as the text null.
                itemView.getDistanceText().setText(plaza.getUserDistance() + ResourceUtils.getString(R.string.parking_kilometer_unit));

                itemView.getGoThereText().setOnClickListener(new NavigateClickListener(PlazaListItemController.this));

            } else {
                // Without a location the distance is blanked and the navigation listener of an
                // earlier bind is removed.
                itemView.getDistanceText().setText("");
                itemView.getGoThereText().setOnClickListener(null);
            }
        }
    }

    @Override
    public void unbind() {
        // Does nothing until bind has run at least once, since itemView is only set there.
        if (itemView != null)
            this.itemView.setOnClickListener(null);
    }
}

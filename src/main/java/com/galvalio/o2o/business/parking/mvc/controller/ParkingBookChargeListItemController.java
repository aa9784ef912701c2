/*
 * Fills a charge-plaza list row and makes its book button open the charge-pile booking screen.
 * bindView keeps the item and row view in fields and tags the button with the item. Only when both
 * coordinates are positive does it attach a ParkingBookChargeClickListener that points back here.
 * That listener calls showChargePileFragment, which uses the constructor's fragment to push the
 * new screen.
 */
package com.galvalio.o2o.business.parking.mvc.controller;

import android.support.v4.app.FragmentTransaction;
import android.text.Html;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.fragment.ParkingSelectChargePileFragment;
import com.galvalio.o2o.business.parking.model.ParkingPlazaListModel;
import com.galvalio.o2o.business.parking.mvc.view.ParkingBookChargeListItemView;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * 停车场列表item view的viewbinder
 * 启动充电桩预约
 *
 */
public class ParkingBookChargeListItemController extends BaseBinder<ParkingBookChargeListItemView, ParkingPlazaListModel.data> {

    /**
     * Host fragment, used only to reach its activity's fragment manager; when it is null,
     * showChargePileFragment does nothing.
     */
    private ParkBaseFragment fragment;

    private ParkingPlazaListModel.data item;
    private ParkingBookChargeListItemView itemView;

    public ParkingBookChargeListItemController(ParkBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindView(final ParkingBookChargeListItemView parkingChargePlazaListItemView, ParkingPlazaListModel.data o) {

        // 填充数据
        this.item = o;
        this.itemView = parkingChargePlazaListItemView;

        if (null != o) {

            itemView.getPlazaNameText().setText(o.getName());
            // Codes 0 to 3 each pick a colored HTML format string for the available-space text;
            // any other code leaves whatever text the row showed before.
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
            // handleClick checks for this tag, so the click has an effect only if it is set.
            itemView.getBookChargePile().setTag(o);
            // A coordinate counts only when it is above zero, so zero, negative values and the
            // -200.0 given as the default all blank the distance and skip attaching the listener.
            double longitude = CoordinateUtils.parseDouble(item.getLongitude(), -200.0);
            double latitude = CoordinateUtils.parseDouble(item.getLatitude(), -200.0);
            if (longitude > 0 && latitude > 0) {
                itemView.getDistanceText().setText(item.getUserDistance() + ResourceUtils.getString(R.string.parking_kilometer_unit));
                itemView.getBookChargePile().setOnClickListener(new ParkingBookChargeClickListener(this));
            } else {// 配置得到的经纬度不合法
                itemView.getDistanceText().setText("");
            }
        }
    }

    /**
     * 打开选择充电桩预约的fragment
     */
    public void showChargePileFragment() {

        if (fragment != null) {
            ParkingSelectChargePileFragment selectChargePile = ParkingSelectChargePileFragment.newInstance();
            // Needs the fragment attached, since getActivity is dereferenced here.
            FragmentTransaction fragmentTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
            // Enter and pop-exit slide in and out; exit and pop-enter use no animation.
            fragmentTransaction.setCustomAnimations(R.anim.slide_left_in, 0, 0, R.anim.slide_right_out);
            fragmentTransaction.add(android.R.id.content, selectChargePile);
            // Adding to the back stack under the class's simple name lets Back remove the overlay.
            // commitAllowingStateLoss commits even after state is saved, and the change can then
            // be lost on restore.
            fragmentTransaction.addToBackStack(selectChargePile.getClass().getSimpleName());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void unbind() {
        // Clears only the row view's own listener; the listener set on the book button stays.
        if (itemView != null) {
            itemView.setOnClickListener(null);
        }
    }
}

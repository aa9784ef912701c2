/*
 * Shows the first parking lot of a voice-aide parking reply in a card: title with label, lot name,
 * distance, total and free spaces, and price. Two listeners are attached: the navigate button gets
 * one holding the shown lot, and the title area gets one that opens the parking screen. Later
 * items in the list are not displayed.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ParkingItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ParkingModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.ParkingContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.model.VoiceAideItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.laboratory.R;

import java.util.List;

public class ParkingController implements Controller<ParkingContainer, VoiceAideItemModel>{

    @Override
    public void bind(ParkingContainer view, VoiceAideItemModel model) {


        // Assumes the message model is a ParkingModel; any other type throws ClassCastException
        // here.
        ParkingModel parkingModel = (ParkingModel) model.getMessageModel();
        List<ParkingItemModel> list = parkingModel.getItemList();

        // On a null or empty list nothing is set and no listener is attached, so the view keeps
        // whatever it showed before.
        if(CollectionUtils.isEmpty(list)){
            //列表为空时 不显示消息
            return;
        }
        // Only the first lot is used.
        ParkingItemModel item = list.get(0);

        view.getTitleContent().setTitleAndLabel(parkingModel.getTitle(),ResourceUtils.getString(R.string.voice_aide_parking_label));
        view.getParkingTitle().setText(item.getParkName());
        // The distance text is derived from the lot's coordinates by ListViewScrollUtil.
        String distance = ListViewScrollUtil.formatDistance(item.getLatitude(), item.getLongitude());
        view.getParkingDistance().setText(distance);

        // Each figure is inserted into its own format string resource before being set.
        String parking = ResourceUtils.getString(R.string.voice_aide_parking_total,item.getTotalParkingPlace());
        String free = ResourceUtils.getString(R.string.voice_aide_parking_available,item.getAvailableParkingPlaceStr());
        String price = ResourceUtils.getString(R.string.voice_aide_parking_price,item.getPrice());
        view.getParkingTotal().setText(parking);
        view.getParkingAvailable().setText(free);
        view.getParkingPrice().setText(price);
        // The listener keeps this exact item, so the navigation target is the lot shown at bind
        // time.
        view.getParkingGoto().setOnClickListener(new ParkingNavigateListener(this, item));
        view.getTitleContent().setOnClickListener(new ParkingTitleClickListener(this));

    }
}

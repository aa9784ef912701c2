/*
 * Adapts the order-with-price row to train tickets by overriding CommonOrderWithPriceContentView
 * hooks. The title is built from departure station, arrival station and train code; the image
 * comes from the train ticket product's store picture. The place and date hooks return the start
 * and arrival times, the price hook returns "", and the count shows the train ticket count instead
 * of summed product counts.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

public class TrainOrderItemContentView extends CommonOrderWithPriceContentView {

    public TrainOrderItemContentView(Context context) {
        super(context);
    }

    public TrainOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainOrderItemContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected String getPriceText(MyOrderDetailModel model) {
        //废掉此控件
        return "";
    }

    @Override
    protected String getItemTitle(MyOrderDetailModel model) {
        String ret = "";
        if(model == null) {
            return ret;
        }
        // Formats order_train_name with from station, to station and train code, in that order.
        ret = ResourceUtils.getString(R.string.order_train_name, model.getFromStationName(), model.getToStationName(),
                model.getTrainCode());
        return ret;
    }

    @Override
    protected String getItemImageUrl(MyOrderDetailModel model) {
        // Returns "" when the model or its train ticket product is null; the store picture itself
        // may still be null.
        return model != null && model.getTrainTicketModel() != null ? model.getTrainTicketModel().getStorePic() : "";
    }
    
    @Override
    protected String getPlaceText(MyOrderDetailModel model) {
        // Shows the start time in the place slot; a null start time is returned as null.
        return model == null ? "" : model.getStartTime();
    }
    
    @Override
    protected String getDateText(MyOrderDetailModel model) {
        // The arrival time fills the date slot; null or empty becomes "".
        return model == null || TextUtils.isEmpty(model.getArriveTime()) ? "" : model.getArriveTime();
    }
    
    @Override
    protected String getCountText(MyOrderDetailModel model) {
        String ret = "";
        if(model == null || CollectionUtils.isEmpty(model.getProductList())) {
            return ret;
        }
        return ResourceUtils.getString(R.string.label_format_count, model.getTrainTicketCount());
    }
}

/*
 * Shows one promotion floor's goods in a horizontal list. bind keeps the model in promotionData
 * and calls bindPromotion, which builds a time-slot list from today's slots plus the next slot. It
 * then stamps every goods item with the slot at data.position: its date and time label, sale
 * status and floor number.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.graphics.drawable.ColorDrawable;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.business.plaza.adapter.PlazaPromotionAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailPromotionModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailPromotionModel.GoodsItem;
import com.galvalio.o2o.business.plaza.model.PlazaDetailPromotionModel.TodayItem;
import com.galvalio.o2o.business.plaza.modelview.PlazaFlashSaleView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PlazaFlashSaleController
 * @Description: 广场秒杀
 */
public class PlazaFlashSaleController extends BaseBinder<PlazaFlashSaleView, PlazaDetailPromotionModel> {

    /** 秒杀数据 */
	private PlazaDetailPromotionModel promotionData;

    @Override
    public void bind(PlazaFlashSaleView view, PlazaDetailPromotionModel data) {
        if (view == null || data == null || data.getData()==null
                || CollectionUtils.isEmpty(data.getData().goods)) {
            return;
        }
        view.removeAllViews();
        this.promotionData = data;
        bindPromotion(view, promotionData);
    }

	private void bindPromotion(PlazaFlashSaleView view, final PlazaDetailPromotionModel data) {
		PlazaPromotionAdapter adapter = new PlazaPromotionAdapter();
		List<GoodsItem> list = promotionData.getData().goods;
        final List<TodayItem> todayList = data.getData().today;

        // A copy is made so appending next leaves the model's today list unchanged; a null or
        // empty today list gives an empty list.
        List<TodayItem> itemList = CollectionUtils.isEmpty(todayList)? 
                new ArrayList<PlazaDetailPromotionModel.TodayItem>():new ArrayList<PlazaDetailPromotionModel.TodayItem>(todayList);
        TodayItem nextItem = data.getData().next;
        if(nextItem != null){
            itemList.add(nextItem);
        }
        //添加时间点信息
        try {
            // If data.position falls outside the slot list, get throws and the catch skips all
            // stamping, leaving the goods fields as they were. For example, two today slots plus
            // next give three slots, positions 0 to 2.
            TodayItem item = itemList.get(data.position);
            int len = list.size();
            GoodsItem temp;
            for (int i = 0; i < len; i++) {
                temp = list.get(i);
                temp.Tab_name = item.sDate + ":" + item.sTime;   //xx月xx号
                temp.saleStatus = item.saleStatus;  //销售状态
                temp.Tab_num = String.valueOf(data.position);   //秒杀楼层
                // Only goods of the last slot, such as position 2 of 3, are marked with type 1.
                if(data.position == itemList.size() -1)
                    temp.type = 1;    //最后一个模块
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.setData(list);
        SlidingHorizontalListView stillistView = view.getStillistView();
		stillistView.setSlideable(false);
		stillistView.setAdapter(adapter);
		stillistView.setSelector(new ColorDrawable(0));
		view.addView(stillistView);
	}

}

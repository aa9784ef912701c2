/*
 * Fills a flash-sale goods row from an item: image, name, current and original price, description,
 * a discount label, the sale-state tip and button, and a stock progress bar. It then attaches a
 * FlashBuyClickListener and records an exposure event. The sale state depends on the start and end
 * timestamps compared with the current time, and on stock minus the locked count.
 */
package com.galvalio.o2o.business.plaza.click;

import android.graphics.Color;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.DateUtil;
import com.galvalio.o2o.business.home.utils.PriceFormatter;
import com.galvalio.o2o.business.plaza.model.PlazaFlashBuyModel;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.NPlazaFlashBuyItemView;
import com.mirero.mvc.BaseBinder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 闪购商品数据绑定
 */
public class FlashBuyViewBinder extends BaseBinder<NPlazaFlashBuyItemView, PlazaFlashBuyModel.PlazaFlashBuyData.FlashBuyItem> {

    @Override
    public void bind(NPlazaFlashBuyItemView view, PlazaFlashBuyModel.PlazaFlashBuyData.FlashBuyItem item) {
        if(view == null || item == null){
            return;
        }
        
        /******************************此区域为view赋值项目********************************/
        view.setFlashBuyImg(item.getPic());
        // 商品名称
        view.setFlashBuyNameTv(item.getTitle());
        // Both prices are parsed inside one try. A bad current price leaves both at 0, while a bad
        // original price keeps the current price already parsed.
        double price = 0.0;
        double oriPrice = 0.0;
        try {
        	price = Double.parseDouble(item.getPrice());
        	oriPrice = Double.parseDouble(item.getOriPrice());
        }catch (NumberFormatException e) {
			e.printStackTrace();
		}
        //商品现价
        String nowPrice = view.getResources().getString(R.string.plaza_yuan, PriceFormatter.formatTwoDecimals(price));
        view.setFlashBuyPriceTv(nowPrice);
        //商品原价
        String oldPrice = view.getResources().getString(R.string.plaza_yuan, PriceFormatter.formatTwoDecimals(oriPrice));
        view.setFlashBuyOldPriceTv(oldPrice);
        //商品描述
        view.setFlashBuyIntroTv(item.getSubtitle());
        
    	// The label and the original price show only when the original price is strictly higher.
    	if(price != oriPrice && oriPrice > price){
    		//打开折扣标签
    		view.getLabel().setVisibility(View.VISIBLE);
	    	BigDecimal nowPriceDecimal=new BigDecimal(price);
	    	BigDecimal oldPriceDecimal=new BigDecimal(oriPrice);
	    	// The price ratio is rounded up to two decimals and then multiplied by ten. Price 36
	    	// with original 50 gives 0.72, so 7.2. Price 10 with original 30 gives 0.3333, rounded
	    	// up to 0.34, so 3.4.
	    	double discount = nowPriceDecimal.divide(oldPriceDecimal, 2, RoundingMode.UP).doubleValue() * 10;  
	    	
	    	// Keeping one decimal rounds away any tiny double error left by the multiply above.
	    	DecimalFormat df = new DecimalFormat("0.0");//保留1位小数
	    	String discountText = df.format(discount);
	    	view.getLabel().setText(view.getResources().getString(R.string.home_flash_buy_discount, discountText));
	    	//打开原价
	    	view.getFlashBuyOldPriceTv().setVisibility(View.VISIBLE);
    	}else{
    		//关闭折扣标签
    		view.getLabel().setVisibility(View.GONE);
        	//关闭原价
        	view.getFlashBuyOldPriceTv().setVisibility(View.GONE);
    	}
    	
        //商品售卖周期逻辑：未开始、售卖中、已售卖完
    	if(item.getStartTimeStamp() > System.currentTimeMillis()){
    		//未开始
    		view.hideStorage();
    		// Not started: the start time is later than now. The tip shows the start date, and the
    		// tip and button share one color.
    		view.getTip().setVisibility(View.VISIBLE);
    		int color = Color.parseColor("#2bb5ff");
    		view.getTip().setTextColor(color);
    		view.getTip().setText(view.getResources().getString(R.string.home_flash_buy_tip_not_start, DateUtil.formatDate(item.getStartTimeStamp(), "MM月dd日HH:mm")));
    		view.setButtonTextAndColor(view.getContext().getString(R.string.home_flash_buy_storage_start), color);
    	}else if(item.getEndTimeStamp() >= System.currentTimeMillis() && item.getStockNum() - item.getLockNum() > 0){
    		//售卖中
    		view.showStorage();
    		// On sale: the sale has started, the end time has not passed, and stock minus locked
    		// count is above zero; the tip is hidden.
    		view.getTip().setVisibility(View.GONE);
    		int color = Color.parseColor("#fd6154");
    		view.setButtonTextAndColor(view.getContext().getString(R.string.home_flash_buy_storage_on), color);
    	}else{
    		//已售卖完
    		view.hideStorage();
    		// Every other case lands here, whether the end time has passed or no unlocked stock
    		// remains.
    		view.getTip().setVisibility(View.VISIBLE);
    		view.getTip().setTextColor(view.getResources().getColor(R.color.c4));
    		view.setButtonTextAndColor(view.getContext().getString(R.string.home_flash_buy_storage_out), view.getResources().getColor(R.color.theme_gray_dark));
    		// subTotal minus lockNum is the count shown in the sold-out tip, e.g. subTotal 100 and
    		// lockNum 5 show 95.
    		int buyNum = item.getSubTotal() - item.getLockNum();
    		view.getTip().setText(view.getResources().getString(R.string.home_flash_buy_tip_over, buyNum));
    	}
        
        
        //商品库存比例
        if(item.getStockNum() != 0){
            // Percent left, rounded up. Stock 40, locked 5 and subTotal 70 give 35/70 = 0.5, so
            // 50. Stock 41 gives 36/70 = 51.43, so 52. This runs only when stockNum is not zero;
            // otherwise the bar keeps its earlier values.
            int value = (int)Math.ceil(((double)item.getStockNum()-(double)item.getLockNum())/(double)item.getSubTotal()*100);
            // The maximum is fixed at 100, so the progress value reads as a percentage.
            view.setFlashBuyStorageAll(100);
            view.setFlashBuyStorageProgress(value);
            view.setFlashBuyStorageNumTv(value + "%");
        }
        
        /******************************此区域为view设置监听项目******************************/
        view.setOnClickListener(new FlashBuyClickListener(this, item));
        
        /******************************此区域为统计项目********************************/
        PlazaDetailTracker.trackSuperProductListOut(item.getId(), item.index);

    }
}

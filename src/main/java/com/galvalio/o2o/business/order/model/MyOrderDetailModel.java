/*
 * Holds one order as it arrives from the order APIs, with its products, flags, amounts, store
 * details and links, and gives list and detail screens getters for them. A group of derived
 * getters reads train-trip fields from the first product through getProductListFirstOne. That
 * method substitutes an empty product when the list is empty, so these getters fall back to empty
 * strings instead of failing. Other helpers scan the whole product list by product code to find,
 * count or name ticket and insurance items. Only the two URL fields have setters, so everything
 * else keeps the values it was filled with.
 */
package com.galvalio.o2o.business.order.model;

import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.io.Serializable;
import java.util.List;

public class MyOrderDetailModel implements BaseModel, Serializable {

    /**
     * Fallback returned by the train getters when there is no first product or it has no product
     * info.
     */
    private static final String EMPTY_STR = "";

    private String remark;
    /**
     * createTime, updateTime and orderAmt are boxed and may be null; orderCreateTime below is a
     * primitive long and defaults to 0.
     */
    private Long createTime;
    private int deleteFlag;
    private String memberId;
    private Double orderAmt;
    private int orderCode;
    private MyOrderMarkModel orderMark;
    private String orderNo;
    private String orderSrc;
    private String orderStatus;
    private String paySequenceNo;
    private String payTime;
    private String changeTicket;
    private String needPay;
    private List<MyOrderProductListModel> productList;
    private String realPayAmt;
    private String returnPoint;
    private Long updateTime;
    private String usePoint;
    private String usePointDiscount;
    private int version;
    private int commentStatus;
    private String orderButtonDesc;


    private String orderCodeName;
    private String orderCodeTitle;
    private String storeName;
    private String storePic;
    private String storeId;
    private String bizId;
    private String canDelete;
    private long orderCreateTime;
    private String payOrderNo;
    private String puid;
    private String cashierType;
    private String pickDate;

    /**
     * orderDetailUrl and logisticsDetailUrl are the only fields with setters, so callers can
     * attach links after the model has been filled.
     */
    private String orderDetailUrl;

    private String logisticsDetailUrl;


    public String getRemark() {
        return remark;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public String getMemberId() {
        return memberId;
    }

    public Double getOrderAmt() {
        return orderAmt;
    }

    public int getOrderCode() {
        return orderCode;
    }

    public MyOrderMarkModel getOrderMark() {
        return orderMark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderSrc() {
        return orderSrc;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaySequenceNo() {
        return paySequenceNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getChangeTicket() {
        return changeTicket;
    }

    public String getNeedPay() {
        return needPay;
    }

    public List<MyOrderProductListModel> getProductList() {
        return productList;
    }

    public MyOrderProductListModel getProductListFirstOne() {
        // Never returns null for an empty or null list: it returns a new product whose
        // productInfoObj is null, and the callers below check for that. A null first element in a
        // non-empty list is returned as is.
        return !CollectionUtils.isEmpty(productList) ? productList.get(0) : new MyOrderProductListModel();
    }

    public String getToStationName() {
        MyOrderProductListModel trainTicket = getProductListFirstOne();
        // The empty fallback only covers a missing product or missing product info; a station name
        // that is itself null is returned as null.
        return (trainTicket != null && trainTicket.getProductInfoObj() != null) ? trainTicket.getProductInfoObj().getToStationName() : EMPTY_STR;
    }

    public String getFromStationName() {
        MyOrderProductListModel trainTicket = getProductListFirstOne();
        return (trainTicket != null && trainTicket.getProductInfoObj() != null) ? trainTicket.getProductInfoObj().getFromStationName() : EMPTY_STR;
    }

    public String getArriveTime() {
        String arriveTime = EMPTY_STR;
        MyOrderProductListModel trainTicket = getProductListFirstOne();
        if (trainTicket == null || trainTicket.getProductInfoObj() == null) {
            return arriveTime;
        }

        // The clock part is taken from index 11 onward, so a value shaped like yyyy-MM-dd HH:mm
        // yields HH:mm; a non-empty value shorter than 11 characters makes substring throw.
        String startTime = trainTicket.getProductInfoObj().getStartTime();
        String endTime = trainTicket.getProductInfoObj().getArriveTime();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            String startTimeDisplay = startTime.substring(11);
            String endTimeDisplay = endTime.substring(11);

            // A positive day count from OrderUtils appends a day-count suffix to the time range;
            // zero or a negative count shows the range alone.
            int days = OrderUtils.daysBetween(startTime, endTime);
            if(days > 0) {
                arriveTime = ResourceUtils.getString(R.string.train_interval_time, startTimeDisplay, endTimeDisplay)
                        + ResourceUtils.getString(R.string.train_arrive_daycount, days);
            } else  {
                arriveTime = ResourceUtils.getString(R.string.train_interval_time, startTimeDisplay, endTimeDisplay);
            }
        }

        return arriveTime;
    }

    public String getStartTime() {
        String startTime = EMPTY_STR;
        MyOrderProductListModel trainTicket = getProductListFirstOne();
        if (trainTicket != null && trainTicket.getProductInfoObj() != null) {
            startTime = trainTicket.getProductInfoObj().getStartTime();
            // Keeps at most the first 10 characters, which is the yyyy-MM-dd part of a full
            // timestamp; shorter values are kept whole, and a null start time becomes the empty
            // fallback.
            startTime = startTime == null ? EMPTY_STR : startTime.substring(0, startTime.length() < 10 ? startTime.length() : 10);
        }
        return startTime;
    }

    public String getTrainCode() {
        MyOrderProductListModel trainTicket = getProductListFirstOne();
        // As with the station names, a train code that is itself null is returned as null, not as
        // the empty fallback.
        return (trainTicket != null && trainTicket.getProductInfoObj() != null) ? trainTicket.getProductInfoObj().getTrainCode() : EMPTY_STR;
    }
    
    /**
     * 获取车票对象
     */
    public MyOrderProductListModel getTrainTicketModel() {
    	// Returns the first product whose code is 7056 (marked as a ticket), or null when there is
    	// none or the list is null.
    	if (productList != null) {
    		for (MyOrderProductListModel pl : productList) {
    			if (7056 == pl.getProductCode()) {	// 产品类型：车票
    				return pl;
    			}
    		}
    	}
    	return null;
    }
    
    /**
     * 获取车票个数
     */
    public int getTrainTicketCount() {
    	// Counts every product with code 7056, so an order with two tickets and one insurance item
    	// returns 2; a null list gives 0.
    	int count = 0;
    	if (productList != null) {
    		for (MyOrderProductListModel pl : productList) {
    			if (7056 == pl.getProductCode()) {	// 产品类型：车票
    				count++;
    			}
    		}
    	}
    	
    	return count;
    }

    /**
     * 获取保险对象
     */
    public MyOrderProductListModel getTrainInsuranceModel() {
        // Returns the first product with code 7061 (marked as insurance), or null when there is
        // none or the list is null.
        if (productList != null) {
            for (MyOrderProductListModel pl : productList) {
                if (7061 == pl.getProductCode()) {    // 产品类型：保险
                    return pl;
                }
            }
        }
        return null;
    }

    /**
     * 获取保险名称
     */
    public String getTrainInsuranceName() {
        // Joins the assurer names of every code-7061 product that has product info, in list order:
        // insurers A and B give "A、B", and no match gives an empty result.
        String tmpStr = "";    // 保险名称
        if (productList != null) {
            for (MyOrderProductListModel pl : productList) {
                if (7061 == pl.getProductCode()    // 产品类型：保险
                        && pl.getProductInfoObj() != null) {
                    // 获取保险名称
                    String curName = pl.getProductInfoObj().getAssurer();

                    // The separator is added only once tmpStr already holds text, so the result
                    // never starts with it.
                    if (!TextUtils.isEmpty(tmpStr)) {
                        tmpStr += "、";
                    }

                    tmpStr += curName;
                }
            }
        }

        return tmpStr;
    }

    public String getRealPayAmt() {
        return realPayAmt;
    }

    public String getReturnPoint() {
        return returnPoint;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getUsePoint() {
        return usePoint;
    }

    public String getUsePointDiscount() {
        return usePointDiscount;
    }

    public int getVersion() {
        return version;
    }
    
    public int getCommentStatus() {
		return commentStatus;
	}
    
    public String getOrderButtonDesc() {
        return orderButtonDesc;
    }

    public String getOrderCodeName() {
        return orderCodeName;
    }

    public String getOrderCodeTitle() {
        return orderCodeTitle;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getCanDelete() {
        return canDelete;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getPuid() {
        return puid;
    }

    public String getCashierType() {
        return cashierType;
    }

    public String getPickDate() {
        return pickDate;
    }

    public String getOrderDetailUrl() {
        return this.orderDetailUrl;
    }

    public void setOrderDetailUrl(String orderDetailUrl) {
        this.orderDetailUrl = orderDetailUrl;
    }

    public String getLogisticsDetailUrl() {
        return logisticsDetailUrl;
    }

    public void setLogisticsDetailUrl(String logisticsDetailUrl) {
        this.logisticsDetailUrl = logisticsDetailUrl;
    }
}

/*
 * Holds the fields of a completed payment: merchant, order numbers, amounts, times, status, fund
 * channel, and optional lottery and activity data. Amounts and times are stored as strings, so
 * callers parse them before doing arithmetic or comparisons. Only the store ID, the lottery data
 * and the activity status can be changed through methods; every other field is read-only here.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class PaySuccessModel implements BaseModel, Serializable{

	
	private String merchantName;  //商户名称
	private String lotteryAdflag;  //拆红包广告开关
	private String createTime;
	private String tradeNo;
	private String outTradeNo;
	private String memberId;
	private String totalAmount;
	private String payAmount;   //实付金额
	private String payTime;
	private String payStatus;
	private String subject;
	private String payChannel;
    
	/**
	 * Java serialization of this object also writes the referenced FundChnModel, so that type must
	 * be serializable for serialization to succeed.
	 */
	private FundChnModel fundChnList;   //资金渠道
	private String merchantId;   //商户号
	private String storeId;  //店铺ID
	/**
	 * Written by setLuckLotteryInfoDataModel and read by getLuckyLotteryDataModel. It is
	 * serialized with this object like fundChnList, so its type must be serializable too.
	 */
	private LuckyLotteryInfoResultModel.Data luckLotteryDataModel;
	
	/**
	 * Primitive int, so it reads 0 until setActivity_status is called.
	 */
	private int activity_status;
	
	public String getTradeNo(){
		return tradeNo;
	}
	
	public String getOutTradeNo(){
		return outTradeNo;
	}
	
	public String getMemberId(){
		return memberId;
	}
	
	public String getTotalAmount(){
		return totalAmount;
	}
	
	public String getPayAmount(){
		return payAmount;
	}
	
	public String getPayTime(){
		return payTime;
	}
	
	public String getPayStatus(){
		return payStatus;
	}
	
	public String getSubject(){
		return subject;
	}
	
	public FundChnModel getFundChnList(){
		return fundChnList;
	}
	
	public String getMerchantId(){
		return merchantId;
	}
	
	public String getCreateTime(){
		return createTime;
	}
	
	public String getMerchantName(){
		return merchantName;
	}
	
	public String getLotteryAdflag(){
		return lotteryAdflag;
	}
	
	public String getStoreId(){
		return storeId;
	}
	
	public void setStoreId(String storeId){
		this.storeId = storeId;
	}
    /**
     * 设置幸运抽奖数据模型
     */
    public void setLuckLotteryInfoDataModel(LuckyLotteryInfoResultModel.Data luckLotteryDataModel){
    	this.luckLotteryDataModel = luckLotteryDataModel;
    }

    /**
     * 获取幸运抽奖数据模型
     */
    public LuckyLotteryInfoResultModel.Data getLuckyLotteryDataModel() {
        return luckLotteryDataModel;
    }

	public int getActivity_status() {
		return activity_status;
	}

	public void setActivity_status(int activity_status) {
		this.activity_status = activity_status;
	}
}

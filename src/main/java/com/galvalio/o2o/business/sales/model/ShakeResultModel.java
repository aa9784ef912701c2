/*
 * Describes one shake outcome: prize type, value and label, picture address, detail id, order and
 * certificate numbers, and optional countdown or collect-card data. Every field except orderNo,
 * luckplace and certificateNo has a setter, so those three keep the values they were filled with.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * 
 * @desc 摇一摇结果model
 */
public class ShakeResultModel extends BaseErrorModel{

	private String orderNo;
	private String type;//类型（优惠券，积分，财富值）
	private String luckplace;//活动名称
	private String value;//返回的值
	private String lable;//返回的label
	private String winNoticeAttach;//图片地址
	private ShakeCountModel counter;//倒计时数据（仅限有倒计时的情况）
	private ShakeCollectConfigModel collect;//收集信息（仅限收集卡的情况）
	private String detailId;
	private String certificateNo;

	/**
	 * Exposes the luckplace field under the getter name getNamePlace; there is no matching setter.
	 */
	public String getNamePlace() {
		return luckplace;
	}
	public String getWinNoticeAttach() {
		return winNoticeAttach;
	}
	public String getValue() {
		return value;
	}
	public String getType() {
		return type;
	}


	public String getDetailId() {
		return detailId;
	}
	public String getLable() {
		return lable;
	}
	public ShakeCountModel getCounter() {
		return counter;
	}
	public ShakeCollectConfigModel getCollect() {
		return collect;
	}
	public void setValue(String value) {
		this.value = value;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}


	public void setType(String type) {
		this.type = type;
	}


	public void setDetailId(String id) {
		this.detailId = id;
	}


	public void setWinNoticeAttach(String winnoticeattach) {
		this.winNoticeAttach = winnoticeattach;
	}


	public void setCounter(ShakeCountModel counterVo) {
		this.counter = counterVo;
	}
	public void setCollect(ShakeCollectConfigModel collectVo) {
		this.collect = collectVo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getCertificateNo() {
		return certificateNo;
	}
}

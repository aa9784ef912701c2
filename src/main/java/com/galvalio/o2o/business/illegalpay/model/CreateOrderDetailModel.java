package com.galvalio.o2o.business.illegalpay.model;

import java.io.Serializable;

/**
 * 创建订单的单条违章明细: time, place and reason of one ticket, its fine (count), the service
 * fee (poundage) and the points (degree).
 */
public class CreateOrderDetailModel implements Serializable {

	private String time;
	private String location;
	private String reason;
	private int count;
	private int poundage;
	private int degree;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getPoundage() {
		return poundage;
	}

	public void setPoundage(int poundage) {
		this.poundage = poundage;
	}

	public int getDegree() {
		return degree;
	}

	public void setDegree(int degree) {
		this.degree = degree;
	}
}

/*
 * Holds like and notice state for one record as a serializable bean. Its fields are set and read
 * through paired accessors, with no checks.
 */
package com.galvalio.o2o.business.goods.model;

import java.io.Serializable;

public class MyLikeModel implements Serializable {

	private String likeId;
	/**
	 * int fields default to 0 and String fields to null until set.
	 */
	private int result;
	/**
	 * subscription_id keeps its underscore in the accessor names getSubscription_id and
	 * setSubscription_id, so callers must use those exact names.
	 */
	private String subscription_id;
	private int isLike;
	private int isNoitce;
	private String uid;
	private String type;
	private int status;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getSubscription_id() {
		return subscription_id;
	}

	public void setSubscription_id(String subscription_id) {
		this.subscription_id = subscription_id;
	}

	public int getIsLike() {
		return isLike;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public int getIsNoitce() {
		return isNoitce;
	}

	public void setIsNoitce(int isNoitce) {
		this.isNoitce = isNoitce;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLikeId() {
		return likeId;
	}

	public void setLikeId(String likeId) {
		this.likeId = likeId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}

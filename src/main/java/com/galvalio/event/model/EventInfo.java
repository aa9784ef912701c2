/*
 * Holds a page's identity string, signature and description; only the H5 flag can change after
 * construction, through setH5Info.
 */
package com.galvalio.event.model;

import java.io.Serializable;

public class EventInfo implements PageIdentity, Serializable {

	private String mMd5String, mMd5Sign, mPageDesc;

	private boolean isH5Info = false;

	/**
	 * Copies the three values once, so later changes to pageInfo are not seen here.
	 */
	public EventInfo(PageIdentity pageInfo) {
		this.mMd5String = pageInfo.getMd5String();

		this.mMd5Sign = pageInfo.getMd5Sign();

		this.mPageDesc = pageInfo.getDesc();
	}

	/**
	 * The two-string constructors leave the description null.
	 */
	public EventInfo(String md5String, String md5Sign) {
		this.mMd5String = md5String;

		this.mMd5Sign = md5Sign;
	}

	public EventInfo(String md5String, String md5Sign, boolean isH5Info) {
		this.mMd5String = md5String;
		this.mMd5Sign = md5Sign;
		this.isH5Info = isH5Info;
	}

	@Override
	public String getMd5String() {
		return mMd5String;
	}

	@Override
	public String getMd5Sign() {
		return mMd5Sign;
	}

	@Override
	public String getDesc() {
		return mPageDesc;
	}

	public boolean isH5Info() {
		return isH5Info;
	}

	public void setH5Info(boolean h5Info) {
		isH5Info = h5Info;
	}
}

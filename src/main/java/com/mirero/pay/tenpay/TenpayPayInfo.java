/*
 * Holds one Tenpay order (id, title, fee, callback URL and attach data) and carries it between
 * components as a Parcelable. The public constructor validates its input and trims the title,
 * while the Parcel constructor trusts the parcel as written.
 */
package com.mirero.pay.tenpay;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class TenpayPayInfo implements Parcelable {

	public static Parcelable.Creator<TenpayPayInfo> CREATOR = new Parcelable.Creator<TenpayPayInfo>() {

		@Override
		public TenpayPayInfo createFromParcel(Parcel source) {
			return new TenpayPayInfo(source);
		}

		@Override
		public TenpayPayInfo[] newArray(int size) {
			return new TenpayPayInfo[size];
		}
	};

	public final String mPayId, mAttach;
	public final String mTitle;
	public final int mTotalFee;
	public final String mNotifyUrl;

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so reordering either side
	 * shifts the values. No validation runs on this path.
	 */
	public TenpayPayInfo(final Parcel source) {
		mPayId = source.readString();
		mAttach = source.readString();
		mTitle = source.readString();
		mTotalFee = source.readInt();
		mNotifyUrl = source.readString();
	}

	/**
	 * 
	 * @param payId
	 *            订单号
	 * @param title
	 *            商品名称
	 * @param content
	 *            商品详情
	 * @param totalFee
	 *            订单总价
	 * @param notifyUrl
	 *            执行回调的url
	 * @param attach
	 *            (原样返回的数据)
	 */
	public TenpayPayInfo(final String payId, final String title, final String content, final int totalFee, final String notifyUrl, final String attach) {
		mPayId = payId;
		mTotalFee = totalFee;
		mNotifyUrl = notifyUrl;
		mAttach = attach;
		// An empty id or title, or a fee of zero or less, is rejected.
		if (TextUtils.isEmpty(mPayId) || TextUtils.isEmpty(title) || mTotalFee <= 0) {
			throw new IllegalArgumentException();
		}
		// Attach and notify URL are both required. A 255-character URL throws, while a
		// 254-character one passes.
		if (TextUtils.isEmpty(mAttach) || TextUtils.isEmpty(mNotifyUrl) || mNotifyUrl.length() >= Constant.NOTIFY_URL_MAXIMUN_LENGTH || mAttach.length() >= Constant.ATTACH_MAXIMUN_LENGTH) {
			throw new IllegalArgumentException();
		}
		// A 40-character title keeps its characters 0 to 31, and a 32-character title comes
		// through with the same content.
		if (title.length() >= Constant.DESC_MAXIMUN_LENGTH) {
			mTitle = title.substring(0, Constant.DESC_MAXIMUN_LENGTH);
		} else {
			mTitle = title;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// Order must match the Parcel constructor.
		dest.writeString(mPayId);
		dest.writeString(mAttach);
		dest.writeString(mTitle);
		dest.writeInt(mTotalFee);
		dest.writeString(mNotifyUrl);
	}
}

/*
 * Loads the merchant bargainor id and key through WandaPay for a Context, and throws
 * IllegalArgumentException if either one is null or empty.
 */
package com.mirero.pay.tenpay;

import android.content.Context;
import android.text.TextUtils;

import com.mirero.pay.WandaPay;

public class TenpayPartnerConfig {

	public final String mBargainorId, mBargainorKey;

	public TenpayPartnerConfig(final Context context) {
		mBargainorId = WandaPay.getTenpayBargainorId(context);
		mBargainorKey = WandaPay.getTenapyBargainorKey(context);
		if (TextUtils.isEmpty(mBargainorId) || TextUtils.isEmpty(mBargainorKey)) {
			throw new IllegalArgumentException();
		}
	}
}

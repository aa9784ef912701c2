/*
 * Translates between integer favor codes and DiscountMethodType values. getMethodTypeByFavorType
 * goes from a code to a type. getMethodType goes from a DiscountMethod back to a code. The two are
 * not exact inverses: ACTIVITY has no source code in the first method, and in the second it
 * becomes 7, 8 or 12 depending on the activity's own favor type.
 */
package com.mirero.app.cinema.trade.wallet;

import com.mirero.app.cinema.dao.FavorActivity;
import com.mirero.app.cinema.trade.discount.DiscountMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethodType;

public class WalletUtil {

	/**
	 * Any code other than 1, 2, 3, 5 or 6 (for example 0, 4 or 7) falls through the switch and
	 * returns NONE.
	 */
	public static DiscountMethodType getMethodTypeByFavorType(int favorType) {
		DiscountMethodType result = DiscountMethodType.NONE;
		switch (favorType) {
		case 3:
			result = DiscountMethodType.DEBIT_CARD;
			break;
		case 2:
			result = DiscountMethodType.DISCOUNT_CARD;
			break;
		case 1:
			result = DiscountMethodType.VOUCHER;
			break;
		case 5:
			result = DiscountMethodType.COUPON;
			break;
		case 6:
			result = DiscountMethodType.POINT;
			break;
		}
		return result;
	}

	/**
	 * Returns -1 only for an ACTIVITY whose favor type is not 1, 2 or 6. NONE, or any other type,
	 * throws IllegalArgumentException.
	 */
	public static int getMethodType(DiscountMethod method) {
		DiscountMethodType type = method.getType();
		int methodType = -1;
		if (type == DiscountMethodType.VOUCHER) {
			methodType = 1;
		} else if (type == DiscountMethodType.DISCOUNT_CARD) {
			methodType = 2;
		} else if (type == DiscountMethodType.DEBIT_CARD) {
			methodType = 3;
		} else if (type == DiscountMethodType.COUPON) {
			methodType = 5;
		} else if (type == DiscountMethodType.POINT) {
			methodType = 6;
		} else if (type == DiscountMethodType.ACTIVITY) {
			// activity pay method types depend on the activity's favor type
			FavorActivity activity = (FavorActivity) method.getInfo();
			// getInfo() must hold a FavorActivity with a non-null favor type here, or the cast or
			// the intValue() unboxing throws.
			if (activity.getFavorType().intValue() == 1) {
				methodType = 7;
			} else if (activity.getFavorType().intValue() == 2) {
				methodType = 8;
			} else if (activity.getFavorType().intValue() == 6) {
				methodType = 12;
			}
		} else {
			throw new IllegalArgumentException();
		}
		return methodType;
	}

}

/*
 * Maps brand-discount type strings to enum constants and back through getType and valueFrom.
 */
package com.galvalio.o2o.business.safari.type;

public enum BrandDiscountType {
	
	BRAND_DISCOUNT_PAY("happypay"),
	BRAND_DISCOUNT_ACTIVITY("activity"),
	BRAND_DISCOUNT_COUPON("coupon");

	private String value;

	private BrandDiscountType(String value) {
		this.value = value;
	}
	
    public String getType() {
        return value;
    }

	/**
	 * Matching is exact and case-sensitive. Null or any unknown string, such as "Coupon", falls
	 * back to BRAND_DISCOUNT_PAY.
	 */
	public static BrandDiscountType valueFrom(String type) {
		if ("happypay".equals(type)) {
			return BRAND_DISCOUNT_PAY;
		} else if ("activity".equals(type)) {
			return BRAND_DISCOUNT_ACTIVITY;
		} else if ("coupon".equals(type)) {
			return BRAND_DISCOUNT_COUPON;
		} else {
			return BRAND_DISCOUNT_PAY;
		}
	}
}

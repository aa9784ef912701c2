/*
 * Formats a double with exactly two fraction digits and no grouping separators.
 */
package com.galvalio.o2o.business.home.utils;

import java.text.DecimalFormat;

public class PriceFormatter {

	public static String formatTwoDecimals(double amount){
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(amount);
	}
}

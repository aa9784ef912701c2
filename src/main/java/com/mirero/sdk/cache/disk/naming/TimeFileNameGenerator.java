/*
 * Names files by the current time to the second and ignores the URI, so calls within the same
 * second give the same name.
 */
package com.mirero.sdk.cache.disk.naming;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFileNameGenerator implements FileNameGenerator {

	private DateFormat format = new SimpleDateFormat("yyyy-MM-dd_hh:mm:ss", Locale.getDefault());

	public TimeFileNameGenerator(String dateFormatStr) {
	}

	@Override
	public String generate(String imageUri) {
		return format.format(System.currentTimeMillis());
	}
}

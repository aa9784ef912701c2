/*
 * Names a file by the URI's hashCode in decimal, possibly negative.
 */
package com.mirero.sdk.cache.disk.naming;

public class HashCodeFileNameGenerator implements FileNameGenerator {

	public String generate(String imageUri) {
		return String.valueOf(imageUri.hashCode());
	}
}

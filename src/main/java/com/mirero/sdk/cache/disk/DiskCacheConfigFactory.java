/*
 * Supplies the disk cache's file-name generator; each call returns a new hash-code-based
 * generator.
 */
package com.mirero.sdk.cache.disk;

import com.mirero.sdk.cache.disk.naming.FileNameGenerator;
import com.mirero.sdk.cache.disk.naming.HashCodeFileNameGenerator;

public class DiskCacheConfigFactory {

	public static FileNameGenerator createFileNameGenerator() {
		return new HashCodeFileNameGenerator();
	}
}

package com.mirero.sdk.cache.disk.naming;

import com.galvalio.event.utils.Md5Utils;

/**
 * Names a cached file by the MD5 hex of the image URI.
 */
public class Md5FileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String imageUri) {
        return Md5Utils.md5(imageUri);
    }
}

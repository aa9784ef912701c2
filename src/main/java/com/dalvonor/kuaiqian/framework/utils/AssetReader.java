package com.dalvonor.kuaiqian.framework.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Opens embedded data as a stream: base64 text is decoded, plain text is encoded in the charset.
 */
public class AssetReader {

    public static InputStream openStream(String data, String charset, boolean base64) throws UnsupportedEncodingException {
        if (data == null) {
            return null;
        }
        byte[] bytes = base64 ? Base64Util.decode(data) : data.getBytes(charset);
        return new ByteArrayInputStream(bytes);
    }
}

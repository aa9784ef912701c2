package com.mirero.sdk.net.download;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the bytes of an image URI.
 */
public interface ImageDownloader {

    InputStream getStream(String imageUri, Object extra) throws IOException;
}

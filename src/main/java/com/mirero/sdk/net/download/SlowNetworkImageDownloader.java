package com.mirero.sdk.net.download;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a downloader for slow networks: skip() is made to skip fully, which image decoding needs
 * when the stream delivers few bytes at a time.
 */
public class SlowNetworkImageDownloader implements ImageDownloader {

    private final ImageDownloader wrappedDownloader;

    public SlowNetworkImageDownloader(ImageDownloader wrappedDownloader) {
        this.wrappedDownloader = wrappedDownloader;
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        final InputStream in = wrappedDownloader.getStream(imageUri, extra);
        String lower = imageUri.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return in;
        }
        return new FilterInputStream(in) {
            @Override
            public long skip(long n) throws IOException {
                long skipped = 0;
                while (skipped < n) {
                    long step = in.skip(n - skipped);
                    if (step == 0) {
                        if (read() < 0) {
                            break;
                        }
                        step = 1;
                    }
                    skipped += step;
                }
                return skipped;
            }
        };
    }
}

package com.mirero.sdk.net.download;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens http(s), file and content URIs (a plain path counts as a file).
 */
public class BaseImageDownloader implements ImageDownloader {

    public static final int DEFAULT_CONNECT_TIMEOUT = 5 * 1000;
    public static final int DEFAULT_READ_TIMEOUT = 20 * 1000;
    private static final int MAX_REDIRECTS = 5;

    protected final Context context;

    public BaseImageDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        String lower = imageUri.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return getStreamFromNetwork(imageUri);
        } else if (lower.startsWith("content://")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(imageUri));
            if (in == null) {
                throw new IOException("cannot open " + imageUri);
            }
            return in;
        } else if (lower.startsWith("file://")) {
            return new BufferedInputStream(new FileInputStream(new File(Uri.parse(imageUri).getPath())));
        }
        return new BufferedInputStream(new FileInputStream(new File(imageUri)));
    }

    protected InputStream getStreamFromNetwork(String imageUri) throws IOException {
        String url = imageUri;
        for (int i = 0; i <= MAX_REDIRECTS; i++) {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT);
            conn.setReadTimeout(DEFAULT_READ_TIMEOUT);
            conn.setInstanceFollowRedirects(true);
            int code = conn.getResponseCode();
            if (code / 100 == 3) {
                String location = conn.getHeaderField("Location");
                conn.disconnect();
                if (location == null) {
                    throw new IOException("redirect without location: " + url);
                }
                url = new URL(new URL(url), location).toString();
                continue;
            }
            if (code / 100 != 2) {
                conn.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            return new BufferedInputStream(conn.getInputStream());
        }
        throw new IOException("too many redirects: " + imageUri);
    }
}

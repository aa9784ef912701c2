package com.mirero.sdk.deprecated.http;

import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * multipart/form-data body of text fields, files and streams (streamed, so of unknown length).
 */
class MultipartEntity extends AbstractHttpEntity {

    private static final String CRLF = "\r\n";
    private static final char[] BOUNDARY_CHARS =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final String boundary;
    private final List<Object[]> parts = new ArrayList<Object[]>();

    MultipartEntity() {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 30; i++) {
            sb.append(BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)]);
        }
        boundary = sb.toString();
        setContentType(new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary));
    }

    void addPart(String key, String value) {
        parts.add(new Object[]{key, null, value});
    }

    void addPart(String key, File file) {
        parts.add(new Object[]{key, file.getName(), file});
    }

    void addPart(String key, String fileName, InputStream stream) {
        parts.add(new Object[]{key, fileName, stream});
    }

    @Override
    public boolean isRepeatable() {
        for (Object[] part : parts) {
            if (part[2] instanceof InputStream) {
                return false;
            }
        }
        return true;
    }

    /** Known only without streams: counted by writing the body once. */
    @Override
    public long getContentLength() {
        if (!isRepeatable()) {
            return -1;
        }
        final long[] count = new long[1];
        try {
            writeTo(new OutputStream() {
                @Override
                public void write(int b) {
                    count[0]++;
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    count[0] += len;
                }
            });
        } catch (IOException e) {
            return -1;
        }
        return count[0];
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public InputStream getContent() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return new java.io.ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (Object[] part : parts) {
            String key = (String) part[0];
            String fileName = (String) part[1];
            StringBuilder header = new StringBuilder();
            header.append("--").append(boundary).append(CRLF);
            header.append("Content-Disposition: form-data; name=\"").append(key).append('"');
            if (fileName != null) {
                header.append("; filename=\"").append(fileName).append('"').append(CRLF);
                header.append("Content-Type: application/octet-stream").append(CRLF);
                header.append("Content-Transfer-Encoding: binary");
            } else {
                header.append(CRLF).append("Content-Type: text/plain; charset=UTF-8");
            }
            header.append(CRLF).append(CRLF);
            out.write(header.toString().getBytes("UTF-8"));
            Object value = part[2];
            if (value instanceof String) {
                out.write(((String) value).getBytes("UTF-8"));
            } else {
                InputStream in = value instanceof File ? new FileInputStream((File) value) : (InputStream) value;
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
            }
            out.write(CRLF.getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--" + CRLF).getBytes("UTF-8"));
        out.flush();
    }
}

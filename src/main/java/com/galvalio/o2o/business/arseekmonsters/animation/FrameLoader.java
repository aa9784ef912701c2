/*
 * Builds lists of animation frames that hold the raw, still-encoded image bytes, for
 * GalvalioFrameAnimationView to decode one frame at a time. Frames come either from an XML
 * resource of item tags, each with a drawable and an optional duration, or from a list of file
 * paths that all share one duration. Both loaders catch every error and return the frames gathered
 * so far, so a failure part way gives a shorter list, not an exception. The stream helpers copy
 * data through a 4 KiB buffer.
 */
package com.galvalio.o2o.business.arseekmonsters.animation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 从资源或文件加载帧数据
 */
public class FrameLoader {

    /**
     * Used as Message.what codes between the loading thread and the view's handler.
     */
    static final int FRAME_LOAD_SUCCESS = 1;
    static final int FRAME_LOAD_ERROR = 2;
    static final int FRAME_LOAD_OOM = 3;

    public static List<GalvalioFrameAnimationView.Frame> loadFramesFromXml(int resId, Context context) {

        List<GalvalioFrameAnimationView.Frame> frames = new ArrayList<GalvalioFrameAnimationView.Frame>();

        XmlResourceParser xmlResourceParser = context.getResources().getXml(resId);

        try {
            int eventType = xmlResourceParser.getEventType();
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                if (eventType == XmlResourceParser.START_DOCUMENT) {
                } else if (eventType == XmlResourceParser.START_TAG) {
                    if (xmlResourceParser.getName().equals("item")) {
                        byte[] data = null;
                        // 1000 ms applies when an item has no duration attribute or its value
                        // cannot be read as an int.
                        int duration = 1000;
                        for (int i = 0; i < xmlResourceParser.getAttributeCount(); i++) {
                            if (xmlResourceParser.getAttributeName(i).equals("drawable")) {
                                // In compiled XML a drawable reference reads as "@" followed by
                                // the decimal resource id, so "@123" gives 123.
                                int frameResId = Integer.parseInt(xmlResourceParser.getAttributeValue(i).substring(1));
                                // openRawResource returns the file's bytes unchanged, so the frame
                                // keeps the encoded image and not a bitmap.
                                InputStream ins = context.getResources().openRawResource(frameResId);
                                data = readStreamToBytes(ins);
                            } else if (xmlResourceParser.getAttributeName(i).equals("duration")) {
                                duration = xmlResourceParser.getAttributeIntValue(i, 1000);
                            }
                        }
                        // An item with no drawable attribute still adds a frame, with null data.
                        GalvalioFrameAnimationView.Frame frame = new GalvalioFrameAnimationView.Frame();
                        frame.data = data;
                        frame.duration = duration;
                        frames.add(frame);
                    }
                }
                eventType = xmlResourceParser.next();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // After any error this holds only the items parsed before it, which may be none.
        return frames;
    }



    /**
     * Every frame gets the same duration, and the list order follows the path order. A file that
     * cannot be opened or read stops the loop, and earlier frames are kept.
     */
    public static List<GalvalioFrameAnimationView.Frame> loadFramesFromFiles(List<String> paths, int duration) {

        List<GalvalioFrameAnimationView.Frame> frames = new ArrayList<GalvalioFrameAnimationView.Frame>();

        try {

            for (String path : paths) {
                File file = new File(path);
                byte[] data = null;
                InputStream inputStream = new FileInputStream(file);
                data = readStreamToBytes(inputStream);

                GalvalioFrameAnimationView.Frame frame = new GalvalioFrameAnimationView.Frame();
                frame.data = data;
                frame.duration = duration;
                frames.add(frame);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return frames;
    }

    /**
     * Read InputStream to Byte array
     */
    public static byte[] readStreamToBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyStream(in, out);
        byte[] data = out.toByteArray();
        // Both streams are closed only when the copy succeeds.
        out.close();
        in.close();
        return data;
    }

    public static int copyStream(InputStream input, OutputStream output) throws IOException {

        long count = copyStreamLong(input, output);

        // Any count above Integer.MAX_VALUE is reported as -1, but the bytes have still been
        // written to output.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copyStreamLong(InputStream input, OutputStream output) throws IOException {

        final int BUFFER_SIZE = 1024 * 4;
        byte[] buffer = new byte[BUFFER_SIZE];

        long count = 0;
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            // The running total is a long, so it cannot overflow for streams larger than 2 GB.
            count += n;
        }
        return count;
    }
}

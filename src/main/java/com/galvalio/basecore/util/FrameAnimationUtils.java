/*
 * Turns image data into animation frames, each holding raw bytes and a duration. Frames come
 * either from an XML resource whose item tags name drawables and durations, or from file paths
 * that share one duration. Both loaders catch any Throwable raised inside their loops, print it
 * and return the frames built so far, so a mid-way failure yields a shorter list. Bytes are read
 * through toByteArray, copy and copyLarge, which drain a stream through a 4096-byte buffer.
 */
package com.galvalio.basecore.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.galvalio.basecore.commonUI.widget.GalvalioFrameAnimationView.Frame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class FrameAnimationUtils {

    private static final int DEFAULT_ANIMATION_DURATION = 1000;
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    public static List<Frame> loadFromXml(int xmlId, Context context) {
        List<Frame> frames = new ArrayList<>();
        XmlResourceParser xrp = context.getResources().getXml(xmlId);

        try {
            while (xrp.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (xrp.getEventType() == XmlResourceParser.START_TAG) {
                    if (xrp.getName().equals("item")) {
                        byte[] data = null;
                        // An item without a duration attribute keeps 1000. An item without a
                        // drawable attribute is still added, with null data.
                        int duration = DEFAULT_ANIMATION_DURATION;
                        for (int i = 0; i < xrp.getAttributeCount(); i++) {
                            if (xrp.getAttributeName(i).equals("drawable")) {
                                // attribute value has the form "@<resource id>"
                                int resID = Integer.parseInt(xrp.getAttributeValue(i).substring(1));
                                try (InputStream in = context.getResources().openRawResource(resID)) {
                                    data = toByteArray(in);
                                }
                            } else if (xrp.getAttributeName(i).equals("duration")) {
                                duration = xrp.getAttributeIntValue(i, DEFAULT_ANIMATION_DURATION);
                            }
                        }
                        Frame aframe = new Frame();
                        aframe.data = data;
                        aframe.duration = duration;
                        frames.add(aframe);
                    }
                }
                // The parser must advance on every pass, including non-item events; without this
                // call the loop never ends.
                xrp.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return frames;
    }

    public static List<Frame> loadFromPath(List<String> imagePaths, int duration) {
        List<Frame> frames = new ArrayList<>();

        try {
            for (String path : imagePaths) {
                File file = new File(path);
                byte[] data = null;
                // A missing or unreadable file ends the whole loop, not just this frame; frames
                // for earlier paths are kept.
                try (InputStream in = new FileInputStream(file)) {
                    data = toByteArray(in);
                }
                Frame aframe = new Frame();
                aframe.data = data;
                aframe.duration = duration;
                frames.add(aframe);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return frames;
    }

    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toByteArray();
    }

    public static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        // A stream over Integer.MAX_VALUE bytes reports -1 instead of a wrapped int. toByteArray
        // ignores the count either way.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copyLarge(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long count = 0;
        int n = 0;
        // read returns -1 only at end of stream and may return fewer than 4096 bytes, so only n
        // bytes are written. For example, 10000 bytes take at least three reads.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}

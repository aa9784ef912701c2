/*
 * Drives an XmlPullParser over a UTF-8 stream and passes each start-document, start-tag and
 * end-tag event to a ParseCallback. The loop advances with next() until the end of the document,
 * or stops early when onEndTag returns true. onEndDocument runs once, only when the real end was
 * reached.
 */
package com.galvalio.o2o.debugtool.c;

import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * XmlPullReader<br/>
 */
public class XmlPullReader {

    public final String tag = "XmlPullReader";

    public interface ParseCallback {
        void onStartDocument();
        void onStartTag(XmlPullParser parser);
        /**
         * Returning true stops parsing right after this end tag, and the rest of the stream is
         * left unread.
         */
        boolean onEndTag(XmlPullParser parser);
        void onEndDocument();
    }

    XmlPullParser parser = null;
    InputStream input = null;
    ParseCallback callback = null;

    public XmlPullReader(InputStream input, ParseCallback callback) {
        this.input = input;
        this.callback = callback;
        parser = Xml.newPullParser();
    }

    /**
     * Parser and I/O errors, and anything the callbacks throw, propagate out of parse.
     */
    public void parse() throws Throwable {
        // The input encoding is forced to UTF-8.
        this.parser.setInput(this.input, "UTF-8");
        int eventType = this.parser.getEventType();
        boolean stopParsing = false;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    this.callback.onStartDocument();
                    break;
                case XmlPullParser.END_DOCUMENT:
                    this.callback.onEndDocument();
                    break;
                case XmlPullParser.START_TAG:
                    this.callback.onStartTag(this.parser);
                    break;
                case XmlPullParser.END_TAG:
                    // the callback returns true to stop parsing
                    stopParsing = this.callback.onEndTag(this.parser);
                    break;
            }

            // Checked after the switch so that an early stop skips next(). eventType is then not
            // END_DOCUMENT, so onEndDocument is not called.
            if (stopParsing) {
                break;
            }

            eventType = this.parser.next();
        }
        if (eventType == XmlPullParser.END_DOCUMENT) {
            this.callback.onEndDocument();
        }
    }
 

}

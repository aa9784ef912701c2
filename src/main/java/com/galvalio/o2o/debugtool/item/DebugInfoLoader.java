/*
 * Reads the debug items of one named category from an XML file into a list that persists across
 * loads. loadCategory opens filePath, which a subclass must set first, and walks it with
 * XmlPullReader. A category element whose first attribute equals the key turns collecting on.
 * Inside it, each item element starts a new DebugInfoItem, its tag and content children fill it,
 * and the item's closing tag appends it. Parsing stops at that category's closing tag. The stream
 * stays open until close is called, and while it is open, further loadCategory calls do nothing.
 */
package com.galvalio.o2o.debugtool.item;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.galvalio.o2o.debugtool.c.XmlPullReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * DebugInfoLoader<br/>
 */
public abstract class DebugInfoLoader {

    protected int categoryIndex;

    protected String filePath;

    private String categoryKey;

    private String categoryTitle;

    /**
     * The item being filled between an item start tag and its end tag; null outside one.
     */
    private DebugInfoItem currentItem;

    /**
     * Non-null means a load has already used this stream; loadCategory skips loading until close
     * sets it back to null.
     */
    protected InputStream inputStream;

    /**
     * Items accumulate across successive loads unless clearItems is called.
     */
    protected ArrayList<DebugInfoItem> items = new ArrayList<DebugInfoItem>();

    /**
     * True only between the matching category's start and end tags, so elements outside that
     * category are ignored.
     */
    private boolean inCategory;

    public void close() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            inputStream = null;
        }
    }

    public ArrayList<DebugInfoItem> getItems() {
        return items;
    }

    public void clearItems() {
        items.clear();
    }

    public boolean loadCategory(String categoryKey) {
        boolean loaded = false;
        this.categoryKey = categoryKey;
        // A null filePath throws here.
        File infoFile = new File(this.filePath);
        if (infoFile != null) {
            if (infoFile.exists()) {
                // A second call before close returns false and leaves the list unchanged.
                if (inputStream == null) {
                    try {
                        inputStream = new FileInputStream(infoFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    XmlPullReader.ParseCallback callback = new XmlPullReader.ParseCallback() {

                        @Override
                        public void onStartDocument() {

                        }

                        @Override
                        public void onEndDocument() {

                        }

                        @Override
                        public void onStartTag(XmlPullParser parser) {
                            String tag = parser.getName();
                            if (tag.equals("category")) {
                                // Attributes are read by position, the first as the key and the
                                // second as the title, so their order in the XML matters.
                                String key = parser.getAttributeValue(0);
                                if (key.equals(DebugInfoLoader.this.categoryKey)) {
                                    categoryTitle = parser.getAttributeValue(1);
                                    inCategory = true;
                                }
                            }
                            if (inCategory) {
                                if (tag.equals("item")) {
                                    currentItem = new DebugInfoItem();
                                }
                                if (tag.equals("tag")) {
                                    try {
                                        // nextText leaves the parser on this element's end tag,
                                        // and the reader's next() then steps past it, so onEndTag
                                        // is never called for tag or content elements.
                                        String tagValue = parser.nextText();
                                        // Requires an enclosing item element; without one,
                                        // currentItem is null.
                                        currentItem.setTag(tagValue);
                                    } catch (XmlPullParserException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (tag.equals("content")) {
                                    try {
                                        String content = parser.nextText();
                                        currentItem.putExtra(DebugInfoItem.KEY.COMMENT, content);
                                        // Marks the item COMMON so that getDisplayText shows this
                                        // content.
                                        currentItem.setType(DebugInfoItem.TYPE.COMMON);
                                    } catch (XmlPullParserException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public boolean onEndTag(XmlPullParser parser) {
                            String tag = parser.getName();
                            if (tag.equals("category")) {
                                if (inCategory) {
                                    // Records the list size at the moment the category closes. For
                                    // example, an empty list plus a category with three items
                                    // gives 3.
                                    categoryIndex = items.size();
                                    inCategory = false;
                                    // Returning true ends parsing at the first matching category,
                                    // so a later category with the same key is never read.
                                    return true;
                                }
                            } else if (tag.equals("item")) {
                                if (inCategory) {
                                    // Items are added only when their closing tag is seen inside
                                    // the matching category.
                                    items.add(currentItem);
                                    currentItem = null;
                                }
                            }
                            return false;
                        }
                    };
                    XmlPullReader reader = new XmlPullReader(inputStream, callback);
                    try {
                        // Any parse or callback error is printed and swallowed. Items collected
                        // before the error stay in the list, and loaded is still set to true.
                        reader.parse();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // true means a parse was attempted, not that the category was found: a file
                    // without the key still returns true and adds no items.
                    loaded = true;
                }
            }
        }
        return loaded;
    }

}

/*
 * One labelled row of debug info: a tag plus string extras in a Bundle keyed by enum name.
 * getDisplayText renders the COMMENT extra.
 */
package com.galvalio.o2o.debugtool.item;

import android.os.Bundle;

/**
 * DebugItem<br/>
 */
public class DebugInfoItem {

    public static enum TYPE {
        /** 带备注，也就是一个key/value */
        COMMON,
        OTHER
    }

    public static enum KEY {
        /** 代表备注 */
        COMMENT,
        OTHER_KEY1,
        OTHER_KEY2
    }

    private String tag;

    private TYPE type = TYPE.COMMON;

    /**
     * Keys are stored as KEY.name(), so putExtra(KEY.COMMENT, v) stores v under the string
     * "COMMENT".
     */
    private Bundle extras = new Bundle();

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void putExtra(KEY key, String value) {
        extras.putString(key.name(), value);
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public String getDisplayText() {
        String displayText = "";
        // Only COMMON produces text, and OTHER yields an empty string. A missing COMMENT is
        // concatenated as the text null.
        switch (type) {
            case COMMON:
                String comment = extras.getString(KEY.COMMENT.name());
                displayText += comment;
                break;
        }
        return displayText;
    }

}

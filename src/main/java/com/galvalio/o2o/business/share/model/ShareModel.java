package com.galvalio.o2o.business.share.model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Share data that an H5 page leaves in its SHARE_STRING cookie, as JSON. The keys are the ones
 * the page's share links use: title, content (a text or a list of texts), picSrc or imageUrl,
 * url or webUrl, and share_channel or shareChannel.
 */
public class ShareModel {

    private final String title;
    private final String[] content;
    private final String imageUrl;
    private final String shareUrl;
    private final String shareChannel;

    public ShareModel(JSONObject json) {
        title = json.optString("title");
        JSONArray contents = json.optJSONArray("content");
        if (contents != null && contents.length() > 0) {
            content = new String[contents.length()];
            for (int i = 0; i < contents.length(); i++) {
                content[i] = contents.optString(i);
            }
        } else {
            content = new String[]{json.optString("content")};
        }
        imageUrl = firstNotEmpty(json.optString("picSrc"), json.optString("imageUrl"));
        shareUrl = firstNotEmpty(json.optString("url"), json.optString("webUrl"));
        shareChannel = firstNotEmpty(json.optString("share_channel"), json.optString("shareChannel"));
    }

    private static String firstNotEmpty(String first, String second) {
        return TextUtils.isEmpty(first) ? second : first;
    }

    public String getTitle() {
        return title;
    }

    /** The share texts; never empty, the first one is the main text. */
    public String[] getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    /**
     * True when the page gave nothing to share: no title, no text and no link.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(content[0]) && TextUtils.isEmpty(shareUrl);
    }
}

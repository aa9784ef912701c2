/*
 * Immutable share payload for the QQ and WeChat helpers, filled through a fluent Builder whose
 * setters normalise input. Empty strings become null, text fields are cut to fixed lengths, URLs
 * without an http or https scheme are dropped, and an image gets a 100x100 thumbnail. The fields
 * are package-private, so the share classes in this package read them directly.
 */
package com.mirero.sns.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

public class ShareContent {
    final String title;
    final String subtitle;
    final String description;
    final String text;
    
    final Bitmap image;
    final Bitmap thumbnail;
    final String imageUrl;
    
    final String musicUrl;
    final String musicDataUrl;
    
    final String targetUrl;
    final String comment;
    
    /**
     * Copies every builder field, so later builder calls do not change this object, though the
     * Bitmaps are shared references, not copies.
     */
    public ShareContent(Builder builder) {
        this.title = builder.title;
        this.description = builder.description;
        this.subtitle = builder.subtitle;
        this.text = builder.text;
        this.image = builder.image;
        this.thumbnail = builder.thumbnail;
        this.imageUrl = builder.imageUrl;
        this.musicUrl = builder.musicUrl;
        this.musicDataUrl = builder.musicDataUrl;
        this.targetUrl = builder.targetUrl;
        this.comment = builder.comment;
    }
    
    public static class Builder {
        private String title;
        private String description;
        private String subtitle;
        private String text;
        
        private Bitmap image;
        private Bitmap thumbnail;
        private String imageUrl;
        
        private String musicUrl;
        private String musicDataUrl;
        
        private String targetUrl;
        private String comment;
        
        public Builder() {
        }
        
        private void validate() {
        }
        
        public Builder setTitle(String title) {
            // Title is limited to 30 chars: a 45-char title keeps its first 30, and null or empty
            // clears any earlier value.
            if(TextUtils.isEmpty(title)) {
                this.title = null;
            } else if(title.length() <= 30) {
                this.title = title;
            } else {
                this.title = title.substring(0, 30);
            }
            return this;
        }
        
        public Builder setDescription(String description) {
            // Same rule with an 80-char limit; a 100-char text keeps characters 0 to 79.
            if(TextUtils.isEmpty(description)) {
                this.description = null;
            } else if(description.length() <= 80) {
                this.description = description;
            } else {
                this.description = description.substring(0, 80);
            }
            
            return this;
        }
        
        public Builder setSubtitle(String subtitle) {
            // Same rule with a 40-char limit.
            if(TextUtils.isEmpty(subtitle)) {
                this.subtitle = null;
            } else if(subtitle.length() <= 40) {
                this.subtitle = subtitle;
            } else {
                this.subtitle = subtitle.substring(0, 40);
            }
            return this;
        }
        
        public Builder setText(String text) {
            if(TextUtils.isEmpty(text)) {
                this.text = null;
            } else {
                this.text = text;
            }
            return this;
        }
        
        public Builder setImage(Bitmap image) {
            // A null, recycled or zero-width bitmap clears both image and thumbnail, keeping the
            // pair consistent for the thumbData check in WeChatShare.
            if(image == null || image.isRecycled() || image.getWidth()<= 0) {
                this.image = null;
                this.thumbnail = null;
            } else {
                this.image = image;
                // Scales to exactly 100x100 with filtering and ignores the aspect ratio, so a
                // 400x200 image is squashed; the thumbnail is a new bitmap.
                this.thumbnail = Bitmap.createScaledBitmap(this.image, 100, 100, true);
            }
            return this;
        }
        
        public Builder setTargetUrl(String targetUrl) {
            if(TextUtils.isEmpty(targetUrl) || (!targetUrl.startsWith("http://")
                    && !targetUrl.startsWith("https://"))) {
                this.targetUrl = null;
            } else {
                this.targetUrl = targetUrl;
            }
            return this;
        }
        
        public Builder setImageUrl(String imageUrl) {
            if(TextUtils.isEmpty(imageUrl) || (!imageUrl.startsWith("http://") 
                    && !imageUrl.startsWith("https://"))) {
                this.imageUrl = null;
            } else {
                this.imageUrl = imageUrl;
            }
            return this;
        }
        
        /**
         * setWebUrl, setBitmap and setTweet are aliases with the same rules as setTargetUrl,
         * setImage and setText.
         */
        public Builder setWebUrl(String webUrl) {
            return setTargetUrl(webUrl);
        }
        
        public Builder setBitmap(Bitmap bitmap) {
            return setImage(bitmap);
        }
        
        public Builder setTweet(String tweet) {
            return setText(tweet);
        }
        
        /** The sharer's own words, sent along with a QQ share. */
        public Builder setComment(String comment) {
            this.comment = TextUtils.isEmpty(comment) ? null : comment;
            return this;
        }
        
        public ShareContent build() {
            validate();
            return new ShareContent(this);
        }
    }
}

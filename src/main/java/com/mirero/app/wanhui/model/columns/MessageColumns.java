/*
 * Names the keys for a message's creation time, redirect scheme, sender picture and photo.
 */
package com.mirero.app.wanhui.model.columns;

public interface MessageColumns {
    String COLUMN_MESSAGE_CREATETIME = "MessageCreateTime";
    String COLUMN_REDIRECT_SCHEME = "RedirectScheme";
    String COLUMN_SENDER_PICTURE = "SenderPicture";
    String COLUMN_PHOTO = "Photo";
}

/*
 * Shared column-name constants for message tables: the message id, title, content and read flag.
 */
package com.mirero.sdk.message.columns;

/**
 * 描述：基本的消息字段
 */
public interface BaseMessageColumns {

	public static final String COLUMN_MESSAGE_ID = "MessageId";

	public static final String COLUMN_TITLE = "Title";

	public static final String COLUMN_CONTENT = "Content";

	/**
	 * 读取标志
	 */
	public static final String COLUMN_ISREAD = "IsRead";
}

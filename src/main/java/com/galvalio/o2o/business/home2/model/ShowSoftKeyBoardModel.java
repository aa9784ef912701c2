/*
 * A base type whose one public string field is inherited by ReplyObject and
 * MyBlogCommentsItemModel.
 */
package com.galvalio.o2o.business.home2.model;

import java.io.Serializable;

public class ShowSoftKeyBoardModel implements Serializable {
    public String flag;  // 弹出软键盘的标记
}

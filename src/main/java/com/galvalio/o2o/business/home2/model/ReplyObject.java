/*
 * Describes a reply by a comment index, a reply index, a type string and a user. It declares two
 * constants, MAIN_REPLY and CHILD_REPLY, each equal to its own name.
 */
package com.galvalio.o2o.business.home2.model;

public class ReplyObject extends ShowSoftKeyBoardModel{
    public static final String MAIN_REPLY = "MAIN_REPLY";
    public static final String CHILD_REPLY = "CHILD_REPLY";
    public int commentIndex;
    public int replyIndex;
    public String type;
    public Home2CommentListResponseModel.DataBean.UserBean user;

    public int getCommentIndex() {
        return commentIndex;
    }

    public int getReplyIndex() {
        return replyIndex;
    }

    public String getType() {
        return type;
    }

    public Home2CommentListResponseModel.DataBean.UserBean getUser() {
        return user;
    }

    /**
     * Returns the public flag field inherited from ShowSoftKeyBoardModel without adding any logic;
     * it is null until flag is assigned.
     */
    public String getFlag(){
        return flag;
    }

}

/*
 * Carries a reply list on top of BaseErrorModel. Its element type is the ReplyBean nested in
 * Home2CommentListResponseModel's DataBean, so replies here share that class's shape.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**  回复列表model
 *
 * 复用 Home2CommentListResponseModel 的 ReplyBean 类
 */
public class Home2ReplyListModel extends BaseErrorModel implements BaseModel {
    private List<Home2CommentListResponseModel.DataBean.ReplyBean> data;

    public List<Home2CommentListResponseModel.DataBean.ReplyBean> getData() {
        return data;
    }

    public void setData(List<Home2CommentListResponseModel.DataBean.ReplyBean> data) {
        this.data = data;
    }
}

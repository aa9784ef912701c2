package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;
import java.util.List;

/**
 * 精选 shared articles (view type 14): the binder shows the first two.
 */
public class HomeSelectionArticleModel extends HomeSelectionBaseModel implements Serializable {
    private List<ArticleBean> items;

    public List<ArticleBean> getItems() {
        return items;
    }

    @Override
    public int getViewType() {
        return 14;
    }

    /**
     * One shared article and its author. pv is the read count.
     */
    public static class ArticleBean implements Serializable {
        private String id;
        private String head_icon;
        private String img;
        private String nick_name;
        private String title;
        private int pv;

        public String getId() {
            return id;
        }

        public String getHead_icon() {
            return head_icon;
        }

        public String getImg() {
            return img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getTitle() {
            return title;
        }

        public int getPv() {
            return pv;
        }
    }
}

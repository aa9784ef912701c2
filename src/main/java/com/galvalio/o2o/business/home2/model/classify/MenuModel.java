/*
 * Navigation response. Data holds Category entries, each with a name and a tag, and Menu entries,
 * each with a link, an icon and a name.
 */
package com.galvalio.o2o.business.home2.model.classify;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页->导航菜单->topic
 */
public class MenuModel extends BaseErrorModel implements BaseModel,Serializable{

    public static class Category implements BaseModel,Serializable{
            public String name; // 导航栏名称：如 speed，父母，时髦
            public String tag; //参与话题传参
    }

    public static class Menu implements  BaseModel,Serializable{
        public String href; // 跳转链接
        public String icon; // 边框图标
        public String name; // 边框名称：如 速度与激情
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Neither list starts with a default value, so a list missing from the data stays null and
     * callers must check for it.
     */
    public static class Data implements BaseModel ,Serializable{
         public ArrayList<Category> category;
         public ArrayList<Menu> menu;
    }

    private Data data;

}

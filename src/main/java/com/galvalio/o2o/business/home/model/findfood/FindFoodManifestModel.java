/*
 * Serializable response for a list of food items. It holds status and message at the top, then
 * Data with count, total and the Item list. All fields are public, have no getters and are read
 * directly. Unlike FindFoodModel, the outer class does not implement BaseModel, although each Item
 * does.
 */
package com.galvalio.o2o.business.home.model.findfood;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FindFoodManifestModel implements Serializable {
    
    public int status;
    public String message;
    public Data data;
    
    public static class Data implements Serializable {
        
        public int count;
        public List<Item> list;
        public int total; // 记录总数
        
        public static class Item implements BaseModel, Serializable {
            
            public String id;
            /**
             * Starts as 1 when an Item is constructed, while the other Item fields start as null.
             */
            public int isFollow = 1; // 是否收藏标记
            /* 图片 */
            public String pic;
            /* 详情页URL */
            public String detailUrl;
            /* 类型 */
            public String category;
            /* 发布时间 */
            public String createtime;
            /* 更新时间 */
            public String updatetime;
            public String puid;
            /* 标题 */
            public String title;
            /* 标签 */
            public String label;
            public String status;
            /* 商铺 ID */
            public String store_id;
            /* 地区 */
            public String area;
            
        }
        
    }
    
}

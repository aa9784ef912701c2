/*
 * One entry in a mixed category feed. Its type string selects a numeric view type. Cover, Article,
 * Blog and the topic fields all sit on the same object, with Author and PicItem nested inside
 * them. getAllType lists the five type strings that getViewType recognises.
 */
package com.galvalio.o2o.business.home2.model.classify;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CategoryItemModel implements ClassifyItem,BaseModel,Serializable{

    /**
     * Layout key, compared case-insensitively by getViewType; CategoryModel.mergeData overwrites
     * it with "topic" for recommended topics.
     */
    public String type;

    public static class Article implements  BaseModel,Serializable{
        public String href; //打开地址
        public PicItem img; //"宽度": 624, "名字": "file1375426881", "高度": 104}
        public String ID; //wandaArticle_00005015
        public String createTime; //创建时间09-29
        public String previewText;
        public String title; // 标题
        public String readTotal; //阅读数
    }

    public static class PicItem implements  BaseModel,Serializable{//{"宽度": 624, "名字": "file1375426881", "高度": 104}
        public int width;
        public int height;
        public String name;

    }
    public static  class Author implements BaseModel,Serializable{//性别, 动态数量, 粉丝数量, 颜值等级, 个人头像, puid, 互相关注, 昵称, 关注状态
        public String avatar;
        public int blogTotal;
        public int fans;
        public boolean followMe;
        public boolean followTo;
        public int gender;
        public int iconType;
        public String nickName;
        public String puid;
        public String remark;
    }


    public static class Blog implements BaseModel,Serializable{//评论总计 | 收藏总计 | 阅读总计 |封面标题 |74条评论 | 0条收藏 | 10条阅读
        public int collectTotal;
        public int commentTotal;
        public int likeTotal;
        public int readTotal;
        public String contentId;
        public Author author;
        public int iconType;
        public String title;
        public String previewText;
        public ArrayList<PicItem> pics;
    }

    public PicItem cover;//封面
    public Article article;
    public Blog blog;
    public String ID;
    public String content;
    public String title;
    public String memberTotal;
    public String memberFollowTotal;
    public String followTotal;
    public String blogTotal;
    public boolean isFollow;
    /**
     * Set by CategoryModel.mergeData; it is true only on the final item of the recommended topic
     * list.
     */
    public boolean isLastTopic;//是否是最后一个topic
    public boolean hasNew;
    public int status;

    /**
     * Builds a new map on each call, with each of the five recognised type strings mapped to
     * itself, so callers can change the result freely.
     */
    public static HashMap<String,String> getAllType(){
        HashMap<String,String> testMap = new HashMap();
        testMap.put("cms","cms");
        testMap.put("feed_1","feed_1");
        testMap.put("feed_2","feed_2");
        testMap.put("feed_3","feed_3");
        testMap.put("topic","topic");
        return testMap;
    }

    /**
     * Maps cms, feed_1, feed_2, feed_3 and topic to 1001 through 1005, ignoring case; for example
     * "Feed_2" gives 1003. Any other value, including null, returns 1000, because equalsIgnoreCase
     * on a literal returns false for null.
     */
    public int getViewType(){
        if("cms".equalsIgnoreCase(type)){
            return 1001;
        }else if("feed_1".equalsIgnoreCase(type)){
            return 1002;
        }else if("feed_2".equalsIgnoreCase(type)){
            return 1003;
        }else if("feed_3".equalsIgnoreCase(type)){
            return 1004;
        }else if("topic".equalsIgnoreCase(type)){
            return 1005;
        }
        return 1000;
    }
}

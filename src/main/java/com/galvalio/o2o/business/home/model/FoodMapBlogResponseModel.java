package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 美食地图: a food experiencer's blog (FoodMapBlogRequest), with the store it is about.
 */
public class FoodMapBlogResponseModel extends BaseErrorModel {
    private Blog data;

    public Blog getData() {
        return data;
    }

    public static class Blog implements BaseModel, Serializable {
        private String blogId;
        private String title;
        private String storeId;
        private String storeName;
        private String storePic;
        private String storeUrl;
        private String region;
        private String reason;
        private PersonBean personBean;

        public String getBlogId() {
            return blogId;
        }

        public String getTitle() {
            return title;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePic() {
            return storePic;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public String getRegion() {
            return region;
        }

        public String getReason() {
            return reason;
        }

        public PersonBean getPersonBean() {
            return personBean;
        }
    }

    /**
     * The experiencer (达人) who wrote a blog.
     */
    public static class PersonBean implements BaseModel, Serializable {
        private String puid;
        private String name;
        private String nickName;
        private String headPortrait;

        public String getPuid() {
            return puid;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }
    }
}

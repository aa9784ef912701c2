package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the food discovery request: stores written up by users, and food topics.
 */
public class DiscoveryFoodModel extends BaseErrorModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<Store> storeList;
        private List<Topic> topicList;

        public List<Store> getStoreList() {
            return storeList;
        }

        public List<Topic> getTopicList() {
            return topicList;
        }

        /** A picture given by its name (address). */
        public static class Pic implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        /** The user who wrote a store article. */
        public static class Author implements Serializable {
            private String puid;
            private String nickName;
            private String avatar;

            public String getPuid() {
                return puid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /** A store article: the store, its pictures, its author, and read and like counts. */
        public static class Store implements BaseModel, Serializable {
            private String contentId;
            private String storeId;
            private String storeName;
            private String title;
            private String detailUrl;
            private String read;
            private String likeTotal;
            private List<Pic> pics;
            private Author author;

            public String getContentId() {
                return contentId;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getTitle() {
                return title;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public String getRead() {
                return read;
            }

            public String getLikeTotal() {
                return likeTotal;
            }

            public List<Pic> getPics() {
                return pics;
            }

            public Author getAuthor() {
                return author;
            }
        }

        /** A food topic. index is its 1-based place in the list, set by the list for tracking. */
        public static class Topic implements BaseModel, Serializable {
            private String ID;
            private String title;
            private String content;
            private Pic cover;
            private String memberTotal;
            private boolean isFollow;
            private int index;

            public String getID() {
                return ID;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public Pic getCover() {
                return cover;
            }

            public String getMemberTotal() {
                return memberTotal;
            }

            public boolean isIsFollow() {
                return isFollow;
            }

            public void setIsFollow(boolean isFollow) {
                this.isFollow = isFollow;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }
        }
    }
}

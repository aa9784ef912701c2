/*
 * Response for a blog detail page. Its data holds a DataBean with the post text, author, tags,
 * counters and flags, plus a mixed media list whose entries are marked img or video. getImages and
 * getVideos walk that list and pick out the image or video part by that mark, keeping the list's
 * order. Nested classes describe the media entries, video cover and share card.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Home2DetailModel extends BaseErrorModel implements BaseModel, Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel, Serializable {
        public String ID;
        public String content;
        public String title;
        public int type;
        public int contentType;
        public int status;
        public UserFollow author;
        public boolean editable;
        public String publishDate;
        public ArrayList<String> tags;
        /**
         * getImages never reads this field; it builds its result from mediaList instead.
         */
        public List<ImageWithTagsModel> images;
        public List<MediaListBean> mediaList;
        public List<Home2CommentListResponseModel.DataBean> commentList;
        public boolean isChosen; //精选
        public String copyrights;
        public String originAuthor; //作者
        public String originChannel;
        public ShareDataBean shareData;
        public int likes;
        public int likeStatus; // 1 已点赞 0 未点赞
        public int collectedTotal;
        public int commentTotal;
        public String readTotal;

        public boolean isFollow;//是否被我关注
        public int isCollect; //是否已收藏 1是 0否

        public String readNum;

        /**
         * Both coordinates read 0.0 until filled.
         */
        public double longitude;
        public double latitude;
        public String location;

        public List<SearchTopicItemModel> recommend;

        /**
         * Only likes has a getter; the other counters are read as public fields.
         */
        public int getLikes() {
            return likes;
        }
        public List<Home2CommentListResponseModel.DataBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<Home2CommentListResponseModel.DataBean> commentList) {
            this.commentList = commentList;
        }

        public List<LikeUserModel.User> likedUser;

        /**
         * Each media entry has both an image slot and a video slot; its type decides which one the
         * getters read.
         */
        public static class MediaListBean extends MediaCommonBean implements BaseModel, Serializable {
            public ImageWithTagsModel uploadImage;
            public VideoBean video;
        }

        /**
         * Abstract holder of the shared type field, so only its subclasses are created.
         */
        public static abstract class MediaCommonBean implements BaseModel, Serializable {
            public String type; //img video
        }

        /**
         * Also extends MediaCommonBean, so a video has its own type field apart from the entry
         * that holds it.
         */
        public static class VideoBean extends MediaCommonBean implements BaseModel, Serializable{
            public String url;
            public int width;
            public int height;
            public CoverBean cover;
            public String size;
        }

        public static class CoverBean implements BaseModel, Serializable{
            public String name;
            public int width;
            public int height;

        }

        /**
         * Share card content; unlike the other beans here, it uses private fields with getters and
         * setters.
         */
        public static class ShareDataBean implements BaseModel, Serializable {

            private String title;
            private String pic;
            private String content;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Collects uploadImage from each entry typed img in any case; for types [IMG, video, img]
         * it returns two images. An empty media list gives an empty new list. An img entry without
         * an image adds null.
         */
        public List<ImageWithTagsModel> getImages() {
            List<ImageWithTagsModel> images = new ArrayList<>();
            if (!CollectionUtils.isEmpty(mediaList)) {
                int size = mediaList.size();
                for (int i = 0; i < size; i++) {
                    if ("img".equalsIgnoreCase(mediaList.get(i).type)) {
                        images.add(mediaList.get(i).uploadImage);
                    }
                }
            }
            return images;
        }

        /**
         * The same walk for entries typed video, adding each entry's video part. A new list is
         * built on each call, so changing it does not touch mediaList.
         */
        public List<VideoBean> getVideos(){
            List<VideoBean> video = new ArrayList<>();
            if (!CollectionUtils.isEmpty(mediaList)) {
                int size = mediaList.size();
                for (int i = 0; i < size; i++) {
                    if ("video".equalsIgnoreCase(mediaList.get(i).type)) {
                        video.add(mediaList.get(i).video);
                    }
                }

            }

            return video;
        }
    }

}

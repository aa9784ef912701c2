/*
 * Holds the parsed response of the hot-topic endpoint requested by BrandHotTopicRequest. The error
 * fields come from BaseErrorModel. data holds the list of special topics.
 */
package com.galvalio.brand.home.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandHotTopicResultModel extends BaseErrorModel implements BaseModel, Serializable
{
    private HotTopicResultModel data;

    public HotTopicResultModel getData()
    {
        return data;
    }

    public static class HotTopicResultModel implements BaseModel, Serializable
    {
        /**
         * This is null when the response omits the list, so check it before iterating.
         */
        private ArrayList<HotTopicItemModel> specialTopics;

        public ArrayList<HotTopicItemModel> getSpecialTopics()
        {
            return specialTopics;
        }

        public static class HotTopicItemModel implements BaseModel, Serializable
        {
            private String bigPic;
            private String detailUrl;
            private String id;
            private String loveSize;
            private String title;
            /**
             * This is the only item field with a setter, so the UI can flip the like state locally
             * without a new request. loveSize stays a string and is not changed by setLike.
             */
            private boolean isLike;

            public boolean isLike() {
				return isLike;
			}
            
            public void setLike(boolean isLike) {
				this.isLike = isLike;
			}

			public String getLoveSize() {
				return loveSize;
			}

            public String getDetailUrl()
            {
                return detailUrl;
            }

            public String getTitle()
            {
                return title;
            }

            public String getBigPic()
            {
                return bigPic;
            }

            public String getId()
            {
                return id;
            }
        }

    }
}

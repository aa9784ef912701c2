/*
 * Typed response for the lottery info shown after payment: Data holds a Pics image holder, a link
 * and a flag, all with getters and setters. The outer class is also a BaseModel.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class PaySuccessLotteryInfoModel extends Response<PaySuccessLotteryInfoModel.Data> implements BaseModel
{

    public static class Data implements Serializable
    {
        /**
         * Pics is an inner, non-static class of Data, so a Pics instance can only be created
         * through an existing Data instance.
         */
        public class Pics implements Serializable
        {
            private String xhdpi;

            public void setXhdpi(String xhdpi)
            {
                this.xhdpi = xhdpi;
            }

            public String getXhdpi()
            {
                return xhdpi;
            }
        }
        private Pics pics;

        private String link;
        /**
         * flag is kept as a plain string and is not checked or parsed in this class.
         */
        private String flag;

        public void setPics(Pics pics)
        {
            this.pics = pics;
        }

        public Pics getPics()
        {
            return pics;
        }

        public void setLink(String link)
        {
            this.link = link;
        }

        public String getLink()
        {
            return link;
        }

        public void setFlag(String flag)
        {
            this.flag = flag;
        }

        public String getFlag()
        {
            return flag;
        }

    }


}

/*
 * Carries a promotion result: a set of images in three sizes, a link and an integer flag. Unlike
 * most sibling models, the outer class implements Serializable directly and does not implement
 * BaseModel.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class LuckyLotteryInfoResultModel extends BaseErrorModel  implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private PicsBean pics;
        private String link;
        /**
         * flag is a primitive, so it reads 0 when absent. Its values are not interpreted here.
         */
        private int flag;

        public PicsBean getPics() {
            return pics;
        }

        public String getLink() {
            return link;
        }

        public int getFlag() {
            return flag;
        }

        /**
         * PicsBean holds one string per image size. Any of the three may be null, so callers need
         * a fallback.
         */
        public static class PicsBean implements Serializable {
            private String x2;
            private String x3;
            private String xhdpi;

            public String getX2() {
                return x2;
            }

            public String getX3() {
                return x3;
            }

            public String getXhdpi() {
                return xhdpi;
            }
        }
    }
}

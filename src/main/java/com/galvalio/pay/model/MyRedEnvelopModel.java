/*
 * Holds a page of a member's gift accounts: data combines paging metadata (offset, limit and total
 * count) with the list of gift items. Each item exposes its name, amount, condition and validity
 * window through getters whose names differ from the fields, such as getValue for giftAmount.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyRedEnvelopModel extends BaseErrorModel implements BaseModel, Serializable {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public class DataModel implements BaseModel, Serializable {
        private MetaModel metadata;
        private List<ItemModel> giftAccountList;

        /**
         * Returns the field metadata even though the getter name spells it with a capital D.
         */
        public MetaModel getMetaData() {
            return metadata;
        }

        public List<ItemModel> getGiftAccountList() {
            return giftAccountList;
        }

    }

    /**
     * MetaModel is an inner class. Its three ints default to 0 when unset.
     */
    public class MetaModel implements BaseModel, Serializable {
        private int offset;
        private int limit;
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }

        public int getOffset() {
            return offset;
        }

        public int getLimit() {
            return limit;
        }
    }



    /**
     * ItemModel is static, unlike the other nested types here, so it can be created without a
     * MyRedEnvelopModel.
     */
    public static class ItemModel implements BaseModel, Serializable {
        private String giftName;
        private String giftAmount;
        private String condition;
        private String useValidityStart;
        private String useValidityEnd;
        private String id;
        private String giftBaseId;
        /**
         * totalCount here is a string, unlike the int of the same name in MetaModel.
         */
        private String totalCount;
        private BeanModel bean;

        /**
         * getName and getValue return giftName and giftAmount. getDataBegin and getDataEnd return
         * the validity start and end as strings.
         */
        public String getName() {
            return giftName;
        }

        public String getValue() {
            return giftAmount;
        }

        public String getCondition() {
            return condition;
        }

        public String getDataBegin() {
            return useValidityStart;
        }

        public String getDataEnd() {
            return useValidityEnd;
        }

        public String getId() {
            return id;
        }

        public String getGiftBaseId() {
            return giftBaseId;
        }

        public String getTotalCount() {
            return totalCount;
        }


        public BeanModel getBean() {
            return bean;
        }
    }


    /**
     * BeanModel declares no members, so bean carries no readable values through this type.
     */
    public class BeanModel implements BaseModel, Serializable {

    }
}

/*
 * Category list response that implements Parcelable and writes only its list of categories to the
 * parcel. Fields inherited from BaseErrorModel are not written here, so they are not carried
 * through a parcel.
 */
package com.galvalio.o2o.business.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class OrderCategoryResultModel extends BaseErrorModel implements Parcelable, BaseModel {

    private List<OrderCategoryDataModel> data;

    public List<OrderCategoryDataModel> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList pairs with createTypedArrayList below: each element writes itself, and
        // OrderCategoryDataModel.CREATOR reads it back.
        dest.writeTypedList(data);
    }

    protected OrderCategoryResultModel(Parcel in) {
        // A null list that was written reads back as null here, unlike tradeCode in the category
        // model, which reads back as an empty list.
        this.data = in.createTypedArrayList(OrderCategoryDataModel.CREATOR);
    }

    public static final Creator<OrderCategoryResultModel> CREATOR = new Creator<OrderCategoryResultModel>() {

        @Override
        public OrderCategoryResultModel createFromParcel(Parcel source) {
            return new OrderCategoryResultModel(source);
        }

        @Override
        public OrderCategoryResultModel[] newArray(int size) {
            return new OrderCategoryResultModel[size];
        }
    };
}

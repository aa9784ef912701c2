package com.mirero.base.http.model;

import android.os.Parcelable;

/**
 * A response model that can also be passed in a Parcel; subclasses write and read their fields,
 * including status, message and msg.
 */
public abstract class BaseParcelModel extends BaseErrorModel implements Parcelable {

}

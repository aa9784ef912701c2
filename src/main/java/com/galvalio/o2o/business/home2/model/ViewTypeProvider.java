/*
 * A BaseModel that reports an integer view type.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

public interface ViewTypeProvider extends BaseModel{
    int getViewType();
}

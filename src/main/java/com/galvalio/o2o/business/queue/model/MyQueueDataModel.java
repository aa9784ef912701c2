/*
 * Wraps a list of MyQueueModel entries on top of BaseErrorModel, whose status callers check; data
 * stays null until set.
 */
package com.galvalio.o2o.business.queue.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyQueueDataModel extends BaseErrorModel implements Serializable{

    private List<MyQueueModel> data ;
    public List<MyQueueModel> getData() {
        return data;
    }
    public void setData(List<MyQueueModel> data) {
        this.data = data;
    }
}

/*
 * Member response that extends BaseErrorModel and wraps a Home2MemberModel under data; it is not
 * declared Serializable.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

public class Home2MemberDataModel extends BaseErrorModel implements BaseModel{
    private Home2MemberModel data;

    public Home2MemberModel getData() {
        return data;
    }

    public void setData(Home2MemberModel data) {
        this.data = data;
    }
}

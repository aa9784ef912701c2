package com.galvalio.o2o.business.receiveaddress.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of ReceiveAddressListRequest. The status comes as a string ("200" on success).
 */
public class ReceiveAddressReqResult implements Serializable {

    private String status;
    private String message;
    private List<ReceiveAddress> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ReceiveAddress> getData() {
        return data;
    }

    public void setData(List<ReceiveAddress> data) {
        this.data = data;
    }
}

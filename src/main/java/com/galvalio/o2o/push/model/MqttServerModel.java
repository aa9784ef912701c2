/*
 * Holds a host and port pair, readable through getters, alongside the error fields inherited from
 * its base model.
 */
package com.galvalio.o2o.push.model;

import com.mirero.mvc.Identifiable;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class MqttServerModel extends BaseErrorModel implements Identifiable, Serializable {

    private String host;
    private int port;
    
    public String getHost() {
        return host;
    }
    public int getPort() {
        return port;
    }
}

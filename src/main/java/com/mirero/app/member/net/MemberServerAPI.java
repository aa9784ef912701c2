/*
 * Base for member-server requests. It passes the relative URL, request fields and files to
 * WandaServerAPI. The server URL, API version and domain come from the member getters in
 * NetConstants.
 */
package com.mirero.app.member.net;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.sdk.net.http.WandaServerAPI;

import java.util.Map;

public class MemberServerAPI extends WandaServerAPI {

    public MemberServerAPI(String relativeUrl, Map<String, Object> volumns, String[] files) {
        
        super(relativeUrl, volumns, files);
    }

    public MemberServerAPI(String relativeUrl) {
        
        // Passes null for both the request fields and the files.
        this(relativeUrl, null, null);
    }

    @Override
    protected String getServerUrl() {
        
        return NetConstants.getMemberServerUrl();
    }
    
    @Override
    public int getServerAPIVersion() {
        
        return NetConstants.getMemberServerAPIVersion();
    }
    
    @Override
    public String getDomain() {
        
        return NetConstants.getMemberDomain();
    }

}

/*
 * Holds two string arrays, offset and rotate, and converts them to and from JSON with one Gson
 * instance shared across the class. The conversion calls go through NBSGsonInstrumentation, which
 * wraps the Gson call and takes the shared instance as an argument.
 */
package com.galvalio.indoorlocation.model;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;

@NBSInstrumented
public class FFDeObfuscateParamsModel implements Serializable {

    private String[] offset;
    private String[] rotate;
    
    private static Gson sGson = new Gson();
    
    /**
     * Arrays missing from the JSON are left null, so callers of getOffset and getRotate have to
     * handle null.
     */
    public static FFDeObfuscateParamsModel fromJson(String content) {
        FFDeObfuscateParamsModel model;
        if (!(sGson instanceof Gson)) {
            model = sGson.fromJson(content, FFDeObfuscateParamsModel.class);
        } else {

            model = NBSGsonInstrumentation.fromJson(sGson,content, FFDeObfuscateParamsModel.class);
        }
        return model;
    }
    
    public String[] getOffset() {
        return offset;
    }

    public String[] getRotate() {
        return rotate;
    }
    
    public String toJson() {
        if (!(sGson instanceof Gson)) {
            return sGson.toJson(this);
        } else {
            return NBSGsonInstrumentation.toJson(sGson,this);
        }
    }
    
}

/*
 * Handles any FfpayBaseRequest subclass; sendRequest is a default method that forwards to
 * handleRequest.
 */
package com.galvalio.pay.sub.main.interf;

import com.galvalio.pay.sub.main.model.FfpayBaseRequest;

public interface RequestHandler {
     <T extends FfpayBaseRequest> void handleRequest(T request);

     /**
      * Same as handleRequest.
      */
     default void sendRequest(FfpayBaseRequest request) {
          // T is inferred here as FfpayBaseRequest itself.
          handleRequest(request);
     }
}

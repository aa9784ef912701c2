package com.cytalin.face.livenessdetectorsdk.session;

/**
 * Receiver of the end of a liveness session.
 */
public interface SessionCallback {
}

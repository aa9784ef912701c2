// Stand-in for the SIM open-service SDK (not served by any registry): base for callbacks.
package com.remote.open.service;

public abstract class ResultCallbackStub implements ResultCallback {
}

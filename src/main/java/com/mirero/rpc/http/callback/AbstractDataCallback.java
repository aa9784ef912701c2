package com.mirero.rpc.http.callback;

/**
 * A DataCallback whose subclasses only implement onDataCallback.
 */
public abstract class AbstractDataCallback<T> extends DataCallback<T> {

}

package com.galvalio.ps.base.request;

/**
 * Request of the public services module: an {@link ApiRequest}, sent to the https API address
 * plus {@link #getPath()} with the shared API version.
 */
public abstract class PsApiRequest<T> extends ApiRequest<T> {
}

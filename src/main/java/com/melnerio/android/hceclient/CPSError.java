package com.melnerio.android.hceclient;

/**
 * Result of a CPS client call. Only ERROR_NONE is success.
 */
public enum CPSError {
    ERROR_NONE,
    ERROR_ALREADY_STARTED,
    ERROR_NOT_INITIALIZED,
    ERROR_INVALID_PARAMETER,
    ERROR_ENGINE_NOT_AVAILABLE
}

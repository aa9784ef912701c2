/*
 * Supplies the ShareApi facade that ShareService implementations return.
 */
package com.galvalio.o2ocommon.ffservice.share;

public interface ShareProvider {
    ShareApi getApi();
}

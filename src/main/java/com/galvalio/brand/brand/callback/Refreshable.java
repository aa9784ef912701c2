/*
 * Implementers reload their data when refreshData2 is called from outside.
 */
package com.galvalio.brand.brand.callback;

/**
 * Description: 可刷新接口，实现该接口后可接收外部刷新命令
 */

public interface Refreshable {
    void refreshData2();
}

/*
 * Text source for a countdown: running text, idle text, and a reset hook.
 */
package com.galvalio.account.g;

public interface CountDownFormatter {
    CharSequence formatCountDown(long millisInFuture, long millisUntilFinished);

    CharSequence getIdleText();

    void reset();
}

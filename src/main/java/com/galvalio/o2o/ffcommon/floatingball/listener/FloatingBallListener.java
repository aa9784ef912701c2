package com.galvalio.o2o.ffcommon.floatingball.listener;

/**
 * A page that can show the floating ball; registered with FloatingBallManager under its page key.
 */
public interface FloatingBallListener {

    void showFloatingBall();

    void hideFloatingBall();
}

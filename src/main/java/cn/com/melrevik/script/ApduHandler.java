package cn.com.melrevik.script;

/**
 * Channel to the card a script runs on. markBusy is set by a business that starts using it and
 * close clears it again.
 */
public abstract class ApduHandler {

    public enum ApduHandlerType {
        NFC,
        BLUETOOTH,
        OMA
    }

    private volatile boolean busy;

    public boolean isBusy() {
        return busy;
    }

    public void markBusy() {
        busy = true;
    }

    /**
     * Opens the channel and marks the handler busy; false when the card cannot be reached.
     */
    public boolean connect() {
        if (!open()) {
            return false;
        }
        busy = true;
        return true;
    }

    public void close() {
        try {
            release();
        } finally {
            busy = false;
        }
    }

    public abstract ApduHandlerType getApduHandlerType();

    protected abstract boolean open();

    protected abstract void release();

    /**
     * Sends one command APDU and returns the response (data + SW), or null when none came.
     */
    public abstract byte[] transmit(byte[] apdu);
}

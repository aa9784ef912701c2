/*
 * Holds a stateless object shared through one lazily created instance, built with double-checked
 * locking on the class; DataUploader fetches it when it is constructed.
 */
package com.galvalio.indoorlocation.datamining;

class DataMiningState {
    private static final String tag = DataMiningState.class.getSimpleName();

    private static DataMiningState instance;

    private DataMiningState() {
    }

    public static DataMiningState getInstance() {
        if (instance == null) {
            synchronized (DataMiningState.class) {
                if (instance == null) {
                    instance = new DataMiningState();
                }
            }
        }

        return instance;
    }
}

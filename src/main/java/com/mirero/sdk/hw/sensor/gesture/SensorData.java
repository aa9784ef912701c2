package com.mirero.sdk.hw.sensor.gesture;

/**
 * One sensor reading fed to a gesture detector: the sensor type (Sensor.TYPE_*), the event time
 * in nanoseconds and the values.
 */
public class SensorData {

    public final int sensorType;
    public final long timestamp;
    public final float[] values;

    public SensorData(int sensorType, long timestamp, float[] values) {
        this.sensorType = sensorType;
        this.timestamp = timestamp;
        this.values = values;
    }
}

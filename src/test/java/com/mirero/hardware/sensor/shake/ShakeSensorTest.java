package com.mirero.hardware.sensor.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Job: shakes of the phone are read from the accelerometer and reported to the shake screen,
 * which registers, pauses, resumes and releases the sensor with its lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.mirero.hardware")
public class ShakeSensorTest {

    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    private Activity screen;
    private int shakes;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        // the phone has been on for a while (the test clock starts near 0)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        ShakeSensor.register(screen, () -> shakes++);
    }

    @After
    public void tearDown() {
        ShakeSensor.release();
        // sensor and last shake are kept per process: the next test starts as a new process
        ReflectionHelpers.setStaticField(ShakeSensor.class, "sensorManager", null);
        ReflectionHelpers.setStaticField(ShakeSensor.class, "lastShakeTime", 0L);
    }

    private void move(float x, float y, float z) {
        SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build();
        sensors.sendSensorEventToListeners(event);
    }

    @Test
    public void strongShakeIsReported() {
        move(25f, 5f, 9.8f);

        assertEquals(1, shakes);
    }

    @Test
    public void gravityAloneAndRepeatsWithinASecondAreNotShakes() {
        move(0f, 0f, SensorManager.GRAVITY_EARTH);
        assertEquals(0, shakes);

        move(25f, 5f, 9.8f);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        move(25f, 5f, 9.8f);
        assertEquals(1, shakes);

        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        move(25f, 5f, 9.8f);
        assertEquals(2, shakes);
    }

    @Test
    public void pausedScreenHearsNoShakesUntilResumed() {
        ShakeSensor.pause();
        assertTrue(sensors.getListeners().isEmpty());
        move(25f, 5f, 9.8f);
        assertEquals(0, shakes);

        ShakeSensor.resume();
        move(25f, 5f, 9.8f);
        assertEquals(1, shakes);
    }
}

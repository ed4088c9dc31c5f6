/*
 * Stand-in for Smart AdServer's orientation provider (the ad SDK can't be had here): the device's
 * rotation matrix from the rotation vector sensor and the gravity along z from the gravity sensor,
 * told to its listener as they change.
 */
package com.smartadserver.android.library.ui.SphericalVideoView.OrientationProvider;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SASImprovedOrientationSensorProvider implements SensorEventListener {
    private final SensorManager sensorManager;
    private final Matrix rotationMatrix = new Matrix();
    private SASOrientationProviderListener listener;
    private float gravityZ;

    public SASImprovedOrientationSensorProvider(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public void setOrientationProviderListener(SASOrientationProviderListener listener) {
        this.listener = listener;
    }

    public Matrix getRotationMatrix() {
        return this.rotationMatrix;
    }

    public float getCurrentGravityZ() {
        return this.gravityZ;
    }

    public void start() {
        for (int type : new int[] {Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_GRAVITY}) {
            Sensor sensor = this.sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stop() {
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            this.gravityZ = event.values[2];
            return;
        }
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix.matrix, event.values);
        if (this.listener != null) {
            this.listener.onOrientationUpdated();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** A 4x4 matrix. */
    public static final class Matrix {
        public final float[] matrix = new float[16];
    }
}

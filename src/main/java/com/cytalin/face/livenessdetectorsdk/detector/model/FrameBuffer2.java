package com.cytalin.face.livenessdetectorsdk.detector.model;

import java.util.LinkedList;

/**
 * Small frame queue between the camera thread and the worker: offer drops a frame when the queue
 * is full, takeFrame waits for one.
 */
public class FrameBuffer2 {
    public static final int CAPACITY = 2;

    public final Object lock = new Object();
    public LinkedList<Frame> frames = new LinkedList<>();

    public boolean offer(Frame frame) {
        synchronized (lock) {
            if (frames == null || frames.size() >= CAPACITY) {
                return false;
            }
            frames.add(frame);
            lock.notifyAll();
            return true;
        }
    }

    public Frame takeFrame() throws InterruptedException {
        synchronized (lock) {
            while (frames != null && frames.isEmpty()) {
                lock.wait();
            }
            return frames == null ? null : frames.poll();
        }
    }
}

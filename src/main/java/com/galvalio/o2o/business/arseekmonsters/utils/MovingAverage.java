/*
 * Keeps a fixed ring of the latest samples and a running sum, so add and average each take
 * constant time. The average always divides by the window size, counting the zero slots seeded
 * before the window fills.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 传感器数据获取时需要平均数据的工具类
 */

public class MovingAverage {

	private List<Double> samples = null;

	private double sum = 0f;

	private int index = 0;

	private int size = 0;

	public MovingAverage(int size) {
		this.size = size;
		samples = new ArrayList<Double>(size);
		for (int x = 0; x < size; x++) {
			samples.add(0d);
		}
	}

	public void add(double x) {
		// Subtracting the overwritten slot first keeps sum equal to the slot total: size 3 holding
		// 1,2,3, add(5) replaces 1 and sum goes from 6 to 10.
		sum -= samples.get(index);
		samples.set(index, x);
		index = (index + 1) % size;
		sum += x;
	}

	public double average() {
		return sum / samples.size();
	}
}

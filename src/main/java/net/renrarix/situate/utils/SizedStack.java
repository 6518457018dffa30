/*
 * Keeps a bounded history of integer readings on top of Stack, drops the oldest entry at index 0
 * as new ones arrive, and summarises the history through Statistics. Each summary copies the
 * contents into a fresh double array and builds a new Statistics, so results reflect the stack at
 * call time. Elements are cast to Integer, so only Integer contents work.
 */
package net.renrarix.situate.utils;

import java.util.ArrayList;
import java.util.Stack;

public class SizedStack<T> extends Stack<T> {
    private int maxSize;
    private double standardDev;

    public SizedStack(int size) {
        super();
        this.maxSize = size;
    }

    @Override
    public T push(T object) {
        //If the stack is too big, remove elements until it's the right size.
        while (this.size() > maxSize) {
            // Trimming runs before the push, so the stack can hold maxSize + 1 elements; with size
            // 5 it peaks at six.
            this.remove(0);
        }
        return super.push(object);
    }

    public boolean containsOnly(T b) {
        for (int i = 0; i < elementCount; i++) {
            // Compares each element numerically against b; an empty stack returns true.
            if (((Integer) elementData[i]).doubleValue() != (Integer) b) {
                return false;
            }
        }
        return true;
    }

    private double[] data() {
        double[] d = new double[this.size()];
        Object[] objects = this.toArray();

        for (int i = 0; i < objects.length; i++) {
            d[i] = ((Integer) objects[i]).intValue();
        }
        return d;
    }

    public Integer getMeanWithWeighting() {
        double mean = new Statistics(data()).getMeanWithWeightingAndNoHighBeaconValue();
        // The cast truncates toward zero, so -70.8 becomes -70; a NaN mean from all -150 readings
        // becomes 0.
        return (int) mean;
    }

    public String getStackListWithWeighting() {
        String status = new Statistics(data()).getStackWithWeightingAndNoHighBeaconValue();
        return status;
    }

    // Keeps only the values within one standard deviation of the mean
    private double[] dataWithStdDev() {
        ArrayList<Double> list = new ArrayList<Double>();
        double[] d = data();

        if (d.length == 1) {
            // A single reading is returned unchanged, because its deviation is 0 and filtering
            // would add nothing.
            return d;
        }

        Statistics s = new Statistics(data());
        double mean = s.getMeanWithNoHighBeaconValue();
        double std = standardDeviation();

        for (Double i : data()) {
            // Values exactly at mean ± std are kept; readings -60, -70, -80 give mean -70 and std
            // about 8.2, so -60 and -80 are dropped and only -70 remains.
            if (!(i > mean + std) && !(i < mean - std)) {
                list.add(i);
            }
        }

        double[] values = new double[list.size()];
        for (int i = 0; i < list.size(); i++) {
            values[i] = list.get(i);
        }

        return values;
    }

    private double standardDeviation() {
        Statistics s = new Statistics(data());
        standardDev = s.getStdDev();

        return standardDev;
    }

    public Integer getMeanWithStandardDeviation() {
        double mean = new Statistics(dataWithStdDev()).getMeanWithNoHighBeaconValue();
        return (int) mean;
    }

    public Integer getMean() {
        double mean = new Statistics(data()).getMeanWithNoHighBeaconValue();
        return (int) mean;
    }
}

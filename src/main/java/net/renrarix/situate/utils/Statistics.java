/*
 * Computes averages and spread over a fixed array of readings and treats -150 as a missing value
 * in the means. The weighted methods multiply each reading by the weight at the same position. The
 * data may therefore hold at most five values, with the first weighted 1.1 and the fifth 0.9.
 */
package net.renrarix.situate.utils;

import java.text.DecimalFormat;

public class Statistics {
    double[] data;
    double size;
    double[] WeightingValues = {1.1, 1.05, 1.0, 0.95, 0.90};

    public Statistics(double[] data) {
        this.data = data;
        size = data.length;
    }

    double getMean() {
        double sum = 0.0;
        for(double a : data)
            sum += a;
        return sum/size;
    }

    // -150 marks a missing reading and is left out of the mean
    double getMeanWithNoHighBeaconValue() {
        double sum = 0.0;
        int count = 0;

        for (double a : data) {
            if (a != -150) {
                sum += a;
                count++;
            }
        }
        // count is widened to double, so when every reading is -150 the result is 0/0, which is
        // NaN rather than an exception.
        return sum / count;
    }

    double getMeanWithWeightingAndNoHighBeaconValue() {
        double sum = 0.0;
        int count = 0;
        for (int i = 0; i < data.length; i++) {
            if (data[i] != -150) {
                sum += data[i] * WeightingValues[i];
                count++;
            }
        }
        return sum / count;
    }

    String getStackWithWeightingAndNoHighBeaconValue() {
        String output = "[ ";
        for (int i = 0; i < data.length; i++) {
            if (data[i] != -150) {
                output = output + (new DecimalFormat("##.##")).format(data[i]*WeightingValues[i]) + " ";
            } else {
                // A missing reading prints unweighted as -150.0, so the output keeps one entry per
                // position.
                output = output + data[i] + " ";
            }
        }
        return output + " ]";
    }


    double getVariance() {
        double mean = getMeanWithNoHighBeaconValue();
        double temp = 0;
        for(double a :data) {
            temp += (mean-a)*(mean-a);
        }

        return temp/size;
    }


    double getStdDev() {
        return Math.sqrt(getVariance());
    }
}

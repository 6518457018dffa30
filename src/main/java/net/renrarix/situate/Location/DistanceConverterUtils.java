/*
 * Converts metres to miles through kilometres multiplied by 0.62137.
 */
package net.renrarix.situate.Location;

public class DistanceConverterUtils {


    public static Float metresToMiles(Float metres){
        return (metres /1000)*0.62137f;
    }

}

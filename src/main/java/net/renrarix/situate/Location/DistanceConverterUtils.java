package net.renrarix.situate.Location;

public class DistanceConverterUtils {


    public static Float metresToMiles(Float km){
        return (km /1000)*0.62137f;
    }

}

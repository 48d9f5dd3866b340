package com.solmetia.redquantairctc.Missions.Model;

/**
 * The $FG$ methods read and the $FS$ methods set each package-private field of
 * ArrayObjectTrainList for Parcelable wrappers in other packages (SigninModel$$Parcelable).
 */
public class ArrayObjectTrainList$$PackageHelper {
    public static String accessArrayObjectTrainList$FG$trainName(ArrayObjectTrainList target) {
        return target.trainName;
    }
    public static String accessArrayObjectTrainList$FG$trainNo(ArrayObjectTrainList target) {
        return target.trainNo;
    }
    public static String accessArrayObjectTrainList$FG$trainDisplayName(ArrayObjectTrainList target) {
        return target.trainDisplayName;
    }
    public static void accessArrayObjectTrainList$FS$trainName(ArrayObjectTrainList target,String value) {
        target.trainName=value;
    }
    public static void accessArrayObjectTrainList$FS$trainNo(ArrayObjectTrainList target,String value) {
        target.trainNo=value;
    }
    public static void accessArrayObjectTrainList$FS$trainDisplayName(ArrayObjectTrainList target,String value) {
        target.trainDisplayName=value;
    }
}

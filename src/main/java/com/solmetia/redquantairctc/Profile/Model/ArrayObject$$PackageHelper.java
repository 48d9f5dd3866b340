package com.solmetia.redquantairctc.Profile.Model;

/**
 * Static accessors for the package-private fields of ArrayObject, used by wrappers in other
 * packages (DynamicProfileModel$$Parcelable, AssignmentDetailModel$$Parcelable).
 */
public class ArrayObject$$PackageHelper {
    public static String accessArrayObject$FG$name(ArrayObject target) {
        return target.name;
    }
    public static int accessArrayObject$FG$id(ArrayObject target) {
        return target.id;
    }
    public static void accessArrayObject$FS$name(ArrayObject target, String value) {
        target.name = value;
    }
    public static void accessArrayObject$FS$id(ArrayObject target, int value) {
        target.id = value;
    }
}

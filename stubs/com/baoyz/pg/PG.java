// Stand-in for the ParcelableGenerator library (com.baoyz.pg): PG turns a model into its
// X$$Parcelable twin, found by name, so it can be put into an Intent.
package com.baoyz.pg;

public class PG {

    /**
     * Returns an instance of obj's class's "$$Parcelable" twin built from obj, obj itself when it
     * already is Parcelable (a twin), and null for null or a class without a twin.
     */
    public static android.os.Parcelable createParcelable(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof android.os.Parcelable) {
            return (android.os.Parcelable) obj;
        }
        try {
            Class<?> type = obj.getClass();
            Class<?> twin = Class.forName(type.getName() + "$$Parcelable", true, type.getClassLoader());
            return (android.os.Parcelable) twin.getConstructor(type).newInstance(obj);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

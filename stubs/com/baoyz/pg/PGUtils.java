// Stand-in for the ParcelableGenerator library (com.baoyz.pg): PGUtils moves the fields of a model
// (the superclass of its X$$Parcelable twin) through a Parcel and copies them between instances.
package com.baoyz.pg;

import android.os.Parcel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class PGUtils {

    /** Fills the model fields of twin from parcel, in the order write put them. */
    public static void read(Object twin, Parcel parcel) {
        ClassLoader loader = twin.getClass().getClassLoader();
        try {
            for (Field field : fields(twin.getClass())) {
                field.set(twin, parcel.readValue(loader));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes the model fields of twin into parcel; a @Parcelable model value goes as its twin. */
    public static void write(Object twin, Parcel parcel) {
        try {
            for (Field field : fields(twin.getClass())) {
                Object value = field.get(twin);
                if (value != null && value.getClass().isAnnotationPresent(Parcelable.class)) {
                    value = PG.createParcelable(value);
                }
                parcel.writeValue(value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Copies the model fields of src into twin. */
    public static void clone(Object src, Object twin) {
        try {
            for (Field field : fields(twin.getClass())) {
                field.set(twin, field.get(src));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The non-static fields declared by the model classes above the twin class. */
    private static List<Field> fields(Class<?> twinClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = twinClass.getSuperclass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}

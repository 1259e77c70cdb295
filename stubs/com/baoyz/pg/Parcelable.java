// Stand-in for the ParcelableGenerator library (com.baoyz.pg): the @Parcelable marker on model
// classes that have an X$$Parcelable twin.
package com.baoyz.pg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Parcelable {
}

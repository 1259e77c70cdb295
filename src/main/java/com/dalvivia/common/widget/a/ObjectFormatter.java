package com.dalvivia.common.widget.a;

/** Turns one object into log text for Logger and ArrayUtils. */
class ObjectFormatter {

    static String format(Object object) {
        if (object == null) {
            return "null";
        }
        if (object.getClass().isArray()) {
            return ArrayUtils.deepFormat(object);
        }
        return object.toString();
    }
}

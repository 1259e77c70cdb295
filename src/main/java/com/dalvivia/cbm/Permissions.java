package com.dalvivia.cbm;

public final class Permissions {

    public static final class GetuiPermissions {
        /**
         * Ends with this app's package name, com.dalvivia.cbm.
         */
        public static final String getuiServicePermission = "getui.permission.GetuiService.com.dalvivia.cbm";
    }
}

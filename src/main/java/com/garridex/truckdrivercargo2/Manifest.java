/*
 * Holds the package's C2D message permission name as a constant.
 */
package com.garridex.truckdrivercargo2;

public final class Manifest {

    public static final class permission {

        /**
         *   Permission for receiving C2D messages.
         */
        public static final String C2D_MESSAGE = "com.garridex.truckdrivercargo2.permission.C2D_MESSAGE";
    }
}

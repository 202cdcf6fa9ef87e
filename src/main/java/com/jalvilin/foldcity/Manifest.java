/*
 * Exposes the package-scoped JPUSH_MESSAGE permission name as a string constant.
 */
package com.jalvilin.foldcity;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.jalvilin.foldcity.permission.JPUSH_MESSAGE";
    }
}

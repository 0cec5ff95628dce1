/*
 * Holds plan attributes in public static fields shared across the process; setPlanType stores its
 * second argument and ignores the first.
 */
package com.valnodor.util;

public class PlanSettings {
    public static String planType;
    public static String planGroup;
    public static String planCategory;
    public static String planRegion;
    public static String planCode;
    public static void setPlanType(String s, String planTypeFromApi) {
        planType = planTypeFromApi;
    }
}

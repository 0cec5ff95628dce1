/*
 * Names three tracker kinds as plain constants carrying no data.
 */
package com.pelvarel.ga;

public enum TrackerName {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER;
}

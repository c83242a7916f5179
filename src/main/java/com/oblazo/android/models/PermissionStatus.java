/*
 * Outcomes a Permission can report: denied or granted.
 */
package com.oblazo.android.models;

public enum PermissionStatus {
    denied, granted
}

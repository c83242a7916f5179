/*
 * Kinds of permission checked; their order matches getPermissions' indexes.
 */
package com.oblazo.android.models;

public enum PermissionType {
    push, location
}

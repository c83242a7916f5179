/*
 * Reports whether this app currently holds notification and fine location access, as a fixed pair
 * of Permission values. getPermissions runs both checks and wraps each result as granted or
 * denied; nothing is asked of the user, the current state is only read. toString gives text such
 * as push permission: granted.
 */
package com.oblazo.android.models;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class Permission {

    private PermissionType type;
    private PermissionStatus status;

    private Permission(PermissionType type, PermissionStatus status) {
        this.type = type;
        this.status = status;
    }

    private static boolean checkLocationPermission(Context context) {
        // Only ACCESS_FINE_LOCATION is checked, so an app holding only coarse location reports
        // denied.
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean checkPushPermission(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Reflects whether notifications are enabled for this app as a whole.
        return notificationManager.areNotificationsEnabled();
    }


    public static Permission[] getPermissions(Context context) {
        // The array is sized from PermissionType but filled by fixed index, with push at 0 and
        // location at 1; any further enum value would leave its slot null.
        Permission[] permissions = new Permission[PermissionType.values().length];
        permissions[0] = new Permission(PermissionType.push, requestPushPermission(context));
        permissions[1] = new Permission(PermissionType.location, requestLocationPermission(context));
        return permissions;
    }

    private static PermissionStatus requestLocationPermission(Context context) {
        return checkLocationPermission(context) ? PermissionStatus.granted : PermissionStatus.denied;
    }

    private static PermissionStatus requestPushPermission(Context context) {
        return checkPushPermission(context) ? PermissionStatus.granted : PermissionStatus.denied;
    }

    @Override
    public String toString() {
        String string = "";
        // Each part is added only when set, so a null type or status drops its part of the text.
        if (type != null) string += type.name() + " permission: ";
        if (status != null) string += status.name();
        return string;
    }
}

/*
 * Receives permission results that MainActivity forwards to its current fragment.
 */
package io.braneren.schot.callbacks;

public interface PermissionResultListener {
    void onPermissionsResult(int requestCode, String permissions[], int[] grantResults);
}

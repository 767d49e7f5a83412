/*
 * Lets a fragment consume back presses; returning true skips default back handling.
 */
package io.braneren.schot.callbacks;

public interface BackPressHandler {
    boolean isBackHandled();
}

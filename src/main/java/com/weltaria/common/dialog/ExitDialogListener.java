/*
 * Receives the exit dialog's start and stop events after the dialog's own handling.
 */
package com.weltaria.common.dialog;

public interface ExitDialogListener {
    void onStart();
    void onStop();
}

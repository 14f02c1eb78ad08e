package com.alvovan.lib.dialogs;

/**
 * Told when a dialog has been detached from its activity.
 */
public interface IOnDetachListener {
    void onDetached();
}

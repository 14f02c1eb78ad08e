/*
 * One callback, onSystemShare, for handing sharing to the system.
 */
package com.alvovan.lib.listeners;

public interface ShareInnerListener {
    void onSystemShare();
}

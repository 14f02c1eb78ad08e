package com.alvovan.lib.listeners;

/**
 * Asks for a confetti burst at a point of the calling view.
 */
public interface ConfettiListener {
    void show(float x, float y);
}

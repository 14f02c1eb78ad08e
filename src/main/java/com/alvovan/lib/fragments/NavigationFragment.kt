/*
 * Base fragment that reapplies the subclass's requested orientation on attach, create and resume,
 * forces full-screen window flags on view creation and resume, and reapplies the current Lingver
 * locale before creation. When enableKeyboardOffsetFix is set, a global layout listener slides the
 * root view up by 250 pixels once a keyboard-sized gap appears and slides it back once the gap
 * closes. After each layout pass the listener replaces itself with a fresh one, and onDestroyView
 * detaches whichever listener is current.
 */
package com.alvovan.lib.fragments

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.alvovan.lib.activities.BaseActivity
import com.yariksoffice.lingver.Lingver

/**
 * A base fragment, responsible for requested orientation and screen mode.
 */
open class NavigationFragment : Fragment() {

    /**
     * A height gap between the root view and the visible frame above this many pixels is treated
     * as an open keyboard.
     */
    internal val KEYBOARD_THRESHOLD = 150
    open var requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    protected var fieldClicked: Boolean = false
    open var enableKeyboardOffsetFix = false
    /**
     * alertedUp and alertedDown record whether the root view is currently shifted, so each
     * direction animates only once per transition; they start in the unshifted state.
     */
    internal var alertedUp: Boolean = false
    internal var alertedDown = true
    /**
     * Holds the latest registered listener so that onDestroyView can remove it.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        keyboardLayoutListener?.let {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFullScreen()

        // The flag is read only here, so subclasses must set it before this call.
        if (enableKeyboardOffsetFix) {
            getGlobalLayoutListener(view)
        }
    }

    private fun setFullScreen() {
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as? BaseActivity)?.setFullScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Lingver.getInstance().apply {
            setLocale(requireActivity() as Context, getLocale())
        }
        activity?.requestedOrientation = requestedOrientation
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        activity?.requestedOrientation = requestedOrientation
        super.onAttach(context)
    }

    override fun onResume() {
        setFullScreen()
        activity?.requestedOrientation = requestedOrientation
        super.onResume()
    }

    internal fun getGlobalLayoutListener(activityRootView: View?) {

        // When the fragment is not added, no listener is registered.
        if (!isAdded)
            return

        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                val activityRootView1: View = activityRootView ?: return
                activityRootView1.getWindowVisibleDisplayFrame(r)
                // For example, a root height of 2000 with a visible frame from 0 to 1200 gives
                // 800, which exceeds 150 and takes the keyboard branch.
                val heightDiff = activityRootView1.rootView.height - (r.bottom - r.top)
                if (heightDiff > KEYBOARD_THRESHOLD) { // if more than KEYBOARD_THRESHOLD pixels, its probably a keyboard...

                    if (isResumed) {
                        val focusedView = activity?.currentFocus
                        focusedView?.let {
                            val position = IntArray(2)
                            focusedView.getLocationOnScreen(position)
                            // The shift happens only when the focused view's top is at screen y
                            // 200 or lower and the view is not already shifted; a field at y 150
                            // leaves the layout as it is.
                            if (!(position[1] < 200f) && !alertedUp) {
                                activityRootView1.animate().translationYBy(-250f).setListener(object : AnimatorListenerAdapter() {}).start()
                                alertedUp = true
                                alertedDown = false
                            }
                        }
                    }
                } else {
                    if (!alertedDown) {
                        // Setting an absolute translation of 0 undoes the relative -250 shift.
                        activityRootView1.animate().translationY(0f).start()
                        alertedDown = true
                        alertedUp = false
                    }
                }

                // The listener removes itself here, and the recursive call below registers a fresh
                // listener and overwrites keyboardLayoutListener.
                val viewTreeObserver = activityRootView1.viewTreeObserver
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                getGlobalLayoutListener(activityRootView)
            }
        }
        // With a null root view, the listener is built but never stored or added.
        if (activityRootView != null) {
            keyboardLayoutListener = listener
            activityRootView.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }
    }
}

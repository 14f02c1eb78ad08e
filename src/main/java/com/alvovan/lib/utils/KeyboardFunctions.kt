package com.alvovan.lib.utils

import android.view.View

// The function form of View.hideKeyboard(); a separate file, as both compile to hideKeyboard(View).
fun hideKeyboard(view: View) = view.hideKeyboard()

/*
 * Reduces TextWatcher to a one-method listener; the before and after callbacks stay empty.
 */
package com.alvovan.lib.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Hands each change of the field's text, as a whole, to the listener.
 */
public class TextWatcherAdapter implements TextWatcher {

    public interface TextWatcherListener {
        void onTextChanged(String text);
    }

    private final EditText view;
    private final TextWatcherListener listener;

    public TextWatcherAdapter(EditText view, TextWatcherListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field instead of s, so the listener gets a String of the current text; this
        // also fires for setText calls, not only for typing.
        listener.onTextChanged(view.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

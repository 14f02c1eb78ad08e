package com.alvovan.lib.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.constraintlayout.widget.Guideline;

import com.alvovan.lib.R;
import com.alvovan.lib.utils.DisplayUtils;

public class FloatingWebViewDialog extends WebViewDialog {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run first: the parent inflates mRootView, which the guideline lookups below need.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // use guidelines to draw a floating window
        Guideline topGuideLine = mRootView.findViewById(R.id.guideline1);
        // Pixels converted from 60 dp. The same inset is used top and bottom.
        int marginPx = (int) DisplayUtils.dp2Px(60);
        topGuideLine.setGuidelineBegin(marginPx);
        Guideline bottomGuideLine = mRootView.findViewById(R.id.guideline2);
        bottomGuideLine.setGuidelineEnd(marginPx);

        return dialog;
    }
}

/*
 * Declares the one view of popup_selected_textview, an EmojiButton named text1, as an abstract
 * binding with no variables. The static inflate and bind methods create a binding for
 * R.layout.popup_selected_textview or attach one to it, with the non-deprecated overloads passing
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiButton;

import alvovan.kids.learning.games.R;

/**
 * Holds popup_selected_textview, whose only view is its root button.
 */
public abstract class PopupSelectedTextviewBinding extends ViewDataBinding {
    @NonNull
    public final EmojiButton text1;

    /**
     * The subclass must pass a non-null EmojiButton; the field is final and set once.
     */
    protected PopupSelectedTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount, EmojiButton text1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
    }

    /**
     * root gives the layout parameters; with attachToRoot true, the button is also added to it.
     */
    @NonNull
    public static PopupSelectedTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupSelectedTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupSelectedTextviewBinding>inflateInternal(inflater, R.layout.popup_selected_textview, root, attachToRoot, component);
    }

    @NonNull
    public static PopupSelectedTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupSelectedTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the button's layout_ attributes go unresolved, and the
        // caller must add it to a parent.
        return ViewDataBinding.<PopupSelectedTextviewBinding>inflateInternal(inflater, R.layout.popup_selected_textview, null, false, component);
    }

    public static PopupSelectedTextviewBinding bind(@NonNull View view) {
        // Uses the default component, like inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupSelectedTextviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated popup_selected_textview layout.
        return (PopupSelectedTextviewBinding)bind(component, view, R.layout.popup_selected_textview);
    }
}

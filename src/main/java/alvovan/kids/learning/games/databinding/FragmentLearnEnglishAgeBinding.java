/*
 * Gives typed access to the three views of the fragment_learn_english_age layout, either by
 * inflating the layout or by wrapping a root that was already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the layout id, and the bind overloads go through
 * ViewDataBinding.bind. A concrete subclass fills the final fields in its constructor, so they are
 * set before any caller sees the binding.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

/**
 * Holds the views of fragment_learn_english_age. The radio buttons are told apart by their ids, so
 * they have no fields.
 */
public abstract class FragmentLearnEnglishAgeBinding extends ViewDataBinding {
    @NonNull
    public final Button nextButton;

    @NonNull
    public final EditText nickname;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Only subclasses call this. _localFieldCount is the number of observed fields the subclass
     * tracks, and the three views arrive already found in the tree.
     */
    protected FragmentLearnEnglishAgeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button nextButton, EditText nickname, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.nickname = nickname;
        this.radioGroup = radioGroup;
    }

    @NonNull
    public static FragmentLearnEnglishAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLearnEnglishAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding built for the new view tree.
        return ViewDataBinding.<FragmentLearnEnglishAgeBinding>inflateInternal(inflater, R.layout.fragment_learn_english_age, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLearnEnglishAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLearnEnglishAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must add the returned root to a view
        // hierarchy itself.
        return ViewDataBinding.<FragmentLearnEnglishAgeBinding>inflateInternal(inflater, R.layout.fragment_learn_english_age, null, false, component);
    }

    public static FragmentLearnEnglishAgeBinding bind(@NonNull View view) {
        // Same default component as in inflate, so bind and inflate treat component alike.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLearnEnglishAgeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_learn_english_age layout.
        return (FragmentLearnEnglishAgeBinding)bind(component, view, R.layout.fragment_learn_english_age);
    }
}

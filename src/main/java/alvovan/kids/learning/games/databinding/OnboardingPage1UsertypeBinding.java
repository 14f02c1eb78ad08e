/*
 * Declares typed handles for a page that offers five selectable user kinds (parent, teacher,
 * therapist, student, someone) and a next button, plus static ways to obtain them. Each inflate
 * overload without a component adds the default component from DataBindingUtil and forwards to the
 * overload that takes one. That overload inflates onboarding_page1_usertype through
 * inflateInternal, while bind wraps a view already inflated from the same layout. The protected
 * constructor stores the views that a concrete subclass chooses, and the fields stay fixed
 * afterwards.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingPage1UsertypeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;

    @NonNull
    public final android.widget.Button nextButton;

    @NonNull
    public final com.alvovan.lib.views.SelectableTextImageViewTest parentIcon;

    @NonNull
    public final com.alvovan.lib.views.SelectableTextImageViewTest someoneIcon;

    @NonNull
    public final com.alvovan.lib.views.SelectableTextImageViewTest studentIcon;

    @NonNull
    public final com.alvovan.lib.views.SelectableTextImageViewTest teacherIcon;

    @NonNull
    public final com.alvovan.lib.views.SelectableTextImageViewTest therapistIcon;

    /**
     * Typed as a plain View, so any kind of view that carries this id in a layout variant fits.
     */
    @NonNull
    public final android.view.View title1;

    @NonNull
    public final android.widget.TextView title2;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline titleGuideline;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout userTypeContainer;

    protected OnboardingPage1UsertypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
         androidx.constraintlayout.widget.ConstraintLayout content,
        android.widget.Button nextButton,
        com.alvovan.lib.views.SelectableTextImageViewTest parentIcon,
        com.alvovan.lib.views.SelectableTextImageViewTest someoneIcon,
        com.alvovan.lib.views.SelectableTextImageViewTest studentIcon,
        com.alvovan.lib.views.SelectableTextImageViewTest teacherIcon,
        com.alvovan.lib.views.SelectableTextImageViewTest therapistIcon,
        android.view.View title1,
        android.widget.TextView title2,
        androidx.constraintlayout.widget.Guideline titleGuideline,
        androidx.constraintlayout.widget.ConstraintLayout userTypeContainer) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        // OnboardingPage1UsertypeBindingImpl and its Sw600dp variant both pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.nextButton = nextButton;
        this.parentIcon = parentIcon;
        this.someoneIcon = someoneIcon;
        this.studentIcon = studentIcon;
        this.teacherIcon = teacherIcon;
        this.therapistIcon = therapistIcon;
        this.title1 = title1;
        this.title2 = title2;
        this.titleGuideline = titleGuideline;
        this.userTypeContainer = userTypeContainer;
    }

    /**
     * Follows LayoutInflater rules. With attachToRoot false, a non-null root only supplies layout
     * params; with true, the new view is also added to root.
     */
    @NonNull
    public static OnboardingPage1UsertypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed on untyped, and inflateInternal resolves the binding from the fixed
     * layout id.
     */
    @NonNull
    @Deprecated
    public static OnboardingPage1UsertypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OnboardingPage1UsertypeBinding>inflateInternal(inflater, alvovan.kids.learning.games.R.layout.onboarding_page1_usertype, root, attachToRoot, component);
    }
    /**
     * With no parent, the new view gets no layout params from a container until it is added to
     * one.
     */
    @NonNull
    public static OnboardingPage1UsertypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Equivalent to the four-argument form with root null and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static OnboardingPage1UsertypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OnboardingPage1UsertypeBinding>inflateInternal(inflater, alvovan.kids.learning.games.R.layout.onboarding_page1_usertype, null, false, component);
    }
    /**
     * Only valid for a view inflated from onboarding_page1_usertype.
     */
    public static OnboardingPage1UsertypeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the layout id passed here, since the returned binding is chosen from that
     * id.
     */
    @Deprecated
    public static OnboardingPage1UsertypeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (OnboardingPage1UsertypeBinding)bind(component, view, alvovan.kids.learning.games.R.layout.onboarding_page1_usertype);
    }
}

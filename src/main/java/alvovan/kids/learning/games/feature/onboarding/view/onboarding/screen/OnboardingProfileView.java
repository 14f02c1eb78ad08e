/*
 * Shows a profile picture and an edit button in a FrameLayout, and passes taps on either one to a
 * single listener. Both constructors run init, which inflates the layout, finds the two views and
 * reads targetSize before fill uses them. fill shows a placeholder for an empty URL. Otherwise
 * Glide loads a resized, circle-cropped image. The edit button is hidden while that load runs and
 * shown again once Glide reports success or failure.
 */
package alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.alvovan.lib.utils.DisplayUtils;
import com.alvovan.lib.utils.LogUtils;

import alvovan.kids.learning.games.R;

public class OnboardingProfileView extends FrameLayout {

    ImageView profileImage;
    private ImageView profileEdit;
    /**
     * May be null; both click handlers check it, so taps before setListener are ignored.
     */
    ProfileViewChangedListener listener;

    public OnboardingProfileView(Context context) {
        super(context);
        init();
    }

    public OnboardingProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Pixel side of the square Glide resizes to; getDimension gives a float, and the cast drops
     * any fraction.
     */
    private int targetSize;

    private void init() {
        inflate(getContext(), R.layout.onboarding_profile_view, this);
        profileImage = findViewById(R.id.profile_image);
        profileEdit = findViewById(R.id.edit_profile_button);
        setListeners();
        targetSize = (int) getResources().getDimension(R.dimen.profile_view_size);

        // Lets onDraw run for this layout, which a ViewGroup otherwise skips.
        setWillNotDraw(false);
        Paint painter = new Paint(Paint.ANTI_ALIAS_FLAG);
        painter.setColor(Color.GREEN);
        painter.setStyle(Paint.Style.STROKE);
        painter.setStrokeWidth(DisplayUtils.dp2Px(2));
    }



    private void setListeners() {
        // The picture and the edit button call the same onClicked, so the listener cannot tell
        // which one was tapped.
        profileImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked();
            }
        });
        profileEdit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked();
            }
        });
    }


    public void fill(String imageUrl) {
        // A GONE view keeps its old content, so fill has to be called again after the view is
        // shown.
        if (getVisibility()==GONE){
            return;
        }
        profileEdit.setVisibility(GONE);
        this.profileEdit.setVisibility(GONE);
        // TextUtils.isEmpty covers both null and zero-length strings, and in that case the edit
        // button stays hidden.
        if (TextUtils.isEmpty(imageUrl)) {
            profileImage.setImageResource(R.drawable.onboarding_add_user);
        } else {

            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // fitCenter scales the image to fit inside a targetSize square before the circle crop
            // applied below.
            options = options.override(targetSize, targetSize).fitCenter();
            LogUtils.log("Updating profile image...");

            if (getContext() == null) return;
            Glide.with(getContext())
                    .load(imageUrl)
                    .apply(options)
                    .apply(RequestOptions.circleCropTransform())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.e("", "onLoadFailed: GLIDE ERROR " + e);
                            profileEdit.setVisibility(VISIBLE);
                            // Returning false leaves the rest to Glide, which then sets the error
                            // drawable, if any, or the loaded image on profileImage.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Log.e("", "onResourceReady: GLIDE SUCCESS");
                            profileEdit.setVisibility(VISIBLE);
                            return false;
                        }
                    })
                    .into(profileImage);
        }
    }

    public void setListener(ProfileViewChangedListener listener) {
        this.listener = listener;
    }

    public ProfileViewChangedListener getListener() {
        return listener;
    }

    public interface ProfileViewChangedListener {
        void onClicked();
    }
}

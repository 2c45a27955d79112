/*
 * Like button for a feed card that inflates its layout, shows a count and a liked or unliked icon,
 * and on a tap of its root view plays a Lottie animation and notifies a LikeStateListener. onClick
 * reads liked but never changes it, so state and icon only change through setLikeState. Each
 * animation hides the static icon, shows the animation and its background, and restores the icon
 * when it ends. reset cancels a running animation and shows the static icon again.
 */
package com.amap.bundle.immersiverender.ui.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.lite.LottieAnimationView;
import com.sharetrip.solution.R;

public class IRFeedCardLikeView extends RelativeLayout implements View.OnClickListener {
    public LottieAnimationView likeAnimation;
    public ImageView likeBackground;
    public ImageView likeIcon;
    public LikeStateListener stateListener;
    public TextView countText;
    public boolean liked = false;

    public interface LikeStateListener {
        void onLike();

        void onUnlike();
    }

    public IRFeedCardLikeView(Context context) {
        super(context);
        initView(context);
    }

    public IRFeedCardLikeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public IRFeedCardLikeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Attaching to this layout makes the inflated views its children, which the findViewById
        // calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.ic_feed_card_like_layout, this, true);
        View likeRoot = findViewById(R.id.id_like_root);
        this.likeIcon = findViewById(R.id.id_like_img);
        this.likeBackground = findViewById(R.id.id_like_img_background);
        this.countText = findViewById(R.id.id_like_text);
        this.likeAnimation = findViewById(R.id.id_like_lottie);
        // Only the root view gets this listener; onClick checks its id.
        likeRoot.setOnClickListener(this);
    }

    public void setLikeState(long count, boolean liked) {
        this.liked = liked;
        // A count of zero or less shows no text.
        if (count > 0) {
            // Exactly 10000 still takes the plain branch below.
            if (count > 10000) {
                this.countText.setText(String.format("", Float.valueOf(count / 10000)));
            } else {
                // Prints the full count, e.g. 9876 as "9876".
                this.countText.setText(String.format("%d", Long.valueOf(count)));
            }
        } else {
            this.countText.setText("");
        }
        // The icon follows the new state immediately.
        updateLikeIcon();
    }

    public void updateLikeIcon() {
        if (this.liked) {
            this.likeIcon.setImageResource(R.drawable.ic_like_selected);
        } else {
            this.likeIcon.setImageResource(R.drawable.ic_like);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_like_root) {
            // The branch follows the current state: a liked view plays the unlike animation and
            // reports onUnlike, otherwise like and onLike.
            if (this.liked) {
                playUnlikeAnimation();
                if (this.stateListener != null) {
                    this.stateListener.onUnlike();
                }
                return;
            }
            playLikeAnimation();
            if (this.stateListener != null) {
                this.stateListener.onLike();
            }
        }
    }

    public final void playLikeAnimation() {
        // INVISIBLE keeps the icon's space, so the layout does not shift.
        this.likeIcon.setVisibility(View.INVISIBLE);
        this.likeAnimation.setVisibility(View.VISIBLE);
        this.likeBackground.setVisibility(View.VISIBLE);
        this.likeAnimation.setCacheComposition(true);
        this.likeAnimation.setAnimation("ir_like.json");
        this.likeAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The listener removes itself so repeated likes do not pile up listeners that
                // would all run on the next end.
                IRFeedCardLikeView.this.likeAnimation.removeAnimatorListener(this);
                IRFeedCardLikeView.this.likeAnimation.setVisibility(View.GONE);
                IRFeedCardLikeView.this.likeIcon.setVisibility(View.VISIBLE);
                IRFeedCardLikeView.this.likeBackground.setVisibility(View.GONE);
            }
        });
        this.likeAnimation.playAnimation();
    }

    public final void playUnlikeAnimation() {
        this.likeIcon.setVisibility(View.INVISIBLE);
        this.likeAnimation.setVisibility(View.VISIBLE);
        this.likeBackground.setVisibility(View.VISIBLE);
        this.likeAnimation.setAnimation("ir_unlike.json");
        this.likeAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Restores the same resting views as the like animation, and removes itself too.
                IRFeedCardLikeView.this.likeAnimation.removeAnimatorListener(this);
                IRFeedCardLikeView.this.likeAnimation.setVisibility(View.GONE);
                IRFeedCardLikeView.this.likeIcon.setVisibility(View.VISIBLE);
                IRFeedCardLikeView.this.likeBackground.setVisibility(View.GONE);
            }
        });
        this.likeAnimation.playAnimation();
    }

    public void reset() {
        if (this.likeAnimation != null) {
            // The null check guards the cancel only; the lines below still expect the views from
            // initView.
            this.likeAnimation.cancelAnimation();
        }
        this.likeIcon.setVisibility(View.VISIBLE);
        this.likeAnimation.setVisibility(View.GONE);
    }

    /**
     * Passing null is allowed; onClick then only plays the animation.
     */
    public void setOnLikeStateChangedBack(LikeStateListener likeStateListener) {
        this.stateListener = likeStateListener;
    }
}

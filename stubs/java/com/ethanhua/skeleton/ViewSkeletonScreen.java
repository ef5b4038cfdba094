// Stand-in for Skeleton (com.ethanhua.skeleton): while shown, the view is replaced in its parent by
// the skeleton layout (same place and size), which pulses when shimmer is on; hide() puts the view
// back.
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen {
    private final Builder builder;
    private View skeleton;
    private ObjectAnimator pulse;

    private ViewSkeletonScreen(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        ViewGroup parent = (ViewGroup) builder.view.getParent();
        if (parent == null || skeleton != null) return;
        skeleton = LayoutInflater.from(builder.view.getContext()).inflate(builder.layoutRes, parent, false);
        int index = parent.indexOfChild(builder.view);
        parent.removeView(builder.view);
        parent.addView(skeleton, index, builder.view.getLayoutParams());
        if (builder.shimmer) {
            // The shimmer here is an alpha pulse from 1 down to 0.4 and back, unlike the library,
            // which sweeps a slanted band of light across the skeleton.
            pulse = ObjectAnimator.ofFloat(skeleton, View.ALPHA, 1f, 0.4f);
            pulse.setDuration(builder.duration);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.start();
        }
    }

    public void hide() {
        if (skeleton == null) return;
        if (pulse != null) pulse.cancel();
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            parent.removeView(skeleton);
            parent.addView(builder.view, index, builder.view.getLayoutParams());
        }
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes, angle = 20, duration = 1000;
        private boolean shimmer = true;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /**
         * The angle is stored but never read in this stub, unlike the library, where it sets the
         * tilt of the shimmer's band.
         */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder duration(int millis) {
            duration = millis;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}

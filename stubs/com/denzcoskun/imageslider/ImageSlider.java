// Stand-in for the denzcoskun ImageSlider library, written for this app.
// Here: a FrameLayout (used from XML) that shows one slide at a time: an ImageView loading
// the slide's URL with Glide and, under it, a small "Slide i/n" TextView. startSliding
// moves to the next slide every period ms on the main looper and tells the
// ItemChangeListener; stopSliding stops it.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemChangeListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
    private final ImageView imageView;
    private final TextView counter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SlideModel> slides = new ArrayList<>();
    private ItemChangeListener itemChangeListener;
    private int current;
    private long period;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) {
                current = (current + 1) % slides.size();
                showCurrent();
                if (itemChangeListener != null) {
                    itemChangeListener.onItemChanged(current);
                }
            }
            handler.postDelayed(this, period);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        column.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        // The library marks the current slide with indicator dots and lets the user swipe between
        // slides; this view has no swipe, and a text counter stands in for the dots.
        counter = new TextView(context);
        counter.setGravity(Gravity.CENTER_HORIZONTAL);
        counter.setTextSize(12);
        column.addView(counter, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showCurrent();
    }

    public void setImageList(List<SlideModel> imageList) {
        slides.clear();
        slides.addAll(imageList);
        current = 0;
        showCurrent();
    }

    public void setItemChangeListener(ItemChangeListener listener) {
        itemChangeListener = listener;
    }

    public void startSliding(long changeablePeriod) {
        handler.removeCallbacks(next);
        period = changeablePeriod;
        if (period > 0) {
            handler.postDelayed(next, period);
        }
    }

    public void stopSliding() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSliding();
        super.onDetachedFromWindow();
    }

    private void showCurrent() {
        if (slides.isEmpty()) {
            imageView.setImageDrawable(null);
            counter.setText("No slides");
            return;
        }
        SlideModel slide = slides.get(current);
        imageView.setScaleType(scaleTypeOf(slide.getScaleType()));
        imageView.setContentDescription(slide.getImageUrl());
        counter.setText("Slide " + (current + 1) + "/" + slides.size());
        Glide.with(imageView).load(slide.getImageUrl()).into(imageView);
    }

    private static ImageView.ScaleType scaleTypeOf(ScaleTypes type) {
        if (type == ScaleTypes.FIT) return ImageView.ScaleType.FIT_XY;
        if (type == ScaleTypes.CENTER_INSIDE) return ImageView.ScaleType.CENTER_INSIDE;
        return ImageView.ScaleType.CENTER_CROP;
    }
}

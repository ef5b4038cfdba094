// Stand-in for IndicatorSeekBar (com.warkiz.widget): a seek bar from min to max (layout attributes
// isb_min, isb_max, isb_progress; 0 to 100 by default) in whole steps, which keeps its progress and
// reports every change to its listener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private float min, max = 100;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float progress = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("isb_min".equals(name)) min = attrs.getAttributeFloatValue(i, min);
            else if ("isb_max".equals(name)) max = attrs.getAttributeFloatValue(i, max);
            else if ("isb_progress".equals(name)) progress = attrs.getAttributeFloatValue(i, progress);
        }
        setMax(Math.round(max - min));
        setProgress(progress);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (listener == null) return;
                SeekParams p = new SeekParams(IndicatorSeekBar.this);
                p.progress = getProgress();
                // progressFloat is always the rounded whole progress here, where the library can
                // report a fractional value when its float-progress attribute is set.
                p.progressFloat = p.progress;
                p.fromUser = fromUser;
                listener.onSeeking(p);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    /** The progress, between min and max. */
    @Override
    public synchronized int getProgress() {
        return Math.round(min) + super.getProgress();
    }

    public synchronized void setProgress(float progress) {
        super.setProgress(Math.round(Math.max(min, Math.min(max, progress)) - min));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}

package com.fenvenex.xm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An app's rating as stars out of five, with an optional label before them.
 */
public class RatingView extends TextView {
    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(String label, String rating) {
        int stars;
        try {
            stars = (int) Math.round(Double.parseDouble(rating));
        } catch (NumberFormatException e) {
            stars = 0;
        }
        stars = Math.max(0, Math.min(5, stars));
        setText(label + "★★★★★".substring(0, stars) + "☆☆☆☆☆".substring(stars));
    }
}

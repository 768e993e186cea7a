// Part of the blast.rival stand-in: the view each stand-in ad shows, its label on a solid colour.
package com.blast.rival.content;

import android.view.Gravity;
import android.widget.TextView;

import com.blast.rival.Rival;

class AdViews {
    /** The ad's label in textColor on background, on Rival._activity; a tap is the ad's click. */
    static TextView label(String text, int textColor, int background, Runnable click) {
        TextView view = new TextView(Rival._activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(textColor);
        view.setBackgroundColor(background);
        view.setOnClickListener(v -> click.run());
        return view;
    }
}

// Stand-in for the blast.rival ad SDK's entry (com.blast.rival.Rival; no Maven artifact): the activity its
// ads are shown on, set by the host at start.
package com.blast.rival;

import android.app.Activity;

public class Rival {
    public static Activity _activity;
}

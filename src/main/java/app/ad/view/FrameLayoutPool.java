/*
 * Stacks three full-size FrameLayout layers in one container and hands them out in order. acquire
 * moves a layer from the free list to the used list, and hideOthers hides every used layer but
 * one.
 */
package app.ad.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FrameLayoutPool extends FrameLayout {

    private static final int LAYER_POOL_SIZE = 3;
    public List<FrameLayout> freeLayers;
    public List<FrameLayout> usedLayers;

    public FrameLayoutPool(@NonNull Context context) {
        super(context);

        freeLayers = new ArrayList<>(LAYER_POOL_SIZE);
        usedLayers = new ArrayList<>(LAYER_POOL_SIZE);

        for (int i = 0; i < LAYER_POOL_SIZE; i++) {

            FrameLayout layer = new FrameLayout(context);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(layer, layoutParams);
            freeLayers.add(layer);
        }
    }

    /**
     * Layers never go back to the free list, so a fourth acquire finds it empty and remove(0)
     * throws IndexOutOfBoundsException.
     */
    public synchronized FrameLayout acquire() {

        FrameLayout frameLayout = freeLayers.remove(0);
        usedLayers.add(frameLayout);
        return frameLayout;
    }

    /**
     * Only hides the other layers; the given layer's own visibility and all free layers are left
     * as they are.
     */
    public void hideOthers(ViewGroup layer1) {
        int size = usedLayers.size();
        FrameLayout layer2;

        for (int i = 0; i < size; i++) {
            layer2 = usedLayers.get(i);
            if (layer2 != layer1) {
                layer2.setVisibility(View.INVISIBLE);
            }
        }
    }

}

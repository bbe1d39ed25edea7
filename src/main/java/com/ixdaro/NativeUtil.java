/*
 * Static helper that detaches a view from its parent group.
 */
package com.ixdaro;

import android.view.View;
import android.view.ViewGroup;

public class NativeUtil {
    /**
     * Takes the view out of its parent ViewGroup; a view with no parent is left as it is.
     */
    public static void removeSelfFromParent(final View view) {
        // instanceof is false for a null parent, so a detached view is skipped; a null view
        // throws.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

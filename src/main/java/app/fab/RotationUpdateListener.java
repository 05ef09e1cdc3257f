/*
 * Keeps the button's cached rotation in step with its view. Before each frame is drawn, it reads
 * the view's rotation. Only when that value differs from the cached one does it store the new
 * value and call updateFromViewRotation.
 */
package app.fab;

import android.view.ViewTreeObserver;

public class RotationUpdateListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.FloatingActionButtonImpl owner;

    public RotationUpdateListener(com.google.android.material.floatingactionbutton.FloatingActionButtonImpl owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        // Picks up rotation changes of the button view before each draw
        float rotation = owner.view.getRotation();
        if (owner.rotation != rotation) {
            owner.rotation = rotation;
            owner.updateFromViewRotation();
        }
        // Returning true lets this frame draw; returning false would cancel it.
        return true;
    }
}

// Stand-in for the mreram ShowCaseView library (showcaseviewlib), written for this app.
// Here: told, with the target view, when the tooltip overlay has been tapped away.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}

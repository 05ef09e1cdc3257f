// Stand-in for the mreram ShowCaseView library (showcaseviewlib), written for this app.
// Here: only remembered; in this stand-in any tap on the overlay dismisses it.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside, anywhere, targetView, selfView
}

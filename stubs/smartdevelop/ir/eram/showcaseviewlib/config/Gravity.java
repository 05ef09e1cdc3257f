// Stand-in for the mreram ShowCaseView library (showcaseviewlib), written for this app.
// Here: where the tooltip goes: auto = below the target, or above it when there is no room;
// center = the middle of the screen.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    auto, center
}

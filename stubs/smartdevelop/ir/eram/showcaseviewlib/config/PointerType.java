// Stand-in for the mreram ShowCaseView library (showcaseviewlib), written for this app.
// Here: none hides the outline drawn around the target; circle and arrow both draw it.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum PointerType {
    circle, arrow, none
}

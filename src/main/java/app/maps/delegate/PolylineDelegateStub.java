/*
 * Abstract service-side base for polylines, constructed with a null descriptor and zero flags.
 */
package app.maps.delegate;

public abstract class PolylineDelegateStub extends app.maps.internal.BaseStub implements PolylineDelegate {

    protected PolylineDelegateStub() {
        super(null, defaultFlags);
    }

    public static final int defaultFlags = 0;
}

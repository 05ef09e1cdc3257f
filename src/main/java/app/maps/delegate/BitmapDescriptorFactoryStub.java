/*
 * Abstract service-side base for the bitmap descriptor factory, constructed with a null descriptor
 * and zero flags.
 */
package app.maps.delegate;

public abstract class BitmapDescriptorFactoryStub extends app.maps.internal.BaseStub implements BitmapDescriptorFactoryDelegate {

    protected BitmapDescriptorFactoryStub() {
        super(null, defaultFlags);
    }

    public static final int defaultFlags = 0;
}

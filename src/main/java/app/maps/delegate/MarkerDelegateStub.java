/*
 * Service-side base for markers. Its asInterface turns a binder into a MarkerDelegate: null stays
 * null, a binder whose local interface is a MarkerDelegate is returned directly, and any other
 * binder is wrapped in a MarkerDelegateProxy.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends app.maps.internal.BaseStub implements MarkerDelegate {

    public static MarkerDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof MarkerDelegate) {
            return (MarkerDelegate) queryLocalInterface;
        }
        return new MarkerDelegateProxy(iBinder);
    }

    protected MarkerDelegateStub() {
        super(null, 0);
    }
}

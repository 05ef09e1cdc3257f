/*
 * Client-side proxy for a polyline binder that declares no calls of its own, only the interface
 * descriptor.
 */
package app.maps.delegate;

import android.os.IBinder;

public final class PolylineDelegateProxy extends app.maps.internal.BaseProxy implements PolylineDelegate {
    public PolylineDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate",2);
    }
}

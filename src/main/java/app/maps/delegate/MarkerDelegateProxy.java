/*
 * Client-side binder proxy for a marker. Each read fills a request parcel, sends a fixed
 * transaction code, reads one value from the reply and recycles the reply before returning. remove
 * sends its call without reading any reply.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MarkerDelegateProxy extends app.maps.internal.BaseProxy implements MarkerDelegate {

    public MarkerDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 2);
    }

    @Override
    public final boolean equalsMarker(MarkerDelegate markerDelegate) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, markerDelegate);
        Parcel reply = transactForReply(16, data);
        // The boolean arrives as an int: any nonzero value means equal, so 1 gives true and 0
        // gives false.
        boolean equal = reply.readInt() != 0;
        reply.recycle();
        return equal;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactForReply(8, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final int getZIndex() throws RemoteException {
        Parcel reply = transactForReply(17, obtainData());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final String getTitle() throws RemoteException {
        Parcel reply = transactForReply(6, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }


    @Override
    public final void remove() throws RemoteException {
        // No reply parcel is read, so the caller gets no confirmation of the removal.
        transactNoReply(11, obtainData());
    }
}

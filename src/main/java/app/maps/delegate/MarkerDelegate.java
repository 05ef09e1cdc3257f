/*
 * Binder interface for a map marker: compare with another marker, read its id, z-index and title,
 * and remove it. Each call can throw RemoteException because it goes through a binder.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface MarkerDelegate extends IInterface {

    public abstract boolean equalsMarker(MarkerDelegate markerDelegate) throws RemoteException;

    public abstract String getId() throws RemoteException;

    public abstract int getZIndex() throws RemoteException;

    public abstract String getTitle() throws RemoteException;

    public abstract void remove() throws RemoteException;
}

/*
 * Binder interface with a single call that turns a Bitmap into a wrapped descriptor object
 * returned from the remote side.
 */
package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract interface BitmapDescriptorFactoryDelegate extends IInterface {

    public abstract IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;

}

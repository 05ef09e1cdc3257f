/*
 * Client-side binder proxy for the bitmap descriptor factory. fromBitmap writes the bitmap into a
 * request parcel, sends transaction 6 and converts the returned binder into an IObjectWrapper.
 */
package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptorFactoryProxy extends app.maps.internal.BaseProxy implements BitmapDescriptorFactoryDelegate {

    public BitmapDescriptorFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 2);
    }

    @Override
    public final IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bitmap);
        Parcel reply = transactForReply(6, data);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return asInterface;

    }
}

/*
 * Client-side helper around a remote IBinder for the install referrer service. Subclasses get
 * request parcels already headed by the service's interface token and send them with
 * transactAndRead, which uses transaction code 1.
 */
package referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InstallReferrerServiceStub implements IInterface {

    private final String descriptor;
    private final IBinder remote;

    protected InstallReferrerServiceStub(IBinder remote) {
        this.remote     = remote;
        descriptor      = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Always recycles the request parcel; on success the caller owns the reply and must recycle
     * it, while a RuntimeException recycles the reply before rethrowing.
     */
    protected final Parcel transactAndRead(Parcel parcel)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(1, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return reply;
    }
}

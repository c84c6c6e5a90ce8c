package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements RemoteService, IInterface {

    public final IBinder remote;

    public ServiceProxy(final IBinder remote){
        this.remote=remote;
    }

    @Override
    public IBinder asBinder(){
        return this.remote;
    }

    /**
     * Sends data under the given code and returns the reply parcel, which the caller then owns.
     * data is recycled whether or not the call succeeds.
     */
    public Parcel transact(Parcel data, int code) throws RemoteException{
        Parcel rpl= Parcel.obtain();

        try{
            this.remote.transact(code, data, rpl, 0);
            // Rethrows an exception that the remote side wrote into the reply. On a
            // RuntimeException or RemoteException the reply is recycled before rethrowing.
            rpl.readException();
        }catch(RuntimeException | RemoteException ex){
            rpl.recycle();
            throw ex;
        }finally{
            data.recycle();
        }

        return rpl;
    }

}

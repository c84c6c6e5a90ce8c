// Stand-in for a Play services AIDL service interface under a renamed name, written from app/ipc/ServiceProxy; not the real library.
package app.ipc;

public interface RemoteService {
}

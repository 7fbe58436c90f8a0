// Stand-in for Firebase Analytics's internals (not served by Maven): the remote measurement service
package analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

public interface MeasurementServiceApi {
    void setDefaultEventParameters(Bundle parameters, zzo appInfo) throws RemoteException;

    String getAppInstanceId(zzo appInfo) throws RemoteException;
}

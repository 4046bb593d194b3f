/*
 * Client side of a binder interface: each call packs its arguments into a Parcel and sends them to
 * the remote service with a transaction code.
 */
package ads.internal.loader;

import ads.dynamic.ValueHandle;
import android.os.IBinder;
import android.os.Parcel;

public final class MeasurementManagerProxy extends BinderProxyBase implements MeasurementService {
    public MeasurementManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void logEvent(ValueHandle handle, MeasurementCallback callback) {
        Parcel data = obtainData();
        // The handle and callback are written in this order, which the receiving side must read in
        // the same order.
        ParcelHelper.writeInterface(data, handle);
        ParcelHelper.writeInterface(data, callback);
        transact(2, data);
    }
}

/*
 * Connects to the platform's client telemetry service over Binder. The base class drives the
 * connection. This subclass supplies the start action and descriptor, the minimum service version,
 * the required features and the bundle built from the stored options. asInterface turns the
 * returned binder into a TelemetryService.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicalls.ConnectionListener;
import apicalls.FailureListener;

import features.ServiceFeature;

import featuresets.TelemetryFeatures;

import serviceclient.BoundServiceClient;
import serviceclient.ConnectionSettings;
import serviceclient.TelemetryOptions;

public final class TelemetryServiceClient extends BoundServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceClient(Context context, Looper looper, ConnectionSettings settings, TelemetryOptions options, ConnectionListener connectionListener, FailureListener failureListener) {
        // The options are kept so that buildBundle can read them once the connection is being set
        // up.
        super(context, looper, 270, settings, connectionListener, failureListener);
        this.options = options;
    }

    @Override
    public final Bundle buildBundle() {
        TelemetryOptions telemetryOptions = this.options;
        // getClass acts as a null check, so null options fail here with NullPointerException
        // before any bundle is built.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String str = telemetryOptions.apiName;
        // With no API name, an empty bundle is returned and no "api" key is sent.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        TelemetryService telemetryService;
        // A null binder maps to a null interface instead of a proxy wrapping nothing.
        if (iBinder == null) {
            telemetryService = null;
        } else {
            // In the same process this returns the local implementation; otherwise null comes back
            // and the binder is wrapped in a new proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof TelemetryService) {
                telemetryService = (TelemetryService) queryLocalInterface;
            } else {
                telemetryService = new TelemetryService(iBinder);
            }
        }
        return telemetryService;
    }

    @Override
    public final boolean requiresTelemetryAuth() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final ServiceFeature[] getRequiredFeatures() {
        return TelemetryFeatures.ALL_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in asInterface, or the local-interface lookup never
        // succeeds.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}

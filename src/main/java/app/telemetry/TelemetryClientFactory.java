/*
 * Creates the telemetry service client whenever the shared API needs a connection, passing the
 * looper, settings and listeners straight into a new TelemetryServiceClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import api.ServiceApi;

import apicalls.ConnectionListener;
import apicalls.FailureListener;

import serviceclient.ConnectionSettings;
import serviceclient.TelemetryOptions;

public final class TelemetryClientFactory extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ConnectionSettings settings, ServiceApi.Options apiOptions, ConnectionListener connectionListener, FailureListener failureListener) {
        // The cast throws ClassCastException if the API was set up with options of another type.
        TelemetryOptions options = (TelemetryOptions) apiOptions;
        return new TelemetryServiceClient(context, looper, settings, options, connectionListener, failureListener);
    }
}

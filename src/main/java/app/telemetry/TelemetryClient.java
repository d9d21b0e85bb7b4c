/*
 * Provides a client handle for sending telemetry records to a bound service. A single static
 * ServiceApi, built once with a TelemetryClientFactory and a new client key, is shared by every
 * handle. Each handle uses default options and settings, and flushTelemetry wraps a record in a
 * LogTelemetryCall, requires the telemetry logging feature and submits it through execute.
 */
package app.telemetry;

import android.content.Context;

import api.ApiHandle;
import api.ServiceApi;

import apicalls.ApiCall;

import features.ServiceFeature;

import featuresets.TelemetryFeatures;

import remotecalls.LogTelemetryCall;

import serviceclient.TelemetryOptions;
import serviceclient.TelemetryRecord;

import tasks.PendingResult;

public final class TelemetryClient extends ApiHandle {
    public static final ServiceApi telemetryApi;

    static {
        ServiceApi.ClientKey clientKey = new ServiceApi.ClientKey<>();
        TelemetryClientFactory telemetryClientFactory = new TelemetryClientFactory();
        telemetryApi = new ServiceApi<>("ClientTelemetry.API", telemetryClientFactory, clientKey);
    }

    public TelemetryClient(Context context) {
        super(context, telemetryApi, TelemetryOptions.DEFAULT, ApiHandle.Settings.DEFAULT);
    }

    public final PendingResult flushTelemetry(TelemetryRecord record) {
        ApiCall.Builder builder = new ApiCall.Builder();
        // The call declares only the logging feature, while the service client demands all
        // telemetry features when connecting.
        builder.features = new ServiceFeature[]{TelemetryFeatures.TELEMETRY_LOGGING};
        builder.resolveMissingFeatures = false;
        builder.body = new LogTelemetryCall(record);
        return execute(2, builder.build());
    }
}

// Stand-in for Google Mobile Ads (play-services-ads), not served here: LoadAdError, the error every ad load of this
// stand-in ends with ("No fill.", AdRequest.ERROR_CODE_NO_FILL).
package com.google.android.gms.ads;

/**
 * No response info here, unlike the library.
 */
public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}

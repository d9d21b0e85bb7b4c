/*
 * Downloads the promo JSON from an address given at run time and builds the fixed list of text
 * bubble styles for the Text menu. The fetch blocks on the network, so it belongs off the main
 * thread.
 */
package content;

import android.graphics.Color;

import com.next.babyphotoframes.R;
import com.next.bean.StickerItem;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The promo configuration read from the server, and the text bubble styles of the Text menu.
 */
public final class RemoteConfig {
    /** Where the stand-in server keeps the promo list; runs name it in the system property "promo.config.url". */
    public static final String CONFIG_URL = "http://frames-vendor.example/Frames/apps.json";

    /** Downloads and parses the promo list ({"apps": [...], "appsads": [...]}); null when "promo.config.url" is not set. */
    public static JSONObject fetchConfig() throws Exception {
        // Only the system property supplies the address, never CONFIG_URL. Without the property no
        // connection is made, and callers get null instead of an exception.
        String configUrl = System.getProperty("promo.config.url");
        if (configUrl == null) return null;
        URL url = new URL(configUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Both the connect and the read give up after 15 seconds by throwing, and the exception
        // reaches the caller.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of stream. A zero return would
            // also end the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decodes the whole body as UTF-8 before parsing. Malformed JSON throws JSONException
            // out of the method.
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            // Runs after the stream has closed, whether the read succeeded or threw.
            connection.disconnect();
        }
    }

    /** Text bubble styles: thumbnail, bubble background, text color, kind 0. */
    public static ArrayList textItems() {
        ArrayList<StickerItem> items = new ArrayList<>();
        // Each style uses one drawable as both thumbnail and bubble. The first two set black text,
        // the third white and the last a pink accent.
        items.add(new StickerItem(R.drawable.smssimple1, R.drawable.smssimple1, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.smssimple2, R.drawable.smssimple2, Color.parseColor("#000000"), 0));
        items.add(new StickerItem(R.drawable.smssimple3, R.drawable.smssimple3, Color.parseColor("#ffffff"), 0));
        items.add(new StickerItem(R.drawable.smssimple4, R.drawable.smssimple4, Color.parseColor("#ff4081"), 0));
        return items;
    }
}

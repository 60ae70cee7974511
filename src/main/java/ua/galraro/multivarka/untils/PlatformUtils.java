package ua.galraro.multivarka.untils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Questions about the device that screens ask before going to the network.
 */
public class PlatformUtils {

    private Context context;

    public PlatformUtils(Context context) {
        this.context = context;
    }

    /**
     * True when there is an active, connected network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

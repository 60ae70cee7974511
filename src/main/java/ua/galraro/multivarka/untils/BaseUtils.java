/*
 * Copies the database file named by the base_name string resource from the app assets to the app's
 * database path. The copy runs every time the class is constructed. On success it clears the
 * copy-base preference. Any exception is only logged, which leaves the preference unchanged.
 */
package ua.galraro.multivarka.untils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import ua.galraro.multivarka.R;

public class BaseUtils {
    private PreferenceUtils preferenceUtils;

    public BaseUtils(Context context, PreferenceUtils preferenceUtils) {
        this.preferenceUtils = preferenceUtils;
        String bsName = context.getString(R.string.base_name);
        File pathDB = context.getDatabasePath(bsName);
        copyFromAssetsToData(context, bsName, pathDB);
    }



    private void copyFromAssetsToData(Context mContext, String fileName, File path) {
        try {
            byte[] buffer = new byte[1024];

            int length = 0;
            // The parent directories must exist before the output stream can create the file.
            // Opening a FileOutputStream truncates any existing database file.
            path.getParentFile().mkdirs();
            path.createNewFile();
            InputStream inputStream = mContext.getAssets().open(fileName);
            OutputStream outputStream = new FileOutputStream(path);

            // Copies in chunks of up to 1024 bytes. read returns -1 at end of stream, which ends
            // the loop.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer,0,length);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            preferenceUtils.setCopyBase(false);
        } catch (Exception e) {
            Log.e("Petro", e.toString());
        }

    }
}

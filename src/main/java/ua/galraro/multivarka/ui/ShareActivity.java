package ua.galraro.multivarka.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.untils.PreferenceUtils;

/**
 * Shares one recipe, its name and the link to its photo, through the system share sheet, then
 * closes.
 */
public class ShareActivity extends Activity {

    private static final String ID = "id";
    private static final String NAME = "name";

    public static void startActivity(Context context, int idBase, String name) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(ID, idBase);
        intent.putExtra(NAME, name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(NAME);
        // The same photo address as the recipe screens build.
        String link = new PreferenceUtils(this).getWorkLink() + getString(R.string.image_url) + getIntent().getIntExtra(ID, 0) + getString(R.string.jpg_url);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, name);
        share.putExtra(Intent.EXTRA_TEXT, name + "\n" + link);
        startActivity(Intent.createChooser(share, getString(R.string.share)));
        finish();
    }
}

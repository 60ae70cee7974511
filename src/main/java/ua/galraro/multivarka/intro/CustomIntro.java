/*
 * Shows the first-launch intro as three slides whose layouts are chosen by the current language
 * code, and closes the activity when Done or Skip is pressed.
 */
package ua.galraro.multivarka.intro;

import android.content.Intent;
import android.os.Bundle;

import com.github.paolorotolo.appintro.AppIntro2;

import ua.galraro.multivarka.R;
import ua.galraro.multivarka.ui.MainActivity;
import ua.galraro.multivarka.untils.Language;

public class CustomIntro extends AppIntro2 {

    private void loadMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Each language adds its slides in the order 1, 3, 2. A code other than en, uk or ru adds
        // no slides at all.
        switch (Language.getLeng()) {
            case "en":
                addSlide(SampleSlide.newInstance(R.layout.intro_1en));
                addSlide(SampleSlide.newInstance(R.layout.intro_3en));
                addSlide(SampleSlide.newInstance(R.layout.intro_2en));
                break;
            case "uk":
                addSlide(SampleSlide.newInstance(R.layout.intro_1uk));
                addSlide(SampleSlide.newInstance(R.layout.intro_3uk));
                addSlide(SampleSlide.newInstance(R.layout.intro_2uk));
                break;
            case "ru":
                addSlide(SampleSlide.newInstance(R.layout.intro_1ru));
                addSlide(SampleSlide.newInstance(R.layout.intro_3ru));
                addSlide(SampleSlide.newInstance(R.layout.intro_2ru));
                break;
        }
    }

    @Override
    public void onSlideChanged() {

    }

    @Override
    public void onNextPressed() {

    }

    @Override
    public void onDonePressed() {
        // Ends the intro activity without starting another screen.
        finish();
    }

    @Override
    public void onSkipPressed() {
        // Skip closes the intro as Done does.
        finish();
    }
}

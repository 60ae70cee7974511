/*
 * Reduces the device's default locale language to one of three codes: "ru" and "uk" pass through,
 * and any other language maps to "en". For example, "de" gives "en".
 */
package ua.galraro.multivarka.untils;

import java.util.Locale;

public class Language {

    public static final String RU = "ru";
    public static final String UK = "uk";
    private static final String EN = "en";

    public static String getLeng(){
        String leng;
        String defLeng = Locale.getDefault().getLanguage();
        // A switch on a String compares with equals, so matching is case-sensitive.
        switch (defLeng) {
            case RU:
                leng = RU;
                break;
            case UK:
                leng = UK;
                break;
            default:
                leng = EN;
                break;
        }
        return leng;
    }
}

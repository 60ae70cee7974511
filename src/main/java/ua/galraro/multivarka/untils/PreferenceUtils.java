/*
 * Typed getters and setters over the app's default SharedPreferences. Each setting has its own key
 * and a fallback value that a getter returns until a setter has stored something. Setters use
 * apply, which updates the in-memory preferences at once and writes to disk in the background. As
 * a result, a getter called right after a setter already sees the new value.
 */
package ua.galraro.multivarka.untils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    /**
     * These strings are the stored keys, spellings included. Changing one leaves any value already
     * saved under the old key unread, and the getter falls back to its default.
     */
    private final static String NAME = "multivarka_NAME_USER";
    private final static String USER_ID = "multivarka_USER_ID";
    private final static String GRAID = "multivarka_GRAID";
    private final static String FIRST_START = "multivarka_FIRST_START";
    private final static String SITE = "multivarka_SITE";
    private final static String GROUP_VK = "multivarka_GROUP_VK";
    private final static String GROUP_FB = "multivarka_GROUP_FB";
    private final static String IMAGE = "multivarka_IMAGE";
    private final static String WORK_LINK = "multivarka_WORK_LINK";
    private final static String SYNC_DAY = "multivarka_SYNC_DAY";
    private final static String REMEMBER = "multivarka_REMAMBER";
    private final static String BASE = "multivarkaDB_BASE";
    private final static String AVD_VISAMLE = "multivarka_AVD_VISAMLE";
    private final static String REMEMBER_RETING = "multivarka_REMAMBER_RATING";
    private final static String ID = "multivarka_ID_RECIPE";

    /**
     * Fallback URLs used until setSite, setImageForSite, setGroupVk or setGroupFb store a value.
     */
    private final static String SITE_URL = "http://recipes.example/";
    private final static String IMAGE_URL = "http://media.example/api/images/logo.png";
    private final static String VK_URL = "https://vk.com/public00000000";
    private final static String FB_URL = "https://www.facebook.com/samplecook/";

    private SharedPreferences preferences;

    public PreferenceUtils(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getUserId() {
        // Returns -1 until setUserId has been called.
        return preferences.getInt(USER_ID, -1);
    }

    public String getUserName() {
        return preferences.getString(NAME, "");
    }

    public int getGrade() {
        // Returns 4 until setGrade stores a value.
        return preferences.getInt(GRAID, 4);
    }

    public boolean getFirstStart() {
        // Defaults to true, so a fresh install reads as a first start until setFirstStart(false)
        // is stored.
        return preferences.getBoolean(FIRST_START, true);
    }

    public String getSite() {
        return preferences.getString(SITE, SITE_URL);
    }

    public String getImageForSite() {
        return preferences.getString(IMAGE, IMAGE_URL);
    }

    public String getWorkLink() {
        // This default is a literal without a trailing slash, while SITE_URL ends with one.
        return preferences.getString(WORK_LINK, "http://recipes.example");
    }

    public int getSyncDay() {
        // Returns 0 until setSyncDay stores a value.
        return preferences.getInt(SYNC_DAY, 0);
    }

    public int getRemember() {
        // Returns 3 until setRemember stores a count.
        return preferences.getInt(REMEMBER, 3);
    }

    public boolean getCopyBase() {
        // Defaults to true. BaseUtils sets it to false after a successful asset copy.
        return preferences.getBoolean(BASE, true);
    }

    public boolean getAdvVisable() {
        // Defaults to true until setAdvVisable stores false.
        return preferences.getBoolean(AVD_VISAMLE, true);
    }

    public int getRememberReting() {
        return preferences.getInt(REMEMBER_RETING, 0);
    }

    public int getCorrectId() {
        // Returns 0 until setCorrectID stores an id.
        return preferences.getInt(ID, 0);
    }

    public String getGroupVk() {
        return preferences.getString(GROUP_VK, VK_URL);
    }

    public String getGroupFb() {
        return preferences.getString(GROUP_FB, FB_URL);
    }


    ///*   SET   *////

    public void setUserId(int id) {
        // Every setter follows the same pattern: a new editor, one put, then apply. A commit would
        // block until the disk write finishes; apply does not.
        SharedPreferences.Editor ed = preferences.edit();
        ed.putInt(USER_ID, id);
        ed.apply();
    }

    public void setUserName(String name) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putString(NAME, name);
        ed.apply();
    }

    public void setGrade(int grade) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putInt(GRAID, grade);
        ed.apply();
    }

    public void setFirstStart(boolean b) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putBoolean(FIRST_START, b);
        ed.apply();
    }

    public void setSite(String site) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putString(SITE, site);
        ed.apply();
    }

    public void setImageForSite(String image) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putString(IMAGE, image);
        ed.apply();
    }

    public void setWorkLink(String url) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putString(WORK_LINK, url);
        ed.apply();
    }

    public void setSyncDay(int day) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putInt(SYNC_DAY, day);
        ed.apply();
    }

    public void setRemember(int count) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putInt(REMEMBER, count);
        ed.apply();
    }

    /**
     * Package-private, so only classes in this package can change the copy flag. BaseUtils is the
     * caller shown.
     */
    void setCopyBase(boolean b) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putBoolean(BASE, b);
        ed.apply();
    }

    public void setAdvVisable(boolean avd) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putBoolean(AVD_VISAMLE, avd);
        ed.apply();
    }

    public void setRememberReting(int remember) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putInt(REMEMBER_RETING, remember);
        ed.apply();
    }

    public void setCorrectID(int id) {
        SharedPreferences.Editor ed = preferences.edit();
        ed.putInt(ID, id);
        ed.apply();
    }

    public void setGroupVk(String url){
        SharedPreferences.Editor ed = preferences.edit();
        ed.putString(GROUP_VK, url);
        ed.apply();
    }

    public void setGroupFb(String url){
        SharedPreferences.Editor ed = preferences.edit();
        ed.putString(GROUP_FB, url);
        ed.apply();
    }


}

/*
 * Gson target for the app's social and store links: an app_android array whose entries carry an
 * image name, work link, two group links, a site and a grade. Most getters return fields as
 * parsed, but the image and grade getters transform the stored value on each call.
 */
package ua.galraro.multivarka.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class SocialInfo {
    @SerializedName("app_android")
    private AppAndroid[] appsAndroid;

    private int success;

    public AppAndroid[] getAppsAndroid() {
        return appsAndroid;
    }

    @Override
    public String toString() {
        return "SocialInfo{" +
                "appsAndroid=" + Arrays.toString(appsAndroid) +
                ", success=" + success +
                '}';
    }


    public static class AppAndroid {
        @SerializedName("app_android_images")
        private String appAndroidImages;
        @SerializedName("work_link")
        private String workLink;
        @SerializedName("group_vk")
        private String groupVk;
        @SerializedName("group_fb")
        private String groupFb;
        @SerializedName("app_site")
        private String site;
        private String grade;

        public String getAppAndroidImages() {
            // The parsed value is only a file name; it is appended to a fixed image base address,
            // so a null name yields a path ending in "null".
            return "http://main.appstudio.example/api/images/" + appAndroidImages;
        }

        public int getGrade() {
            // Grade arrives as a string and is parsed on every call; a null or non-numeric value
            // makes parseInt throw NumberFormatException.
            return Integer.parseInt(grade);
        }

        public String getGroupFb() {
            return groupFb;
        }

        public String getGroupVk() {
            return groupVk;
        }

        public String getSite() {
            return site;
        }

        public String getWorkLink() {
            return workLink;
        }

        @Override
        public String toString() {
            return "AppAndroid{" +
                    "appAndroidImages='" + appAndroidImages + '\'' +
                    ", workLink='" + workLink + '\'' +
                    ", groupVk='" + groupVk + '\'' +
                    ", groupFb='" + groupFb + '\'' +
                    ", site='" + site + '\'' +
                    '}';
        }
    }
}

/*
 * Gson target for a project list reply: the projects array is parsed straight into Developers
 * objects, and the status string is exposed alongside.
 */
package ua.galraro.multivarka.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.galraro.multivarka.model.db.Developers;

public class ProjectInfo {

    @SerializedName("projects")
    private List<Developers> appsAndroid;
    private String status;
    private int success;

    public List<Developers> getAppsAndroid() {
        return appsAndroid;
    }

    public String getStatus() {
        return status;
    }
}

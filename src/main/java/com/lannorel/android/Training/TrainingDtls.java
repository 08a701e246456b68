package com.lannorel.android.Training;

/**
 * One row of the TrainingDtls array of the training reply, filled by Gson. TDate comes as
 * "MM/dd/yyyy hh:mm:s aa".
 */
public class TrainingDtls {
    private String Title;
    private String Place;
    private String TDate;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String Place) {
        this.Place = Place;
    }

    public String getTDate() {
        return TDate;
    }

    public void setTDate(String TDate) {
        this.TDate = TDate;
    }
}

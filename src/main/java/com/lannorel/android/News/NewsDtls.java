package com.lannorel.android.News;

/**
 * One row of the NewsDtls array of the news reply, filled by Gson. NDate comes as
 * "MM/dd/yyyy hh:mm:s aa".
 */
public class NewsDtls {
    private String Title;
    private String Details;
    private String NDate;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String Details) {
        this.Details = Details;
    }

    public String getNDate() {
        return NDate;
    }

    public void setNDate(String NDate) {
        this.NDate = NDate;
    }
}

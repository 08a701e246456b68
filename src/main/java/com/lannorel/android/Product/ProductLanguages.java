/*
 * One entry of the productLanguages array. Its Language text becomes a spinner item and is sent
 * back as the language of the next detail request.
 */
package com.lannorel.android.Product;

public class ProductLanguages {
    private String Language;

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    @Override
    public String toString() {
        return "ClassPojo [Language = " + Language + "]";
    }
}

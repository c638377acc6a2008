package com.client.astrology.DataModel;

/**
 * One sign's horoscope for one period: the sign, the period's date text and the description.
 */
public class GetHoroscopeData {
    /**
     * Holds the sign as requested, so "leo" stays lower case, and stored lookups match that exact
     * spelling.
     */
    private String sign;
    private String date;
    private String description;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

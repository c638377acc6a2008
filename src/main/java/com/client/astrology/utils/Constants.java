package com.client.astrology.utils;

/**
 * The horoscope server's addresses; the sign is appended to each. The base address is the system
 * property horoscope.api.
 */
public class Constants {

    /**
     * Read once when the class loads, so set the property before first use. The tests start their
     * server on its port.
     */
    public static final String HOROSCOPE_API = System.getProperty("horoscope.api", "http://localhost:8080/horoscope/");

    /**
     * Each address ends in "/", so appending a sign gives .../today/Pisces.
     */
    public static final String HOROSCOPE_TODAY_URL = HOROSCOPE_API + "today/";
    public static final String HOROSCOPE_WEEK_URL = HOROSCOPE_API + "week/";
    public static final String HOROSCOPE_MONTH_URL = HOROSCOPE_API + "month/";
    public static final String HOROSCOPE_YEAR_URL = HOROSCOPE_API + "year/";
}

/*
 * A bean that adds three return figures to the inherited id, image, name and path, all kept as
 * plain strings.
 */
package com.dorvevex.cashcalculation;

/**
 * One fund of the "SIP" list, with its 6-month, 1-year and 3-year values (keys "a", "b" and "c").
 */
public class TopMutualFundAppGeterSeter extends ImageGeterSeter {
    /**
     * These are stored as text: nothing here parses them as numbers, and each stays null until its
     * setter runs.
     */
    private String sixMonth, oneYear, threeYear;

    public String getSixMonth() {
        return sixMonth;
    }

    public void setSixMonth(String sixMonth) {
        this.sixMonth = sixMonth;
    }

    public String getOneYear() {
        return oneYear;
    }

    public void setOneYear(String oneYear) {
        this.oneYear = oneYear;
    }

    public String getThreeYear() {
        return threeYear;
    }

    public void setThreeYear(String threeYear) {
        this.threeYear = threeYear;
    }
}

package com.dorvevex.cashcalculation;

/**
 * One fund of the "SIP" list; a, b and c are its 6-month, 1-year and 3-year values.
 */
public class TopMutualFundAppGeterSeter extends ImageGeterSeter {
    private String a, b, c;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }
}

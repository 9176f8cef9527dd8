/*
 * Does double arithmetic through BigDecimal so decimal inputs add, subtract, multiply, divide and
 * round without binary drift; each operand goes in through its decimal string and each result
 * comes back as a double.
 */
package com.pelralia.educationproject.utils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    /**
     * 根据保留精度四舍五入
     */
    public static double round(double value, int scale, int roundingMode) {
        // Double.toString gives the shortest decimal that maps back to the same double, so 2.345
        // enters as exactly 2.345.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value));
        // With ROUND_HALF_UP and scale 2, 2.345 becomes 2.35.
        bigDecimal = bigDecimal.setScale(scale, roundingMode);
        double d = bigDecimal.doubleValue();
        return d;
    }

    //减法 a-b
    public static double subtract2(double a, double b) {
        BigDecimal bigDecimalA = new BigDecimal(Double.toString(a));
        BigDecimal bigDecimalB = new BigDecimal(Double.toString(b));
        return bigDecimalA.subtract(bigDecimalB).doubleValue();
    }

    //加法 a+b
    public static double add2(double a, double b) {
        BigDecimal bigDecimalA = new BigDecimal(Double.toString(a));
        BigDecimal bigDecimalB = new BigDecimal(Double.toString(b));
        return bigDecimalA.add(bigDecimalB).doubleValue();
    }

    //乘法 a*b
    public static double multiply2(double a, double b) {
        BigDecimal bigDecimalA = new BigDecimal(Double.toString(a));
        BigDecimal bigDecimalB = new BigDecimal(Double.toString(b));
        return bigDecimalA.multiply(bigDecimalB).doubleValue();
    }

    //除法 a/b
    public static double divide2(double a, double b, int scale) {
        BigDecimal bigDecimalA = new BigDecimal(Double.toString(a));
        BigDecimal bigDecimalB = new BigDecimal(Double.toString(b));
        // A zero divisor throws ArithmeticException; divide2(1, 3, 2) gives 0.33.
        return bigDecimalA.divide(bigDecimalB, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}

package com.pelralia.educationproject.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BigDecimalUtilsTest {

    @Test
    public void moneyArithmeticKeepsTheShownDecimals() {
        assertEquals(0.2, BigDecimalUtils.subtract2(0.3, 0.1), 0.0);
        assertEquals(0.3, BigDecimalUtils.add2(0.1, 0.2), 0.0);
        assertEquals(0.33, BigDecimalUtils.divide2(1, 3, 2), 0.0);
    }
}

/*
 * Tests ToCelsius on a Fahrenheit string, on a null argument and on text that is not a number.
 */
package com.galvivo.UDF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.hadoop.io.Text;
import org.junit.Test;

public class ToCelsiusTest {
    @Test
    public void convertsFahrenheit() {
        // 212 gives (212 - 32) * 5 / 9 = 100, which comes back as the text "100.0".
        assertEquals(new Text("100.0"), new ToCelsius().evaluate(new Text("212")));
        assertNull(new ToCelsius().evaluate(null));
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericTextFails() {
        new ToCelsius().evaluate(new Text("hot"));
    }
}

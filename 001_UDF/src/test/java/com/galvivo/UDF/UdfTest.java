/*
 * Unit tests for two text-in, text-out UDFs, checking one converted value each and that a null
 * argument returns null.
 */
package com.galvivo.UDF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.hadoop.io.Text;
import org.junit.Test;

public class UdfTest {
    @Test
    public void dateformatReplacesEverySlash() {
        // The expected output keeps the digits and turns each slash into a dash.
        assertEquals(new Text("2024-01-31"), new Dateformat().evaluate(new Text("2024/01/31")));
        assertNull(new Dateformat().evaluate(null));
    }

    @Test
    public void tocelsiusConvertsFahrenheit() {
        assertEquals(new Text("100.0"), new Tocelsius().evaluate(new Text("212")));
        assertNull(new Tocelsius().evaluate(null));
    }
}

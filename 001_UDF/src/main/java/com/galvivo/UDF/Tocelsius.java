/*
 * Hive UDF that parses text as a Fahrenheit float and returns the Celsius value as text.
 */
package com.galvivo.UDF;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class Tocelsius extends UDF {
    public Text evaluate(final Text s) {

        if (s == null) { return null; }
        // Fahrenheit to Celsius
        float temperature = Float.parseFloat(s.toString());
        // For example 212 gives ((212 - 32) * 5) / 9 = 100.0.
        temperature = ((temperature - 32) * 5) / 9;
        return new Text(Float.toString(temperature));
    }
}

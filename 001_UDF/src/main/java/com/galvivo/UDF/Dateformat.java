/*
 * Hive UDF that rewrites a text value by turning each slash into a hyphen, passing null through.
 */
package com.galvivo.UDF;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class Dateformat extends UDF {
    public Text evaluate(final Text s) {
        if (s == null) { return null; }
        String datestring = s.toString();
        // For example "a/b/c" becomes "a-b-c"; text without slashes comes back unchanged.
        return new Text(datestring.replaceAll("/", "-"));
    }
}

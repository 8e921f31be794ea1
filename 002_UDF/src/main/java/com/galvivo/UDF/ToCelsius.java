/*
 * Converts a Hive string value holding a Fahrenheit reading to Celsius text, and returns null for
 * null input.
 */
package com.galvivo.UDF;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.io.Text;

public class ToCelsius extends UDF {

	
	
	public Text evaluate(Text s)
	{
		if (s == null)
			return null;
		
		float temperature = Float.parseFloat(s.toString());
		
		// Fahrenheit to Celsius
		temperature = ((temperature - 32) * 5) /9;
		
		// For example, "212" yields "100.0".
		return new Text(Float.toString(temperature));
		
	}
}

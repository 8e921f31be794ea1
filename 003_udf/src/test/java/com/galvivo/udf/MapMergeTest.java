/*
 * Tests MapMerge as a generic UDF: each case initializes a fresh instance with two map inspectors
 * and then evaluates two deferred Java maps. The expected maps hold Text keys and IntWritable
 * values, although the inputs use String and Integer. A null argument acts as an empty map, and
 * type mismatches fail in initialize.
 */
package com.galvivo.udf;

import static org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory.javaIntObjectInspector;
import static org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory.javaStringObjectInspector;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Map;

import org.apache.hadoop.hive.ql.exec.UDFArgumentException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF.DeferredJavaObject;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF.DeferredObject;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspectorFactory;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.junit.Test;

public class MapMergeTest {
    /**
     * Both arguments use this string-to-int map inspector, so the merge cases always pass matching
     * types.
     */
    private static final ObjectInspector STRING_TO_INT =
            ObjectInspectorFactory.getStandardMapObjectInspector(javaStringObjectInspector, javaIntObjectInspector);

    /**
     * initialize must run before evaluate, because it supplies the inspectors that the UDF reads
     * its arguments through.
     */
    private static Object merge(Object first, Object second) throws Exception {
        MapMerge udf = new MapMerge();
        udf.initialize(new ObjectInspector[] {STRING_TO_INT, STRING_TO_INT});
        return udf.evaluate(new DeferredObject[] {new DeferredJavaObject(first), new DeferredJavaObject(second)});
    }

    @Test
    public void mergesWithSecondMapWinning() throws Exception {
        // Key b is in both maps, so the second map's 3 replaces the first map's 2, while a keeps
        // 1.
        assertEquals(Map.of(new Text("a"), new IntWritable(1), new Text("b"), new IntWritable(3)),
                merge(Map.of("a", 1, "b", 2), Map.of("b", 3)));
        assertEquals(Map.of(new Text("b"), new IntWritable(3)), merge(null, Map.of("b", 3)));
        assertEquals(Map.of(), merge(null, null));
    }

    @Test
    public void differentKeyOrValueTypesAreRefused() {
        // One inspector differs only in key type and the other only in value type, so each kind of
        // mismatch is checked on its own.
        for (ObjectInspector other : new ObjectInspector[] {
                ObjectInspectorFactory.getStandardMapObjectInspector(javaIntObjectInspector, javaIntObjectInspector),
                ObjectInspectorFactory.getStandardMapObjectInspector(javaStringObjectInspector, javaStringObjectInspector)}) {
            assertThrows(UDFArgumentException.class,
                    () -> new MapMerge().initialize(new ObjectInspector[] {STRING_TO_INT, other}));
        }
    }
}

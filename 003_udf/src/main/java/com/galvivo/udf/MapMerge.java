/*
 * Merges two Hive map arguments into one map as a generic UDF. initialize requires both maps to
 * share key and value types and derives the writable output inspector from the first map. evaluate
 * converts each argument to a standard map and copies the second map's entries over the first.
 */
package com.galvivo.udf;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.hadoop.hive.ql.exec.Description;
import org.apache.hadoop.hive.ql.exec.UDFArgumentException;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF;
import org.apache.hadoop.hive.serde2.objectinspector.MapObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspectorUtils;

@Description(name = "map_merge", value = "_FUNC_(map,map) - merge two map to one")
public class MapMerge extends GenericUDF {
    private final LinkedHashMap<Object, Object> ret = new LinkedHashMap<Object, Object>();
    MapObjectInspector mapOI ;
    MapObjectInspector mapOI_add ;

    @Override
    public ObjectInspector initialize(ObjectInspector[] arguments) throws UDFArgumentException {
        // Callers must pass two map arguments; the argument count and kinds are not checked before
        // these casts.
        mapOI = (MapObjectInspector) arguments[0];
        mapOI_add = (MapObjectInspector)arguments[1] ;

        // check each key type
        ObjectInspector mapKeyOI = mapOI.getMapKeyObjectInspector();
        ObjectInspector mapKeyOIAdd = mapOI_add.getMapKeyObjectInspector() ;
        // The result inspector is built from the first map, so both key and value types must match.
        if (!ObjectInspectorUtils.compareTypes(mapKeyOI, mapKeyOIAdd)) {
            throw new UDFArgumentException("Map key type (" + mapKeyOI
                    + ") must match " + "Map key type (" + mapKeyOIAdd + ").");
        }
        ObjectInspector mapValueOI = mapOI.getMapValueObjectInspector();
        ObjectInspector mapValueOIAdd = mapOI_add.getMapValueObjectInspector();
        // Values follow the same rule, so for example map<string,int> with map<string,bigint> is
        // rejected here.
        if (!ObjectInspectorUtils.compareTypes(mapValueOI, mapValueOIAdd)) {
            throw new UDFArgumentException("Map value type (" + mapValueOI
                    + ") must match " + "Map value type (" + mapValueOIAdd + ").");
        }

        // initial output object inspector
        return ObjectInspectorUtils.getStandardObjectInspector(mapOI, ObjectInspectorUtils.ObjectInspectorCopyOption.WRITABLE);
    }

    @Override
    public Object evaluate(DeferredObject[] arguments) throws HiveException {
    	ret.clear();
    	
		// Each argument becomes a standard Java map with writable keys and values, matching the
		// inspector returned by initialize.
		Map<Object,Object> value_map_0 = (Map<Object,Object>) ObjectInspectorUtils.copyToStandardObject(arguments[0].get(), this.mapOI, ObjectInspectorUtils.ObjectInspectorCopyOption.WRITABLE) ;
		Map<Object,Object> value_map_1 = (Map<Object,Object>) ObjectInspectorUtils.copyToStandardObject(arguments[1].get(), this.mapOI_add, ObjectInspectorUtils.ObjectInspectorCopyOption.WRITABLE) ;
		// A null first map is treated as empty, so null merged with {a:1} still yields {a:1}, and
		// two nulls yield an empty map rather than null.
		if(value_map_0 == null) {
			value_map_0 = new HashMap<Object,Object>();
		}
		// On duplicate keys the second map wins: {a:1,b:2} with {b:5} gives {a:1,b:5}; a null
		// second map leaves the first unchanged.
		if(value_map_1 != null) {
			value_map_0.putAll(value_map_1) ;
		}
		
		return value_map_0;
    }

    @Override
    public String getDisplayString(String[] children) {
        return new String();
    }

}

// Stand-in for the language runtime: the type tests and casts for the types this module builds.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.AttachedFunctionType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BFunctionPointer;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.RefValue;

import java.util.Arrays;
import java.util.Map;

public class TypeChecker {
    private TypeChecker() {
    }

    /**
     * Returns the value unchanged when it belongs to the target type, else throws an error that names
     * both types.
     */
    public static Object checkCast(Object value, Type targetType) {
        if (checkIsType(value, targetType)) {
            return value;
        }
        throw ErrorUtils.createError("incompatible types: '" + getType(value) + "' cannot be cast to '"
                + targetType + "'", null);
    }

    public static long anyToInt(Object value) {
        if (value instanceof Double || value instanceof Float) {
            return Math.round(((Number) value).doubleValue());
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        throw ErrorUtils.createError("incompatible types: '" + getType(value) + "' cannot be converted to 'int'",
                null);
    }

    public static Type getType(Object value) {
        if (value == null) {
            return PredefinedTypes.TYPE_NULL;
        } else if (value instanceof Boolean) {
            return PredefinedTypes.TYPE_BOOLEAN;
        } else if (value instanceof Double || value instanceof Float) {
            return PredefinedTypes.TYPE_FLOAT;
        } else if (value instanceof Number) {
            return PredefinedTypes.TYPE_INT;
        } else if (value instanceof BString) {
            return PredefinedTypes.TYPE_STRING;
        } else if (value instanceof BError) {
            return ((BError) value).getType();
        } else if (value instanceof RefValue) {
            return ((RefValue) value).getType();
        }
        return PredefinedTypes.TYPE_HANDLE;
    }

    public static boolean checkIsType(Object value, Type targetType) {
        if (targetType instanceof BUnionType) {
            return Arrays.stream(((BUnionType) targetType).getMemberTypes()).anyMatch(t -> checkIsType(value, t));
        } else if (targetType instanceof BFiniteType) {
            return ((BFiniteType) targetType).getValueSpace().contains(value);
        } else if (targetType instanceof BArrayType) {
            return value instanceof BArray && allElements((BArray) value, ((BArrayType) targetType).getElementType());
        } else if (targetType instanceof BMapType) {
            Type constraint = ((BMapType) targetType).getConstrainedType();
            return value instanceof MapValue
                    && ((MapValue<?, ?>) value).values().stream().allMatch(v -> checkIsType(v, constraint));
        } else if (targetType instanceof BRecordType) {
            return value instanceof MapValue && (((MapValue<?, ?>) value).getType() == targetType
                    || fitsRecord((MapValue<?, ?>) value, (BRecordType) targetType));
        } else if (targetType instanceof BObjectType) {
            // Methods are matched by name only here, while the real runtime's checker also
            // compares each method's parameter and return types and the object's field types.
            return value instanceof BObject && (((BObject) value).getType() == targetType
                    || hasMethods(((BObject) value).getType(), (BObjectType) targetType));
        } else if (targetType instanceof BErrorType) {
            // An error value matches only its own error type here, while the real runtime's
            // checker also accepts an error type whose detail type and type ids it satisfies.
            return value instanceof BError && ((BError) value).getType() == targetType;
        } else if (targetType instanceof BFunctionType) {
            // Any function value passes here, while the real runtime's checker compares the
            // function's parameter and return types.
            return value instanceof BFunctionPointer;
        }
        switch (((BType) targetType).tag) {
            case BType.NULL:
                return value == null;
            case BType.BOOLEAN:
                return value instanceof Boolean;
            case BType.INT:
                return isInt(value);
            case BType.BYTE:
                return isInt(value) && ((Number) value).longValue() >= 0 && ((Number) value).longValue() <= 255;
            case BType.FLOAT:
                return value instanceof Double || value instanceof Float;
            case BType.STRING:
                return value instanceof BString;
            case BType.ANY:
                return !(value instanceof BError);
            case BType.ANYDATA:
                return isAnydata(value);
            // Only simple values and errors count as readonly here, while the real runtime's
            // checker also accepts immutable lists, mappings and readonly objects.
            case BType.READONLY:
                return value == null || value instanceof Boolean || value instanceof Number
                        || value instanceof BString || value instanceof BError;
            case BType.ERROR:
                return value instanceof BError;
            case BType.SERVICE:
                return value instanceof BObject;
            case BType.HANDLE:
                return value instanceof HandleValue;
            default:
                return false;
        }
    }

    private static boolean isInt(Object value) {
        return value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte;
    }

    private static boolean isAnydata(Object value) {
        if (value == null || value instanceof Boolean || value instanceof Number || value instanceof BString) {
            return true;
        } else if (value instanceof BArray) {
            return allElements((BArray) value, PredefinedTypes.TYPE_ANYDATA);
        } else if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).values().stream().allMatch(TypeChecker::isAnydata);
        }
        return false;
    }

    private static boolean allElements(BArray array, Type elementType) {
        for (int i = 0; i < array.size(); i++) {
            if (!checkIsType(array.get(i), elementType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A mapping fits a record type when every required field is there, every field present has the
     * field's type, and every other entry has the rest field type (a closed record has none).
     */
    private static boolean fitsRecord(MapValue<?, ?> value, BRecordType recordType) {
        Map<String, BField> fields = recordType.getFields();
        for (BField field : fields.values()) {
            BString key = StringUtils.fromString(field.getFieldName());
            if (value.containsKey(key) ? !checkIsType(value.get(key), field.getFieldType()) : !field.isOptional()) {
                return false;
            }
        }
        for (Map.Entry<?, ?> entry : value.entrySet()) {
            if (!fields.containsKey(entry.getKey().toString()) && (recordType.restFieldType == null
                    || !checkIsType(entry.getValue(), recordType.restFieldType))) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasMethods(Type valueType, BObjectType objectType) {
        if (!(valueType instanceof BObjectType)) {
            return false;
        }
        AttachedFunctionType[] own = ((BObjectType) valueType).getAttachedFunctions();
        return Arrays.stream(objectType.getAttachedFunctions()).allMatch(required -> Arrays.stream(own)
                .anyMatch(f -> f.getName().equals(required.getName())));
    }
}

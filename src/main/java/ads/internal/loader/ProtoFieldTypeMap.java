/*
 * Maps enum ordinals of field Java types and collection types to case numbers from 1 to 3, giving
 * switch statements a fixed index independent of ordinal order.
 */
package ads.internal.loader;

// Switch tables indexed by enum ordinal.
public final class ProtoFieldTypeMap {
    /**
     * Ordinals never assigned below keep the array default of 0.
     */
    public static final int[] JAVA_TYPE_CASES = new int[FieldJavaType.values().length];
    public static final int[] COLLECTION_TYPE_CASES;

    static {
        // Each store is guarded by NoSuchFieldError, so a constant missing from the runtime enum
        // leaves its slot at 0 instead of failing class initialization.
        try {
            JAVA_TYPE_CASES[FieldJavaType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            JAVA_TYPE_CASES[FieldJavaType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            JAVA_TYPE_CASES[FieldJavaType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Sized from the collection enum and filled only after the first table is done.
        COLLECTION_TYPE_CASES = new int[FieldCollectionType.values().length];
        try {
            COLLECTION_TYPE_CASES[FieldCollectionType.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            COLLECTION_TYPE_CASES[FieldCollectionType.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            COLLECTION_TYPE_CASES[FieldCollectionType.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

/*
 * Maps DefaultUnsignedRelationInfo to and from a JSON object with "limited", "count" and "chunk",
 * where chunk is kept as a list of untyped string-keyed maps rather than a model class. Parsing
 * walks the object once and records the keys it finds in a bitmask. It then builds the instance
 * through the plain constructor or, for partial input, through the default-arguments constructor
 * found by reflection. Writing emits the three names in a fixed order.
 */
package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DefaultUnsignedRelationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultUnsignedRelationInfo>() {
    /**
     * This order fixes the selectName indexes 0, 1 and 2 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limited", "count", "chunk")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "limited")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "count")

    /**
     * Map values come from Moshi's adapter for Any, so JSON numbers inside chunk entries arrive as
     * Double, not Int.
     */
    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> = moshi.adapter<List<Map<String, Any>>?>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "chunk")

    /**
     * Set once on the first partial read; a race between threads at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DefaultUnsignedRelationInfo>? = null

    override fun toString(): String {
        // 49 is 21 for "GeneratedJsonAdapter(" plus 27 for "DefaultUnsignedRelationInfo" plus 1
        // for ")".
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("DefaultUnsignedRelationInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DefaultUnsignedRelationInfo {
        var limited: Boolean? = null
        var count: Int? = null
        var chunk: List<Map<String, Any>>? = null
        // Each key that is read clears its own bit: limited clears bit 0, count bit 1 and chunk
        // bit 2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // limited
                    limited = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // count
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // chunk
                    chunk = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue so the reader is positioned on the value
                    // being discarded.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8, i.e. 0xfffffff8, means all three keys were read, even if some of them held JSON
        // null.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters match the constructor's signature, so use the fast path.
            return DefaultUnsignedRelationInfo(
                limited = limited,
                count = count,
                chunk = chunk,
            )
        } else {
            // At least one parameter is absent, so use the Constructor.
            val localConstructor = this.constructorRef ?:
                DefaultUnsignedRelationInfo::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // For example, {"limited": true} yields mask 0xfffffffe, so count and chunk take their
            // declared defaults; the final null is the marker argument.
            return localConstructor.newInstance(
                limited,
                count,
                chunk,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DefaultUnsignedRelationInfo?) {
        // Unless the adapter is wrapped with nullSafe(), a null instance is rejected here instead
        // of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limited")
        nullableBooleanAdapter.toJson(writer, value_.limited)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("chunk")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.chunk)
        writer.endObject()
    }
}

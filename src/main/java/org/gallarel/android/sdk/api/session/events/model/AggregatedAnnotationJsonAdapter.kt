/*
 * Maps AggregatedAnnotation to and from a JSON object keyed "limited", "count" and "chunk",
 * delegating each value to a Moshi adapter fetched once at construction. fromJson clears one mask
 * bit per key it reads. It then calls the constructor directly when all keys appeared, or
 * otherwise the Kotlin default-arguments constructor so that absent properties keep their declared
 * defaults. toJson always writes all three names in that order.
 */
package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AggregatedAnnotationJsonAdapter(moshi: Moshi) : JsonAdapter<AggregatedAnnotation>() {
    /**
     * selectName returns the index of the name in this list, so the when branches 0, 1 and 2 in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limited", "count", "chunk")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "limited")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "count")

    private val nullableListOfRelationChunkInfoAdapter: JsonAdapter<List<RelationChunkInfo>?> = moshi.adapter<List<RelationChunkInfo>?>(Types.newParameterizedType(List::class.java, RelationChunkInfo::class.java), emptySet(), "chunk")

    /**
     * Filled by reflection on the first read that lacks a key, then reused; it is volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<AggregatedAnnotation>? = null

    override fun toString(): String {
        // 42 is the exact length of "GeneratedJsonAdapter(AggregatedAnnotation)": 21 + 20 + 1.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("AggregatedAnnotation").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AggregatedAnnotation {
        var limited: Boolean? = null
        var count: Int? = null
        var chunk: List<RelationChunkInfo>? = null
        // Bits 0, 1 and 2 are cleared when limited, count and chunk are read. An explicit JSON
        // null still clears its bit, so that property becomes null rather than its default.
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
                    chunk = nullableListOfRelationChunkInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with exactly the three low bits cleared, meaning every key was present.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters match the constructor's signature, so use the fast path.
            return AggregatedAnnotation(
                limited = limited,
                count = count,
                chunk = chunk,
            )
        } else {
            // At least one parameter is absent, so use the Constructor.
            val localConstructor = this.constructorRef ?:
                AggregatedAnnotation::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Set bits in mask select the parameters that take defaults. A body holding only
            // "count" leaves mask at 0xfffffffd, so limited and chunk get defaults. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                limited,
                count,
                chunk,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AggregatedAnnotation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limited")
        nullableBooleanAdapter.toJson(writer, value_.limited)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("chunk")
        nullableListOfRelationChunkInfoAdapter.toJson(writer, value_.chunk)
        writer.endObject()
    }
}

/*
 * Maps AggregatedRelations to and from a JSON object whose keys "m.annotation" and "m.reference"
 * hold the annotations and references properties. Each value is read and written through a nested
 * Moshi adapter for AggregatedAnnotation or DefaultUnsignedRelationInfo. The read path works like
 * the other adapters here: a two-bit mask records which keys appeared and chooses between the
 * direct constructor and the default-arguments one.
 */
package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AggregatedRelationsJsonAdapter(moshi: Moshi) : JsonAdapter<AggregatedRelations>() {
    /**
     * Option indexes 0 and 1 feed annotations and references in fromJson; the JSON names differ
     * from the property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("m.annotation", "m.reference")

    private val nullableAggregatedAnnotationAdapter: JsonAdapter<AggregatedAnnotation?> =
        moshi.adapter<AggregatedAnnotation?>(AggregatedAnnotation::class.java, emptySet(), "annotations")

    private val nullableDefaultUnsignedRelationInfoAdapter: JsonAdapter<DefaultUnsignedRelationInfo?> =
        moshi.adapter<DefaultUnsignedRelationInfo?>(DefaultUnsignedRelationInfo::class.java, emptySet(), "references")

    /**
     * Cached after the first reflective lookup, so later partial objects skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<AggregatedRelations>? = null

    override fun toString(): String {
        // "GeneratedJsonAdapter(" is 21 characters, "AggregatedRelations" is 19 and ")" is 1,
        // giving 41.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("AggregatedRelations").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AggregatedRelations {
        var annotations: AggregatedAnnotation? = null
        var references: DefaultUnsignedRelationInfo? = null
        // Bit 0 tracks m.annotation and bit 1 tracks m.reference. Unknown keys leave the mask
        // unchanged, and a duplicate key just overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // annotations
                    annotations = nullableAggregatedAnnotationAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // references
                    references = nullableDefaultUnsignedRelationInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, reached only when both low bits were cleared.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters match the constructor's signature, so use the fast path.
            return AggregatedRelations(
                annotations = annotations,
                references = references,
            )
        } else {
            // At least one parameter is absent, so use the Constructor.
            val localConstructor = this.constructorRef ?:
                AggregatedRelations::class.java.getDeclaredConstructor(
                    AggregatedAnnotation::class.java,
                    DefaultUnsignedRelationInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // With only "m.annotation" present, mask is 0xfffffffd, so bit 1 stays set and
            // references takes its declared default.
            return localConstructor.newInstance(
                annotations,
                references,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AggregatedRelations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written even when the values are null. When serializeNulls is off,
        // Moshi's writer drops a name whose value is null.
        writer.name("m.annotation")
        nullableAggregatedAnnotationAdapter.toJson(writer, value_.annotations)
        writer.name("m.reference")
        nullableDefaultUnsignedRelationInfoAdapter.toJson(writer, value_.references)
        writer.endObject()
    }
}

/*
 * Converts a RoomCanonicalAliasContent to and from a JSON object with an optional "alias" string
 * and an optional "alt_aliases" string array. Each key found clears its own bit in a mask: bit 0
 * for "alias" and bit 1 for "alt_aliases". If both keys were found, the ordinary constructor is
 * called. Otherwise the mask goes to a reflected constructor that substitutes the class defaults
 * for the missing ones. Writing always emits both names, in the same order.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomCanonicalAliasContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomCanonicalAliasContent>() {
    /**
     * selectName returns 0 or 1 in the order of these names, and the when branches below depend on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alias", "alt_aliases")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "canonicalAlias"
    )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "alternativeAliases"
    )
    @Volatile
    private var constructorRef: Constructor<RoomCanonicalAliasContent>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RoomCanonicalAliasContent").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomCanonicalAliasContent {
        var canonicalAlias: String? = null
        var alternativeAliases: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    canonicalAlias = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null is accepted for either key and still counts as present, so it
                    // overrides the default with null.
                    alternativeAliases = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4. For example, an object with only "alias" leaves
        // mask0 at -3 and takes the reflected path, where bit 1, still set, makes
        // alternativeAliases use its default.
        if (mask0 == -4) return RoomCanonicalAliasContent(canonicalAlias, alternativeAliases)
        val localConstructor: Constructor<RoomCanonicalAliasContent> = constructorRef
                ?: RoomCanonicalAliasContent::class.java.getDeclaredConstructor(String::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply { constructorRef = this }
        return localConstructor.newInstance(canonicalAlias, alternativeAliases, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RoomCanonicalAliasContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alias")
        nullableStringAdapter.toJson(writer, value_.canonicalAlias)
        writer.name("alt_aliases")
        // Either property, if null, is written as JSON null, subject to the writer's
        // serializeNulls setting.
        nullableListOfStringAdapter.toJson(writer, value_.alternativeAliases)
        writer.endObject()
    }
}

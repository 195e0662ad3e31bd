/*
 * Converts a RoomAliasesContent to and from a JSON object with an "aliases" array of strings.
 * While reading, a bit mask records which properties were found. If all of them were, the plain
 * constructor runs. Otherwise a reflected constructor that takes the mask is used, so the class's
 * own default fills in whatever was absent.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomAliasesContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomAliasesContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aliases")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "aliases"
    )
    @Volatile
    private var constructorRef: Constructor<RoomAliasesContent>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RoomAliasesContent").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomAliasesContent {
        var aliases: List<String>? = null
        // A set bit 0 means "aliases" has not been seen yet, and -1 has every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, so only an absent key falls back to
                    // the default.
                    aliases = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aliases", "aliases", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 of -1 gives -2, so -2 means every property arrived and aliases is
        // non-null at this point.
        if (mask0 == -2) return RoomAliasesContent(aliases as List<String>)
        // The constructor is looked up once and cached. Concurrent first calls may each do the
        // lookup, and the volatile field publishes whichever one is stored last.
        val localConstructor: Constructor<RoomAliasesContent> = constructorRef
                ?: RoomAliasesContent::class.java.getDeclaredConstructor(MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply { constructorRef = this }
        // Kotlin's default-argument constructor takes the values, then the mask, in which a set
        // bit selects the default, then a marker passed as null. Here the mask can only be -1, so
        // the null aliases value is ignored.
        return localConstructor.newInstance(aliases, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RoomAliasesContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aliases")
        listOfStringAdapter.toJson(writer, value_.aliases)
        writer.endObject()
    }
}

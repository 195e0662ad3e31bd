/*
 * Converts PublicRoomsFilter to and from a JSON object whose only key is generic_search_term,
 * using Moshi's nullable String adapter. fromJson records in a bit mask whether that key was seen.
 * When the key is absent, it builds the object through a reflected default-argument constructor
 * that is looked up once and cached in constructorRef.
 */
package org.gallarel.android.sdk.api.session.room.model.roomdirectory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublicRoomsFilterJsonAdapter(moshi: Moshi) : JsonAdapter<PublicRoomsFilter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("generic_search_term")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "searchTerm")

    @Volatile
    private var constructorRef: Constructor<PublicRoomsFilter>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PublicRoomsFilter)"
    }


    override fun fromJson(reader: JsonReader): PublicRoomsFilter {
        var searchTerm: String? = null
        // Starts with every bit set, and reading the key clears bit 0, so -2 means the key was
        // present and -1 means it was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    searchTerm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            PublicRoomsFilter(
                    searchTerm = searchTerm
            )
        } else {
            // Fields missing from the JSON keep their defaults through the synthetic constructor
            val localConstructor = constructorRef ?:
            PublicRoomsFilter::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Bit 0 still being set tells the constructor to use the default for searchTerm
            // instead of the passed null, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                    searchTerm,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PublicRoomsFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("generic_search_term")
        nullableStringAdapter.toJson(writer, value_.searchTerm)
        writer.endObject()
    }
}

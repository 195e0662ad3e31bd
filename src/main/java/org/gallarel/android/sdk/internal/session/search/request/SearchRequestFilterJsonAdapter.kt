/*
 * Reads and writes SearchRequestFilter as a JSON object with keys "limit" and "rooms", using a
 * boxed Int adapter and a List<String> adapter from Moshi. fromJson clears one mask bit for each
 * key it sees and keeps the last value if a key repeats. It then uses that mask to choose between
 * the plain constructor and the default-argument one. toJson writes both keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.search.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchRequestFilterJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRequestFilter>() {

    private val options: JsonReader.Options = JsonReader.Options.of("limit", "rooms")

    /**
     * Uses the boxed Integer type so that a JSON null can be held as a Kotlin null.
     */
    private val limitAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "limit")

    private val roomsAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "rooms")

    @Volatile
    private var constructorRef: Constructor<SearchRequestFilter>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchRequestFilter").append(')')
    }

    public override fun fromJson(reader: JsonReader): SearchRequestFilter {
        var limit: Int? = null
        var rooms: List<String>? = null
        // Bit 0 tracks limit and bit 1 tracks rooms; a bit that stays set means its key was
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    limit = limitAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1.inv()
                }
                1 -> {
                    rooms = roomsAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Keys other than limit and rooms are skipped along with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when both keys appeared: with only "limit" present the mask is -2, not -4,
        // so the else branch runs.
        if (mask0 == 0b11111111111111111111111111111100.toInt()) {
            return SearchRequestFilter(
                    limit = limit,
                    rooms = rooms
            )
        } else {
            val localConstructorRef = constructorRef
            // Parameter types follow the default-argument constructor: the two fields, the mask
            // Int, then the marker, which is passed as null.
            val constructorToUse = localConstructorRef
                    ?: SearchRequestFilter::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            List::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                constructorRef = it
            }
            // If rooms was absent, bit 1 stays set, so the declared default replaces the null
            // rooms argument.
            return constructorToUse.newInstance(
                    limit,
                    rooms,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SearchRequestFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        limitAdapter.toJson(writer, value_.limit)
        writer.name("rooms")
        roomsAdapter.toJson(writer, value_.rooms)
        writer.endObject()
    }
}

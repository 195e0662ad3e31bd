/*
 * Converts the room-events part of a search response between JSON and SearchResponseRoomEvents,
 * covering results, count, highlights and next_batch, all nullable and all with constructor
 * defaults. fromJson decodes each key with its own adapter; the results list's elements go through
 * whatever adapter Moshi resolves for SearchResponseItem. It marks each key it sees in a bit mask,
 * and if any key was absent it builds the object through Kotlin's synthetic defaults constructor,
 * found once and cached in constructorRef. toJson writes all four keys back in order.
 */
package org.gallarel.android.sdk.internal.session.search.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchResponseRoomEventsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SearchResponseRoomEvents>() {

    /**
     * Positions 0 to 3 match mask bits 1, 2, 4 and 8 in fromJson. next_batch is read into the
     * nextBatch property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "count", "highlights",
            "next_batch")

    private val nullableListOfSearchResponseItemAdapter: JsonAdapter<List<SearchResponseItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SearchResponseItem::class.java), emptySet(), "results")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "highlights")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "nextBatch")

    @Volatile
    private var constructorRef: Constructor<SearchResponseRoomEvents>? = null

    /**
     * 46 is the 21-character prefix, the 24-character class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SearchResponseRoomEvents").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResponseRoomEvents {
        var results: List<SearchResponseItem>? = null
        var count: Int? = null
        var highlights: List<String>? = null
        var nextBatch: String? = null
        // No key is required here, so an empty object parses: all four bits stay set and every
        // property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = nullableListOfSearchResponseItemAdapter.fromJson(reader)
                    mask = mask and (1).inv()
                }
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and (2).inv()
                }
                2 -> {
                    highlights = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (4).inv()
                }
                3 -> {
                    nextBatch = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2, 4 and 8 from -1 gives -16, which happens only when all four keys
        // appeared. With just results and count, the mask is -4, so highlights and nextBatch are
        // defaulted. A key given as explicit JSON null still clears its bit, so null is passed
        // instead of the default.
        return if (mask == (-16)) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchResponseRoomEvents(
                    results,
                    count,
                    highlights,
                    nextBatch
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SearchResponseRoomEvents> = this.constructorRef ?:
            SearchResponseRoomEvents::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask goes in as the Int argument, where each set bit selects a default. The
            // trailing marker argument only marks this constructor's signature and is passed as
            // null.
            localConstructor.newInstance(
                    results,
                    count,
                    highlights,
                    nextBatch,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * All four keys are always named. Null values are written as JSON null, and the writer may
     * drop them depending on its null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: SearchResponseRoomEvents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        nullableListOfSearchResponseItemAdapter.toJson(writer, value_.results)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("highlights")
        nullableListOfStringAdapter.toJson(writer, value_.highlights)
        writer.name("next_batch")
        nullableStringAdapter.toJson(writer, value_.nextBatch)
        writer.endObject()
    }
}

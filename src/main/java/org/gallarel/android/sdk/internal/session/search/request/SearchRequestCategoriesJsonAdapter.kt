/*
 * Converts SearchRequestCategories to and from a JSON object with one key, "room_events", handing
 * the nested value to a Moshi adapter for SearchRequestRoomEvents. fromJson records in a bit mask
 * whether the key appeared and picks a constructor from that mask, while toJson always writes the
 * key.
 */
package org.gallarel.android.sdk.internal.session.search.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchRequestCategoriesJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRequestCategories>() {

    /**
     * Index 0 of these options selects the roomEvents branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room_events")

    private val roomEventsAdapter: JsonAdapter<SearchRequestRoomEvents?> =
            moshi.adapter(SearchRequestRoomEvents::class.java, emptySet(), "roomEvents")

    @Volatile
    private var constructorRef: Constructor<SearchRequestCategories>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SearchRequestCategories").append(')')
    }

    public override fun fromJson(reader: JsonReader): SearchRequestCategories {
        var roomEvents: SearchRequestRoomEvents? = null
        // Starts with every bit set; bit 0 is cleared once room_events is read, even when its
        // value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roomEvents = roomEventsAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1.inv()
                }
                -1 -> {
                    // selectName gives -1 for any key not in options, so the name and its whole
                    // value are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bit 0 was cleared, meaning room_events was present, so the plain
        // constructor receives the value that was read.
        if (mask0 == 0b11111111111111111111111111111110.toInt()) {
            return SearchRequestCategories(
                    roomEvents = roomEvents
            )
        } else {
            // Otherwise the Kotlin default-argument constructor is used: the still-set bit 0 tells
            // it to apply the declared default for roomEvents in place of the null passed in.
            val localConstructorRef = constructorRef
            val constructorToUse = localConstructorRef
                    ?: SearchRequestCategories::class.java.getDeclaredConstructor(
                            SearchRequestRoomEvents::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                            .also { constructorRef = it }
            return constructorToUse.newInstance(
                    roomEvents,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SearchRequestCategories?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room_events")
        roomEventsAdapter.toJson(writer, value_.roomEvents)
        writer.endObject()
    }
}

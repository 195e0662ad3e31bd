/*
 * Converts SearchResponseCategories to and from a JSON object whose only key is room_events,
 * passing the nested value to an adapter obtained from Moshi. Reading records in a bitmask whether
 * that key appeared. It then builds the object through the plain constructor, or, if the key was
 * absent, through Kotlin's synthetic defaults constructor, which is found by reflection and
 * cached. Writing always emits the key.
 */
package org.gallarel.android.sdk.internal.session.search.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchResponseCategoriesJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchResponseCategories>() {
    /**
     * selectName returns 0 for room_events and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room_events")

    private val nullableSearchResponseRoomEventsAdapter:
            JsonAdapter<SearchResponseRoomEvents?> =
        moshi.adapter(SearchResponseRoomEvents::class.java, emptySet(),
            "roomEvents")

    /**
     * Volatile makes a cached constructor visible across threads; if two threads race, the lookup
     * simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResponseCategories>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("SearchResponseCategories")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResponseCategories {
        reader.beginObject()
        var roomEvents: SearchResponseRoomEvents? = null
        // Each set bit marks a parameter that is to take its default, so the mask starts with
        // every bit set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roomEvents = nullableSearchResponseRoomEventsAdapter.fromJson(reader)
                    // Clearing bit 0 records that the key was present, even when its value was
                    // JSON null: -1 and -2 gives -2, which is 0xfffffffe.
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchResponseCategories(
                roomEvents = roomEvents
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = constructorRef
            if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                localConstructor = SearchResponseCategories::class.java.getDeclaredConstructor(
                    SearchResponseRoomEvents::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Set bits in the mask tell the synthetic constructor which defaults to apply, and the
            // trailing null fills its marker parameter.
            localConstructor.newInstance(
                roomEvents,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchResponseCategories?) {
        // Null values are rejected here; room_events is written even when the property is null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("room_events")
        nullableSearchResponseRoomEventsAdapter.toJson(writer, value_.roomEvents)
        writer.endObject()
    }
}

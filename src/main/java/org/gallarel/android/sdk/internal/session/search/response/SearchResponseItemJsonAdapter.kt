/*
 * Converts one search result item between JSON and SearchResponseItem using the keys rank, result
 * and context, with a nested adapter for each type taken from Moshi at construction. fromJson
 * records in a bit mask which of the keys that have defaults it saw. It then calls either the
 * plain constructor or Kotlin's synthetic defaults constructor, which it looks up by reflection
 * once and caches in constructorRef. toJson writes the three keys back in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.search.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.events.model.Event
import java.lang.reflect.Constructor

class SearchResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResponseItem>() {

    /**
     * selectName returns the index in this list (0 for rank, 1 for result, 2 for context), and the
     * when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rank", "result", "context")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "rank")

    /**
     * The result key has no mask bit, so it is required: an explicit JSON null throws inside the
     * loop, and a missing key throws after the object closes, so every item that is built has an
     * event.
     */
    private val eventAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java, emptySet(), "event")

    private val nullableSearchResponseEventContextAdapter: JsonAdapter<SearchResponseEventContext?> =
            moshi.adapter(SearchResponseEventContext::class.java, emptySet(), "context")

    @Suppress("DEPRECATION")
    @Volatile
    private var constructorRef: Constructor<SearchResponseItem>? = null

    /**
     * Capacity 40 is the exact length: a 21-character prefix, the 18-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResponseItem {
        var rank: Double? = null
        var event: Event? = null
        var context: SearchResponseEventContext? = null
        // All bits start set. Reading rank clears bit 0 and reading context clears bit 2, and any
        // bit still set tells the defaults constructor to use that parameter's default. A repeated
        // key overwrites the value, and its bit stays cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rank = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "result", reader)
                }
                2 -> {
                    context = nullableSearchResponseEventContextAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 2 cleared is -6, so this branch runs only when both rank and context
        // appeared. With only rank present, mask0 is -2 and context takes its declared default.
        return if (mask0 == (-6)) {
            // All parameters with defaults are set, invoke the constructor directly
            val localEvent = event ?: throw Util.missingProperty("event", "result", reader)
            SearchResponseItem(
                    rank,
                    localEvent,
                    context
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: SearchResponseItem::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Event::class.java,
                    SearchResponseEventContext::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    rank,
                    event ?: throw Util.missingProperty("event", "result", reader),
                    context,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * rank and context may be null; their adapters then write a JSON null, which the writer may
     * omit depending on its null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: SearchResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        nullableDoubleAdapter.toJson(writer, value_.rank)
        writer.name("result")
        eventAdapter.toJson(writer, value_.event)
        writer.name("context")
        nullableSearchResponseEventContextAdapter.toJson(writer, value_.context)
        writer.endObject()
    }
}

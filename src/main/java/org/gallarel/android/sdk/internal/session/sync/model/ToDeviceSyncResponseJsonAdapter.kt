/*
 * Converts ToDeviceSyncResponse to and from a JSON object with one "events" key. That key is read
 * and written as a list of Event through a single parameterized Moshi adapter. fromJson skips any
 * other key and uses one mask bit to track whether "events" was seen. If it was, fromJson calls
 * the constructor directly; if not, it uses the cached defaults constructor.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.events.model.Event
import java.lang.reflect.Constructor

class ToDeviceSyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ToDeviceSyncResponse>() {
    @Volatile
    private var constructorRef: Constructor<ToDeviceSyncResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("events")

    /**
     * Types.newParameterizedType builds the List<Event> type at runtime, since a class literal
     * alone cannot carry the element type.
     */
    private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "events")

    /**
     * 42 is 21 for "GeneratedJsonAdapter(", 20 for "ToDeviceSyncResponse" and 1 for ")".
     */
    override fun toString(): String =
            StringBuilder(42).apply { append("GeneratedJsonAdapter(").apply { append("ToDeviceSyncResponse") }.append(')') }.toString()

    override fun fromJson(reader: JsonReader): ToDeviceSyncResponse {
        reader.beginObject()
        var events: List<Event>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // events
                    events = nullableListOfEventAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only 0xfffffffe, with bit 0 cleared, means "events" was read; an empty object leaves
        // mask0 at -1 and takes the reflective path, where the set bit 0 makes events use its
        // default.
        if (mask0 == 0xfffffffe.toInt()) {
            return ToDeviceSyncResponse(
                    events = events
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ToDeviceSyncResponse> = this.constructorRef ?:
                    ToDeviceSyncResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(events,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ToDeviceSyncResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        nullableListOfEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}

/*
 * Maps BreadcrumbsContent to and from a JSON object whose "recent_rooms" key holds a list of room
 * id strings. fromJson scans the object, decodes that key with a list-of-strings adapter from the
 * supplied Moshi and notes its presence in mask0. Once the object closes, the mask decides how the
 * instance is built. toJson always writes "recent_rooms" with the recentRoomIds list.
 */
package org.gallarel.android.sdk.internal.session.sync.model.accountdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [BreadcrumbsContent].
 */
internal class BreadcrumbsContentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BreadcrumbsContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "recent_rooms")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "recentRoomIds")

    @Volatile
    private var constructorRef: Constructor<BreadcrumbsContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "BreadcrumbsContent" + ")"

    override fun fromJson(reader: JsonReader): BreadcrumbsContent {
        var recentRoomIds: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null "recent_rooms" value is rejected with a JsonDataException that names
                    // both the property and the JSON key.
                    recentRoomIds = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("recentRoomIds", "recent_rooms", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // selectName returns -1 for any other key without consuming it, so the name is
                    // skipped first and then its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // mask0 is -2 only when "recent_rooms" was read, which leads to a direct constructor call.
        // Otherwise it stays -1, and the cached reflective constructor receives the mask, so bit 0
        // makes it use the parameter's default instead of the null passed.
        return if (mask0 == 0xfffffffe.toInt()) {
            BreadcrumbsContent(
                    recentRoomIds = recentRoomIds as List<String>
            )
        } else {
            (this.constructorRef
                    ?: BreadcrumbsContent::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
                .newInstance(
                    recentRoomIds,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BreadcrumbsContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recent_rooms")
        listOfStringAdapter.toJson(writer, value_.recentRoomIds)
        writer.endObject()
    }
}

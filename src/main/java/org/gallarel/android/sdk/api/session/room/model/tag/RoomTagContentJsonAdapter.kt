/*
 * Converts RoomTagContent to and from a JSON object with a single "tags" key, whose value is a map
 * of string keys to maps of string keys to arbitrary values. fromJson accepts keys in any order,
 * skips unknown ones, and records in a bitmask whether "tags" appeared. When it did, fromJson
 * calls the constructor directly; otherwise it uses the Kotlin default-argument constructor, found
 * by reflection and cached in constructorRef. toJson writes the one key back.
 */
package org.gallarel.android.sdk.api.session.room.model.tag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomTagContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomTagContent>()
{

    /**
     * Filled on the first read that lacks "tags". It is volatile so other threads see the stored
     * constructor, and a race at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoomTagContent>? = null

    private val options = JsonReader.Options.of("tags")
    private val mapOfStringMapOfStringAnyAdapter = moshi.adapter<Map<String, Map<String, Any>>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
            emptySet(), "tags")

    override fun toString(): String
    {
        return "GeneratedJsonAdapter(RoomTagContent)"
    }

    override fun fromJson(reader: JsonReader): RoomTagContent
    {
        reader.beginObject()
        var tags: Map<String, Map<String, Any>>? = null
        // Each bit cleared marks a property present in the json; set bits fall back to the default values
        var mask0 = -1
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                -1 ->
                {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                {
                    // An explicit JSON null is rejected with an exception naming "tags" instead of
                    // being stored, because the property is non-null.
                    tags = mapOfStringMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning "tags" was read. For input {} the mask stays
        // -1, so the reflective path supplies the default for tags.
        if (mask0 == -2)
        {
            return RoomTagContent(tags as Map<String, Map<String, Any>>)
        }
        val localConstructor: Constructor<RoomTagContent> = this.constructorRef
                ?: RoomTagContent::class.java.getDeclaredConstructor(Map::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(tags, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RoomTagContent?)
    {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        mapOfStringMapOfStringAnyAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}

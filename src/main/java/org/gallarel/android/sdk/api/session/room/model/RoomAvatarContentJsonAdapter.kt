/*
 * Converts a RoomAvatarContent to and from a JSON object whose "url" key holds a nullable string.
 * While reading, a bit mask tracks whether "url" appeared. The mask decides between the ordinary
 * constructor and a reflected defaults constructor, so an absent key keeps the class default
 * instead of forcing null.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomAvatarContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomAvatarContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "avatarUrl"
    )
    @Volatile
    private var constructorRef: Constructor<RoomAvatarContent>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RoomAvatarContent").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomAvatarContent {
        var avatarUrl: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null is accepted here and still clears bit 0. So {"url": null} gives a
                    // null avatarUrl, while {} leaves the value to the class default.
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, which means "url" was present.
        if (mask0 == -2) return RoomAvatarContent(avatarUrl)
        val localConstructor: Constructor<RoomAvatarContent> = constructorRef
                ?: RoomAvatarContent::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply { constructorRef = this }
        // At this point the mask is -1, so the constructor ignores the null avatarUrl and applies
        // the default.
        return localConstructor.newInstance(avatarUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RoomAvatarContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // A null avatarUrl is written as JSON null, and Moshi's writer drops both the name and the
        // value unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}

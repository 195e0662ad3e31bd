/*
 * Converts a RoomGuestAccessContent to and from a JSON object whose "guest_access" key holds a
 * nullable string, stored in the _guestAccess property. A mask bit records whether the key was
 * read. An absent key therefore leaves the class default in place, while an explicit null is
 * passed through.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomGuestAccessContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomGuestAccessContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("guest_access")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "_guestAccess"
    )
    @Volatile
    private var constructorRef: Constructor<RoomGuestAccessContent>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RoomGuestAccessContent").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomGuestAccessContent {
        // This stays null when the key is missing, and the constructor default then replaces that
        // null because bit 0 remains set.
        var _guestAccess: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than "guest_access" come back as -1 and are skipped along with their
            // values, and a repeated key keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _guestAccess = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so "guest_access" appeared, even if its value was null.
        if (mask0 == -2) return RoomGuestAccessContent(_guestAccess)
        val localConstructor: Constructor<RoomGuestAccessContent> = constructorRef
                ?: RoomGuestAccessContent::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .apply { constructorRef = this }
        // The trailing null fills the marker parameter, which only serves to set this
        // constructor's signature apart from the ordinary one.
        return localConstructor.newInstance(_guestAccess, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RoomGuestAccessContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guest_access")
        // Null is written as JSON null, which the writer leaves out together with the name unless
        // serializeNulls is on.
        nullableStringAdapter.toJson(writer, value_._guestAccess)
        writer.endObject()
    }
}

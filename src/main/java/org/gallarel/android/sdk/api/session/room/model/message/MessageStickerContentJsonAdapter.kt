/*
 * Converts MessageStickerContent to and from a JSON object with Moshi, using six JSON names.
 * fromJson reads names in any order into locals and clears one bit per defaulted property it sees.
 * A fixed mask value then selects between the plain constructor and a cached, reflectively found
 * synthetic constructor that applies defaults for the bits still set. toJson writes all six names
 * in a fixed order through delegate adapters that are created once, when the adapter is
 * constructed.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent
import org.gallarel.android.sdk.internal.crypto.model.rest.EncryptedFileInfo
import java.lang.reflect.Constructor

class MessageStickerContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageStickerContent>() {
    /**
     * The when branches in fromJson depend on this order: 0 body, 1 info, 2 url, 3 m.relates_to, 4
     * m.new_content, 5 file.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "info", "url", "m.relates_to",
        "m.new_content", "file")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body"
        )

    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
            moshi.adapter(ImageInfo::class.java, emptySet(), "info")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "newContent")

    private val nullableEncryptedFileInfoAdapter: JsonAdapter<EncryptedFileInfo?> =
            moshi.adapter(EncryptedFileInfo::class.java, emptySet(), "encryptedFileInfo")

    /**
     * Holds the synthetic constructor once found; volatile so another thread sees the stored
     * value, and concurrent first calls at worst each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MessageStickerContent>? = null

    /**
     * Capacity 43 equals the length of GeneratedJsonAdapter(MessageStickerContent): 21 plus 21
     * plus 1 characters.
     */
    override fun toString(): String = StringBuilder(43)
        .append("GeneratedJsonAdapter(").append("MessageStickerContent").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): MessageStickerContent {
        var body: String? = null
        var info: ImageInfo? = null
        var url: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any?>? = null
        var encryptedFileInfo: EncryptedFileInfo? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their value; a duplicate name
            // replaces the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // body has no mask bit; a JSON null throws immediately, while an absent body
                // throws only after endObject.
                0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                1 -> {
                    // info through file clear bits 2 to 6 in that order; bits 0 and 1 are never
                    // cleared by any branch.
                    info = nullableImageInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                3 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                4 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                5 -> {
                    encryptedFileInfo = nullableEncryptedFileInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 has bits 0 and 1 set and bits 2 to 6 cleared, so the plain constructor is
        // used only when info, url, m.relates_to, m.new_content and file were all present; the
        // leading constructor parameter is left to its default here as well.
        if (mask == 0xffffff83.toInt()) {
            return MessageStickerContent(
                body = body ?: throw Util.missingProperty("body", "body", reader),
                info = info,
                url = url,
                relatesTo = relatesTo,
                newContent = newContent,
                encryptedFileInfo = encryptedFileInfo
            )
        } else {
            // Example: an object with only body and url gives mask 0xfffffff7, which is not
            // 0xffffff83, so this path runs with bits 0, 2, 4, 5 and 6 set, and those parameters
            // take their defaults.
            val localConstructorRef = constructorRef
            val constructor = localConstructorRef
                ?: MessageStickerContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, ImageInfo::class.java, String::class.java,
                    RelationDefaultContent::class.java, Map::class.java, EncryptedFileInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The first argument is null and bit 0 is always set, so that leading String
            // parameter, which no JSON name feeds, gets its default; body goes second under bit 1,
            // and the final null fills the marker parameter.
            return constructor.newInstance(
                null, body ?: throw Util.missingProperty("body", "body", reader),
                info, url, relatesTo, newContent, encryptedFileInfo, mask, null
            )
        }
    }

    /**
     * Emits all six names on every call, delegating null properties to the nullable adapters; a
     * null value_ throws instead of writing anything.
     */
    override fun toJson(writer: JsonWriter, value_: MessageStickerContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)

        writer.name("info")
        nullableImageInfoAdapter.toJson(writer, value_.info)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)

        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.newContent)

        writer.name("file")
        nullableEncryptedFileInfoAdapter.toJson(writer, value_.encryptedFileInfo)

        writer.endObject()
    }
}

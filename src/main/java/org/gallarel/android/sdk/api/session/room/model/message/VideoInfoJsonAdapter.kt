/*
 * Converts VideoInfo objects to and from JSON objects with the keys mimetype, w, h, size and
 * duration and three thumbnail keys, using Moshi. Reading walks the object once. Each known key
 * goes, by its index in options, to a delegate adapter for its type. An integer mask records which
 * defaulted fields were seen, and it then picks between the plain constructor and a cached
 * reflective constructor that fills absent fields with their defaults. Writing emits every key in
 * a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.internal.crypto.model.rest.EncryptedFileInfo

class VideoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoInfo>() {
    /**
     * The order of these names fixes the index that selectName returns, so the branches in
     * fromJson and the mask bits depend on it and must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "mimetype",
            "w",
            "h",
            "size",
            "duration",
            "thumbnail_info",
            "thumbnail_url",
            "thumbnail_file")
    /**
     * The same nullable delegate also reads and writes thumbnail_url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "mimeType")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "size")
    private val nullableThumbnailInfoAdapter: JsonAdapter<ThumbnailInfo?> =
            moshi.adapter(ThumbnailInfo::class.java, emptySet(), "thumbnailInfo")
    private val nullableEncryptedFileInfoAdapter: JsonAdapter<EncryptedFileInfo?> =
            moshi.adapter(EncryptedFileInfo::class.java, emptySet(), "thumbnailFile")

    /**
     * Caches the defaults constructor after its first lookup so reflection runs once per adapter;
     * Volatile makes the stored reference visible across threads, and concurrent first calls may
     * each look it up before one assignment wins.
     */
    @Volatile
    private var constructorRef: Constructor<VideoInfo>? = null

    /**
     * Capacity 31 is the label's exact length: a 20-character prefix, plus 1 + 9 + 1 for the
     * parentheses and the type name.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("VideoInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoInfo {
        // All bits start set; bits 1 to 7 stand for w through thumbnail_file and are cleared when
        // that key is read, so a bit still set later means use the default. mimetype has no bit.
        var mask = -1
        var mimeType: String? = null
        // Primitive fields start at 0, not null, because the reflective call passes them to
        // primitive parameters, where null would fail; when the key is absent, its set mask bit
        // makes the constructor ignore this 0.
        var width: Int? = 0
        var height: Int? = 0
        var size: Long? = 0L
        var duration: Int? = 0
        var thumbnailInfo: ThumbnailInfo? = null
        var thumbnailUrl: String? = null
        var thumbnailFile: EncryptedFileInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mimeType = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // A JSON null is rejected with an error naming both the property and the JSON
                    // key; clearing a bit twice changes nothing, so a repeated key just overwrites
                    // the value.
                    width = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("width", "w", reader)
                    // $mask = $mask and 0xFFFFFFFD
                    mask = mask and -3
                }

                2 -> {
                    height = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("height", "h", reader)
                    // $mask = $mask and 0xFFFFFFFB
                    mask = mask and -5
                }

                3 -> {
                    size = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("size", "size", reader)
                    // $mask = $mask and 0xFFFFFFF7
                    mask = mask and -9
                }

                4 -> {
                    duration = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("duration", "duration", reader)
                    // $mask = $mask and 0xFFFFFFEF
                    mask = mask and -17
                }

                5 -> {
                    // The thumbnail keys accept JSON null and still clear their bit, so an
                    // explicit null replaces the default with null.
                    thumbnailInfo = nullableThumbnailInfoAdapter.fromJson(reader)
                    // $mask = $mask and 0xFFFFFFDF
                    mask = mask and -33
                }

                6 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and 0xFFFFFFBF
                    mask = mask and -65
                }

                7 -> {
                    thumbnailFile = nullableEncryptedFileInfoAdapter.fromJson(reader)
                    // $mask = $mask and 0xFFFFFF7F
                    mask = mask and -129
                }
            }
        }
        reader.endObject()
        // With all seven keys read, mask is -1 minus 2+4+...+128, which is -255. Example: a body
        // lacking only duration leaves bit 4 (16) set, giving mask -239 and the reflective path.
        return if (mask == -255) {
            // All parameters with defaults are set, invoke the constructor directly
            VideoInfo(
                    mimeType = mimeType,
                    width = width!!,
                    height = height!!,
                    size = size!!,
                    duration = duration!!,
                    thumbnailInfo = thumbnailInfo,
                    thumbnailUrl = thumbnailUrl,
                    thumbnailFile = thumbnailFile
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: VideoInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    ThumbnailInfo::class.java,
                    String::class.java,
                    EncryptedFileInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments are the eight fields, then the mask that marks which fields take
            // defaults, then null for the marker parameter.
            localConstructor.newInstance(
                    mimeType,
                    width,
                    height,
                    size,
                    duration,
                    thumbnailInfo,
                    thumbnailUrl,
                    thumbnailFile,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eight names are written, even for null values; whether a null entry appears depends
        // on the writer's serializeNulls setting.
        writer.name("mimetype")
        nullableStringAdapter.toJson(writer, value_.mimeType)
        writer.name("w")
        intAdapter.toJson(writer, value_.width)
        writer.name("h")
        intAdapter.toJson(writer, value_.height)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("thumbnail_info")
        nullableThumbnailInfoAdapter.toJson(writer, value_.thumbnailInfo)
        writer.name("thumbnail_url")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("thumbnail_file")
        nullableEncryptedFileInfoAdapter.toJson(writer, value_.thumbnailFile)
        writer.endObject()
    }
}

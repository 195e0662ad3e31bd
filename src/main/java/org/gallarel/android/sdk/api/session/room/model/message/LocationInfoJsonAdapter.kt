/*
 * Converts LocationInfo to and from a JSON object with the keys thumbnail_url, thumbnail_info and
 * thumbnail_file, passing each value to a Moshi adapter for its type. While reading, a bit mask
 * records which keys appeared, so keys that are absent keep the constructor's default values.
 * Writing always names all three keys. The options table, the three adapters and the cached
 * constructor are built once per adapter and shared by every call.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.internal.crypto.model.rest.EncryptedFileInfo
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [LocationInfo], in the form of a generated Moshi adapter.
 */
class LocationInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LocationInfo>() {
    /**
     * The key order here fixes the indexes 0, 1 and 2 that selectName returns in fromJson, so
     * adding or reordering a key means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnail_url",
            "thumbnail_info",
            "thumbnail_file")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "thumbnailUrl")

    private val nullableThumbnailInfoAdapter: JsonAdapter<ThumbnailInfo?> = moshi.adapter(ThumbnailInfo::class.java,
            emptySet(), "thumbnailInfo")

    private val nullableEncryptedFileInfoAdapter: JsonAdapter<EncryptedFileInfo?> =
            moshi.adapter(EncryptedFileInfo::class.java, emptySet(), "thumbnailFile")

    /**
     * Looked up lazily on the first read that lacks a key. Concurrent first reads may each look it
     * up, and the volatile write lets later calls reuse the result.
     */
    @Volatile
    private var constructorRef: Constructor<LocationInfo>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LocationInfo")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): LocationInfo {
        var thumbnailUrl: String? = null
        var thumbnailInfo: ThumbnailInfo? = null
        var thumbnailFile: EncryptedFileInfo? = null
        // Bit n stays set until the key with index n is read. A key present with an explicit null
        // still clears its bit, so that null replaces the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000000000000001UL.inv().toInt()
                }
                1 -> {
                    thumbnailInfo = nullableThumbnailInfoAdapter.fromJson(reader)
                    mask = mask and 0x0000000000000002UL.inv().toInt()
                }
                2 -> {
                    thumbnailFile = nullableEncryptedFileInfoAdapter.fromJson(reader)
                    mask = mask and 0x0000000000000004UL.inv().toInt()
                }
            }
        }
        reader.endObject()
        // All three low bits cleared means every key was seen. For example, JSON with only
        // thumbnail_url gives -1 and not 1 = 0xfffffffe, which fails this test.
        if (mask == 0x00000000fffffff8UL.toInt()) {
            return LocationInfo(thumbnailUrl = thumbnailUrl,
                    thumbnailInfo = thumbnailInfo,
                    thumbnailFile = thumbnailFile
            )
        } else {
            // This is Kotlin's default-arguments constructor: each set bit in the mask makes its
            // parameter take the declared default, and the trailing marker argument is passed as
            // null.
            val localConstructor: Constructor<LocationInfo> = this.constructorRef ?:
            LocationInfo::class.java.getDeclaredConstructor(String::class.java,
                    ThumbnailInfo::class.java,
                    EncryptedFileInfo::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            return localConstructor.newInstance(
                    thumbnailUrl,
                    thumbnailInfo,
                    thumbnailFile,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnail_url")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("thumbnail_info")
        nullableThumbnailInfoAdapter.toJson(writer, value_.thumbnailInfo)
        writer.name("thumbnail_file")
        nullableEncryptedFileInfoAdapter.toJson(writer, value_.thumbnailFile)
        writer.endObject()
    }
}

/*
 * Reads and writes ContentAttachmentData as a JSON object for Moshi, with one delegate adapter per
 * property type. fromJson reads the fields in any order into locals, recording in a bit mask which
 * defaulted parameters were seen. It then calls the normal constructor if all were present, or
 * else the Kotlin synthetic defaults constructor through reflection. toJson writes all eleven
 * properties in a fixed order.
 */
package org.gallarel.android.sdk.api.session.content

import android.net.Uri
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * For serializing & deserializing ContentAttachmentData in conjunction with Moshi
 */
class ContentAttachmentDataJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<org.gallarel.android.sdk.api.session.content.ContentAttachmentData>() {

    /**
     * The index of each name here is the branch number in fromJson's when block, so reordering
     * this list means renumbering those branches.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of(
            "size", 
            "duration", 
            "date", 
            "height", 
            "width", 
            "exifOrientation", 
            "name", 
            "queryUri", 
            "mimeType", 
            "type", 
            "waveform")

    /**
     * longAdapter serves both size and date; the trailing name string is the field name Moshi
     * passes to the delegate adapter.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "size")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "duration")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "exifOrientation")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    private val uriAdapter = moshi.adapter<Uri>(android.net.Uri::class.java, emptySet(), "queryUri")

    private val typeAdapter = moshi.adapter<org.gallarel.android.sdk.api.session.content.ContentAttachmentData.Type>(org.gallarel.android.sdk.api.session.content.ContentAttachmentData.Type::class.java, emptySet(), "type")

    private val nullableListOfIntAdapter = moshi.adapter<List<Int>?>(com.squareup.moshi.Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(), "waveform")

    /**
     * Holds the synthetic defaults constructor once it has been looked up. Volatile makes it
     * visible across threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<org.gallarel.android.sdk.api.session.content.ContentAttachmentData>? = null

    override fun toString(): String {
        return StringBuilder(43)
                .append("GeneratedJsonAdapter(").append("ContentAttachmentData").append(')')
                .toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: com.squareup.moshi.JsonReader): ContentAttachmentData {
        // All 32 bits start set; each defaulted parameter clears its own bit when read, so a set
        // bit means "use the Kotlin default" when passed to the synthetic constructor.
        var mask0 = -1
        var size: Long = 0L
        var duration: Long? = null
        var date: Long = 0L
        var height: Long? = null
        var width: Long? = null
        var exifOrientation: Int = 0
        var name: String? = null
        var queryUri: Uri? = null
        var mimeType: String? = null
        var type: ContentAttachmentData.Type? = null
        var waveform: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position in options, or -1 for an unrecognised name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property fails here with a
                    // JsonDataException instead of storing 0.
                    val value = longAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("size", "size", reader)
                    size = value
                    mask0 = mask0 and 0XFFFFFFFE.toInt()
                }
                1 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0XFFFFFFFD.toInt()
                }
                2 -> {
                    val value = longAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("date", "date", reader)
                    date = value
                    mask0 = mask0 and 0XFFFFFFFB.toInt()
                }
                3 -> {
                    height = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0XFFFFFFF7.toInt()
                }
                4 -> {
                    width = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0XFFFFFFEF.toInt()
                }
                5 -> {
                    val value = intAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("exifOrientation", "exifOrientation", reader)
                    exifOrientation = value
                    mask0 = mask0 and 0XFFFFFFDF.toInt()
                }
                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0XFFFFFFBF.toInt()
                }
                7 -> {
                    // queryUri and type have no mask bit; they have no default and are required,
                    // checked after the object ends.
                    val value = uriAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("queryUri", "queryUri", reader)
                    queryUri = value
                }
                8 -> {
                    // mimeType also clears no bit, so when absent it is passed as null on both
                    // paths.
                    mimeType = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    val value = typeAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("type", "type", reader)
                    type = value
                }
                10 -> {
                    waveform = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0XFFFFFBFF.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 6 and bit 10 cleared gives 0xFFFFFB80. For example, JSON with only size,
        // queryUri and type leaves mask0 at 0xFFFFFFFE, so the reflective path runs and the other
        // defaults apply.
        if (mask0 == 0XFFFFFB80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val queryUri = queryUri 
                    ?: throw com.squareup.moshi.internal.Util.missingProperty("queryUri", "queryUri", reader)

            val type = type 
                    ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type", reader)

            return ContentAttachmentData(
                    size = size,
                    duration = duration,
                    date = date,
                    height = height,
                    width = width,
                    exifOrientation = exifOrientation,
                    name = name,
                    queryUri = queryUri,
                    mimeType = mimeType,
                    type = type,
                    waveform = waveform)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The lookup uses the eleven parameter types in declaration order, then the Int
                // mask and the DefaultConstructorMarker, matching Kotlin's synthetic defaults
                // constructor.
                localConstructor = ContentAttachmentData::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaObjectType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Uri::class.java,
                        String::class.java,
                        ContentAttachmentData.Type::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }
            // Required values are checked again on this path, so a missing queryUri or type still
            // throws before any constructor call.
            val queryUri = queryUri 
                    ?: throw com.squareup.moshi.internal.Util.missingProperty("queryUri", "queryUri", reader)
            val type = type 
                    ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type", reader)
            // Absent primitives go in as their 0 placeholders, which the constructor ignores
            // because their mask bits are still set. The marker argument is null.
            return localConstructor.newInstance(size, duration, date, height, width, exifOrientation, name, queryUri, mimeType, type, waveform, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ContentAttachmentData?) {
        // Null is rejected rather than written; callers needing nullable output must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("duration")
        // A null property is written through its adapter as a JSON null. Whether that name/value
        // pair appears in the output depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("height")
        nullableLongAdapter.toJson(writer, value_.height)
        writer.name("width")
        nullableLongAdapter.toJson(writer, value_.width)
        writer.name("exifOrientation")
        intAdapter.toJson(writer, value_.exifOrientation)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("queryUri")
        uriAdapter.toJson(writer, value_.queryUri)
        writer.name("mimeType")
        nullableStringAdapter.toJson(writer, value_.mimeType)
        writer.name("type")
        // type and queryUri are non-null on the class, so their adapters always receive a value.
        typeAdapter.toJson(writer, value_.type)
        writer.name("waveform")
        nullableListOfIntAdapter.toJson(writer, value_.waveform)
        writer.endObject()
    }
}

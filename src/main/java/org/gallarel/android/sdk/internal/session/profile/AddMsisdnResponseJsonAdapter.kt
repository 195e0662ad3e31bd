/*
 * Converts AddMsisdnResponse to and from JSON with the keys sid, submit_url, msisdn, intl_fmt and
 * success. Only sid must be present and non-null; the other four may be null or absent. fromJson
 * records in a bit mask which optional keys it saw. It then calls the ordinary constructor if all
 * of them appeared, or else the Kotlin synthetic defaults constructor, which it finds once by
 * reflection and caches in constructorRef. toJson always writes all five keys and writes JSON null
 * for null values.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
internal class AddMsisdnResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddMsisdnResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sid", "submit_url", "msisdn",
      "intl_fmt", "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "sid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "submitUrl")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    @Volatile
    private var constructorRef: Constructor<AddMsisdnResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AddMsisdnResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AddMsisdnResponse {
        var sid: String? = null
        var submitUrl: String? = null
        var msisdn: String? = null
        var intlFmt: String? = null
        var success: Boolean? = null
        // The mask starts with every bit set. Bits 1 to 4 stand for submit_url, msisdn, intl_fmt
        // and success, and a bit is cleared when its key is read, even if the value is null. Bit 0
        // (sid) is never cleared because sid has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sid", "sid",
                        reader)
                1 -> {
                    // The nullable adapter accepts a JSON null, so, unlike with sid, an explicit
                    // null here is stored and counts as present.
                    submitUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    msisdn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    intlFmt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is -1 with bits 1 to 4 cleared, so this branch runs only when all four
        // optional keys appeared. For example, input with only sid and msisdn leaves mask = -1 and
        // 0x4.inv() = 0xfffffffb, so the reflective path runs.
        return if (mask == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            AddMsisdnResponse(
                    sid = sid ?: throw Util.missingProperty("sid", "sid", reader),
                    submitUrl = submitUrl,
                    msisdn = msisdn,
                    formattedMsisdn = intlFmt,
                    success = success)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AddMsisdnResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType,
                    Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

            // The mask is passed as the Int parameter, so the synthetic constructor uses the
            // declared default for each parameter whose bit is still set instead of the null
            // passed for it; the final null fills the marker parameter.
            localConstructor.newInstance(
                sid ?: throw Util.missingProperty("sid", "sid", reader),
                submitUrl,
                msisdn,
                intlFmt,
                success,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddMsisdnResponse?) {
        // A null value is rejected instead of being written as JSON null; callers that need nulls
        // must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sid")
        stringAdapter.toJson(writer, value.sid)
        writer.name("submit_url")
        nullableStringAdapter.toJson(writer, value.submitUrl)
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value.msisdn)
        writer.name("intl_fmt")
        nullableStringAdapter.toJson(writer, value.formattedMsisdn)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}

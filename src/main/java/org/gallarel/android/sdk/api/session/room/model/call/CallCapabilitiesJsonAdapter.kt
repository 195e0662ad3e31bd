/*
 * Reads and writes CallCapabilities, whose single nullable boolean transferee is stored under the
 * JSON key m.call.transferee. A one-bit mask records whether the key appeared. If it did, the
 * constructor is called directly; otherwise a cached reflective constructor receives the mask so
 * the property's declared default applies.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CallCapabilitiesJsonAdapter(moshi: Moshi) : JsonAdapter<CallCapabilities>() {
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CallCapabilities").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("m.call.transferee")

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, which can return null for a JSON
     * null value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "transferee")

    @Volatile
    private var constructorRef: Constructor<CallCapabilities>? = null

    override fun fromJson(reader: JsonReader): CallCapabilities {
        var mask0 = -1
        var transferee: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    transferee = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so the key was present even if its value was null.
        // For example, {} keeps mask0 at -1 and takes the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return CallCapabilities(
                transferee = transferee,
            )
        }
        val localConstructor: Constructor<CallCapabilities> = this.constructorRef ?:
            CallCapabilities::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(transferee,
                    mask0,
                    null)
    }

    /**
     * The Kotlin property name differs from the dotted JSON key, so the key is spelled out both
     * here and in options.
     */
    override fun toJson(writer: JsonWriter, value_: CallCapabilities?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("m.call.transferee")
        nullableBooleanAdapter.toJson(writer, value_.transferee)
        writer.endObject()
    }
}

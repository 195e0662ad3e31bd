/*
 * Converts FieldType to and from a JSON object with optional "regexp" and "placeholder" strings.
 * fromJson matches keys by their position in options, skips unknown ones and clears one mask bit
 * per property seen. If both keys appeared it calls the constructor directly; otherwise the
 * reflective default-argument constructor cached in constructorRef fills the missing ones with
 * their declared defaults.
 */
package org.gallarel.android.sdk.api.session.room.model.thirdparty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FieldTypeJsonAdapter(moshi: Moshi) : JsonAdapter<FieldType>()
{

    @Volatile
    private var constructorRef: Constructor<FieldType>? = null

    private val options = JsonReader.Options.of("regexp", "placeholder")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "regexp")

    override fun toString(): String
    {
        return "GeneratedJsonAdapter(FieldType)"
    }

    override fun fromJson(reader: JsonReader): FieldType
    {
        reader.beginObject()
        var regexp: String? = null
        var placeholder: String? = null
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
                    // A JSON null here still counts as present: the bit is cleared and null is
                    // passed instead of the default.
                    regexp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 ->
                {
                    placeholder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared. For example, {"regexp":"x"} leaves -2, so the
        // reflective path supplies placeholder's default.
        if (mask0 == -4)
        {
            return FieldType(regexp, placeholder)
        }
        val localConstructor: Constructor<FieldType> = this.constructorRef
                ?: FieldType::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with their defaults, and null
        // is passed for the trailing marker parameter.
        return localConstructor.newInstance(regexp, placeholder, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: FieldType?)
    {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regexp")
        nullableStringAdapter.toJson(writer, value_.regexp)
        writer.name("placeholder")
        nullableStringAdapter.toJson(writer, value_.placeholder)
        writer.endObject()
    }
}

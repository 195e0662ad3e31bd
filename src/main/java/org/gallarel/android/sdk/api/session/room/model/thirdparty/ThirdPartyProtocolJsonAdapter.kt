/*
 * Converts ThirdPartyProtocol to and from a JSON object with five optional properties: two string
 * lists, an icon string, a map of FieldType values and a list of ThirdPartyProtocolInstance
 * values. The nested types are decoded and encoded through adapters obtained from the same Moshi
 * instance, so their own rules for unknown keys and defaults apply inside this object. fromJson
 * clears mask bit n for the key at options index n. It then either calls the constructor directly
 * when all five keys appeared or passes the mask to the cached reflective default-argument
 * constructor. toJson writes all five keys in the options order.
 */
package org.gallarel.android.sdk.api.session.room.model.thirdparty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThirdPartyProtocolJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdPartyProtocol>()
{

    @Volatile
    private var constructorRef: Constructor<ThirdPartyProtocol>? = null

    private val options = JsonReader.Options
            .of("user_fields", "location_fields", "icon", "field_types", "instances")
    /**
     * One adapter serves both user_fields and location_fields, because both are nullable lists of
     * strings.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "userFields")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "icon")
    /**
     * Resolves to whichever adapter Moshi has for FieldType, so each map value is parsed by that
     * type's own rules.
     */
    private val nullableMapOfStringFieldTypeAdapter = moshi.adapter<Map<String, FieldType>?>(
            Types.newParameterizedType(Map::class.java, String::class.java, FieldType::class.java), emptySet(), "fieldTypes")
    private val nullableListOfThirdPartyProtocolInstanceAdapter = moshi.adapter<List<ThirdPartyProtocolInstance>?>(
            Types.newParameterizedType(List::class.java, ThirdPartyProtocolInstance::class.java), emptySet(), "instances")

    override fun toString(): String
    {
        return "GeneratedJsonAdapter(ThirdPartyProtocol)"
    }

    override fun fromJson(reader: JsonReader): ThirdPartyProtocol
    {
        reader.beginObject()
        // Each bit cleared marks a property present in the json; set bits fall back to the default values
        var mask0 = -1
        var userFields: List<String>? = null
        var locationFields: List<String>? = null
        var icon: String? = null
        var fieldTypes: Map<String, FieldType>? = null
        var instances: List<ThirdPartyProtocolInstance>? = null
        while (reader.hasNext())
        {
            // selectName returns the index of the matched key in options, or -1 for any other key.
            // An unmatched key is skipped together with its value, including any nested content.
            when (reader.selectName(options))
            {
                -1 ->
                {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                {
                    userFields = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 ->
                {
                    locationFields = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 ->
                {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 ->
                {
                    fieldTypes = nullableMapOfStringFieldTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 ->
                {
                    // Each list element is decoded as a ThirdPartyProtocolInstance. An explicit
                    // null leaves instances null but still clears bit 4.
                    instances = nullableListOfThirdPartyProtocolInstanceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared. For example, a body with only "icon" gives -1 and ~4
        // = -5, so the other four properties take their defaults.
        if (mask0 == -32)
        {
            return ThirdPartyProtocol(userFields, locationFields, icon, fieldTypes, instances)
        }
        val localConstructor: Constructor<ThirdPartyProtocol> = this.constructorRef
                ?: ThirdPartyProtocol::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                        String::class.java, Map::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments match the constructor's parameter order, with the mask and a null marker last.
        // Reordering properties must keep options, the mask bits and this argument list aligned.
        return localConstructor.newInstance(userFields, locationFields, icon, fieldTypes, instances, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ThirdPartyProtocol?)
    {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_fields")
        nullableListOfStringAdapter.toJson(writer, value_.userFields)
        writer.name("location_fields")
        nullableListOfStringAdapter.toJson(writer, value_.locationFields)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("field_types")
        nullableMapOfStringFieldTypeAdapter.toJson(writer, value_.fieldTypes)
        writer.name("instances")
        nullableListOfThirdPartyProtocolInstanceAdapter.toJson(writer, value_.instances)
        writer.endObject()
    }
}

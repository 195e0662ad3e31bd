/*
 * Converts ThirdPartyProtocolInstance to and from a JSON object of six optional properties,
 * mapping snake_case keys such as "network_id" to the matching constructor parameters. fromJson
 * scans keys in any order, skips those not in options, and clears mask bit n when the key at
 * options index n is read. That bit order must stay in step with the options list and the
 * constructor's parameter order. When all six keys were present it calls the constructor directly;
 * otherwise a reflective default-argument constructor, looked up once and kept in constructorRef,
 * receives the mask and fills each missing property with its default.
 */
package org.gallarel.android.sdk.api.session.room.model.thirdparty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThirdPartyProtocolInstanceJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdPartyProtocolInstance>()
{

    /**
     * Stays null until a read first lacks a property. It is volatile so the cached lookup is
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ThirdPartyProtocolInstance>? = null

    private val options = JsonReader.Options
            .of("desc", "icon", "fields", "network_id", "instance_id", "bot_user_id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "desc")
    /**
     * fields is read as a free-form map, so nested JSON values come back as Moshi's standard
     * types: maps, lists, strings, doubles and booleans.
     */
    private val nullableMapOfStringAnyAdapter =
            moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
                    emptySet(), "fields")

    override fun toString(): String
    {
        return "GeneratedJsonAdapter(ThirdPartyProtocolInstance)"
    }

    override fun fromJson(reader: JsonReader): ThirdPartyProtocolInstance
    {
        reader.beginObject()
        // Each bit cleared marks a property present in the json; set bits fall back to the default values
        var mask0 = -1
        var desc: String? = null
        var icon: String? = null
        var fields: Map<String, Any>? = null
        var networkId: String? = null
        var instanceId: String? = null
        var botUserId: String? = null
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
                    // Reading a JSON null clears the bit too, so an explicit null overrides the
                    // property's default. A repeated key simply keeps the last value.
                    desc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 ->
                {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 ->
                {
                    fields = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 ->
                {
                    networkId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 ->
                {
                    instanceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 ->
                {
                    botUserId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 (0x3F) cleared. For example, a body missing only "icon"
        // leaves bit 1 set, giving -62, and the reflective path is taken.
        if (mask0 == -64)
        {
            return ThirdPartyProtocolInstance(desc, icon, fields, networkId, instanceId, botUserId)
        }
        val localConstructor: Constructor<ThirdPartyProtocolInstance> = this.constructorRef
                ?: ThirdPartyProtocolInstance::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Map::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, followed by the mask and null for the
        // marker parameter.
        return localConstructor.newInstance(desc, icon, fields, networkId, instanceId, botUserId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ThirdPartyProtocolInstance?)
    {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("fields")
        // Every property is written even when null; whether a null key appears in the output
        // depends on the writer's serializeNulls setting.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.fields)
        writer.name("network_id")
        nullableStringAdapter.toJson(writer, value_.networkId)
        writer.name("instance_id")
        nullableStringAdapter.toJson(writer, value_.instanceId)
        writer.name("bot_user_id")
        nullableStringAdapter.toJson(writer, value_.botUserId)
        writer.endObject()
    }
}

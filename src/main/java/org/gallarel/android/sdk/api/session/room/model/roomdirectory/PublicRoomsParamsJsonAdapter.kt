/*
 * Reads and writes PublicRoomsParams as a JSON object with the keys limit, since, filter,
 * include_all_networks and third_party_instance_id, passing each value to an adapter obtained from
 * Moshi; filter goes through the PublicRoomsFilter adapter. fromJson clears one bit of mask0 for
 * each key it reads. If all five keys were seen, it calls the primary constructor; otherwise it
 * uses a reflected default-argument constructor cached in constructorRef, so absent keys take the
 * class defaults. toJson writes all five keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.roomdirectory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublicRoomsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PublicRoomsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "since", "filter", "include_all_networks",
            "third_party_instance_id")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "limit")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "since")
    private val nullablePublicRoomsFilterAdapter: JsonAdapter<PublicRoomsFilter?> =
            moshi.adapter(PublicRoomsFilter::class.java, emptySet(), "filter")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "includeAllNetworks")

    /**
     * Looked up lazily the first time an object is missing a key; concurrent first calls may each
     * look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PublicRoomsParams>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PublicRoomsParams)"
    }


    override fun fromJson(reader: JsonReader): PublicRoomsParams {
        var limit: Int? = null
        var since: String? = null
        var filter: PublicRoomsFilter? = null
        // Only a placeholder for the primitive constructor slot: when the key is missing, bit 3
        // stays set and the class default replaces this value.
        var includeAllNetworks: Boolean? = false
        var thirdPartyInstanceId: String? = null
        // Bits 0 to 4 stand for the keys in options order; a repeated key overwrites the earlier
        // value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    since = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    filter = nullablePublicRoomsFilterAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    includeAllNetworks = booleanAdapter.fromJson(reader)
                    // A JSON null here fails with an error instead of reaching the non-null
                    // Boolean property.
                    if (includeAllNetworks == null) {
                        throw Util.unexpectedNull("includeAllNetworks",
                                "include_all_networks", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    thirdPartyInstanceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 has exactly bits 0 to 4 cleared. For {"limit":10,"since":"x"}, mask0 becomes -1 and
        // ~1 and ~2 = -4, so bits 2, 3 and 4 stay set and the constructor uses the defaults for
        // filter, includeAllNetworks and thirdPartyInstanceId.
        return if (mask0 == -32) {
            PublicRoomsParams(
                    limit = limit,
                    since = since,
                    filter = filter,
                    includeAllNetworks = includeAllNetworks as Boolean,
                    thirdPartyInstanceId = thirdPartyInstanceId
            )
        } else {
            // Fields missing from the JSON keep their defaults through the synthetic constructor
            val localConstructor = constructorRef ?:
            PublicRoomsParams::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                    PublicRoomsFilter::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(
                    limit,
                    since,
                    filter,
                    includeAllNetworks,
                    thirdPartyInstanceId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PublicRoomsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written even when its value is null; whether a null value is actually
        // emitted depends on the writer's serializeNulls setting.
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("since")
        nullableStringAdapter.toJson(writer, value_.since)
        writer.name("filter")
        nullablePublicRoomsFilterAdapter.toJson(writer, value_.filter)
        writer.name("include_all_networks")
        booleanAdapter.toJson(writer, value_.includeAllNetworks)
        writer.name("third_party_instance_id")
        nullableStringAdapter.toJson(writer, value_.thirdPartyInstanceId)
        writer.endObject()
    }
}

/*
 * Converts WellKnown to and from a JSON object keyed by "m.homeserver", "m.identity_server" and
 * "m.integrations", passing each value to a Moshi adapter obtained once at construction. Reading
 * records in a bit mask which keys appeared. When any key is absent, it builds the object through
 * Kotlin's synthetic default-argument constructor so that missing fields take their declared
 * defaults. Writing emits all three keys in a fixed order.
 */
package org.gallarel.android.sdk.api.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class WellKnownJsonAdapter(moshi: Moshi) : JsonAdapter<WellKnown>() {
    /**
     * selectName returns the index in this list, so the when branches 0, 1 and 2 depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("m.homeserver", "m.identity_server",
            "m.integrations")

    /**
     * One adapter serves both server entries because both are WellKnownBaseConfig.
     */
    private val nullableWellKnownBaseConfigAdapter: JsonAdapter<WellKnownBaseConfig?> =
            moshi.adapter(WellKnownBaseConfig::class.java, emptySet(), "homeServer")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "integrations")

    /**
     * Holds the reflective constructor after its first lookup; concurrent first calls may each
     * look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<WellKnown>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("WellKnown").append(')')
    }

    override fun fromJson(reader: JsonReader): WellKnown {
        var homeServer: WellKnownBaseConfig? = null
        var identityServer: WellKnownBaseConfig? = null
        var integrations: Map<String, Any>? = null
        // Starts with every bit set. Reading homeServer, identityServer or integrations clears bit
        // 0, 1 or 2, so a bit still set means "use the default".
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
                    homeServer = nullableWellKnownBaseConfigAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the field becomes null rather
                    // than its default.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    identityServer = nullableWellKnownBaseConfigAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    integrations = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xfffffff8.toInt()) {
            WellKnown(
                    homeServer = homeServer,
                    identityServer = identityServer,
                    integrations = integrations
            )
        } else {
            // The synthetic constructor takes the fields, then the mask, then a marker argument
            // passed as null.
            val localConstructor: Constructor<WellKnown>? = this.constructorRef
            (localConstructor
                    ?: WellKnown::class.java.getDeclaredConstructor(
                            WellKnownBaseConfig::class.java,
                            WellKnownBaseConfig::class.java,
                            Map::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }).newInstance(
                    homeServer,
                    identityServer,
                    integrations,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WellKnown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("m.homeserver")
        nullableWellKnownBaseConfigAdapter.toJson(writer, value_.homeServer)
        writer.name("m.identity_server")
        nullableWellKnownBaseConfigAdapter.toJson(writer, value_.identityServer)
        writer.name("m.integrations")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.integrations)
        writer.endObject()
    }
}

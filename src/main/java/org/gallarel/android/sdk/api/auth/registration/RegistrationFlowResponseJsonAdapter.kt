/*
 * Converts RegistrationFlowResponse to and from a JSON object with the keys "flows", "completed",
 * "session" and "params", each handled by a Moshi adapter built once in the constructor. Reading
 * records in a bit mask which keys were seen. If all four were seen, it calls the primary
 * constructor; otherwise it calls the synthetic default-argument constructor so that absent fields
 * keep their declared defaults. Writing always emits the four keys in that order.
 */
package org.gallarel.android.sdk.api.auth.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import org.gallarel.android.sdk.internal.auth.data.InteractiveAuthenticationFlow

/**
 * JsonAdapter for adapting [RegistrationFlowResponse].
 */
class RegistrationFlowResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationFlowResponse>() {
    /**
     * selectName returns the position of a name in this list, and that position must match the
     * when branches; note that "completed" fills completedStages.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flows", "completed",
            "session", "params")

    private val nullableListOfInteractiveAuthenticationFlowAdapter:
            JsonAdapter<List<InteractiveAuthenticationFlow>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, InteractiveAuthenticationFlow::class.java),
            emptySet(), "flows")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "completedStages")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "session")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "params")

    /**
     * Holds the reflective constructor after first use; concurrent first calls may each look it
     * up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<RegistrationFlowResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RegistrationFlowResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RegistrationFlowResponse {
        var flows: List<InteractiveAuthenticationFlow>? = null
        var completedStages: List<String>? = null
        var session: String? = null
        var params: Map<String, Any>? = null
        // All bits start set. Bits 0 to 3 are cleared for flows, completed, session and params, in
        // that order.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1       -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0        -> {
                    flows = nullableListOfInteractiveAuthenticationFlowAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1        -> {
                    completedStages = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2        -> {
                    // A JSON null here still clears bit 2, so session becomes null instead of its
                    // default.
                    session = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3        -> {
                    params = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all four bits leaves 0xfffffff0. For example, a body with only "session" gives
        // 0xfffffffb, so flows, completedStages and params take their defaults.
        return if (mask == 0xfffffff0.toInt()) {
            RegistrationFlowResponse(flows, completedStages, session, params)
        } else {
            // The parameter types mirror the synthetic constructor: the four fields, the Int mask,
            // then the marker type, whose argument is passed as null.
            val localConstructor: Constructor<RegistrationFlowResponse>? = this.constructorRef
            (localConstructor ?: RegistrationFlowResponse::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, String::class.java, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }).newInstance(flows, completedStages, session, params, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationFlowResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flows")
        // Names are written even for null fields; Moshi's writer then emits null or drops the
        // pair, depending on its serializeNulls setting.
        nullableListOfInteractiveAuthenticationFlowAdapter.toJson(writer, value_.flows)
        writer.name("completed")
        nullableListOfStringAdapter.toJson(writer, value_.completedStages)
        writer.name("session")
        nullableStringAdapter.toJson(writer, value_.session)
        writer.name("params")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}

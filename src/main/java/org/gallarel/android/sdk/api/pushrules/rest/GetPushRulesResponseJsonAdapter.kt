/*
 * Converts the push rules response between JSON and objects through Moshi, with one delegate
 * adapter per property. fromJson reads the object once and matches each name against the options
 * table by index. It then builds the result with the plain constructor when the optional device
 * key appeared, or else with a reflective default-argument constructor that it looks up once and
 * caches. A missing or null global always fails the read, and toJson writes both keys in a fixed
 * order.
 */
package org.gallarel.android.sdk.api.pushrules.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPushRulesResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetPushRulesResponse>() {
    /**
     * Option indexes 0 and 1 are the branch numbers in fromJson, so the order of names must match
     * the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("global", "device")

    private val ruleSetAdapter: JsonAdapter<RuleSet> = moshi.adapter(
            RuleSet::class.java,
            emptySet(),
            "global"
    )

    private val nullableRuleSetAdapter: JsonAdapter<RuleSet?> = moshi.adapter(
            RuleSet::class.java,
            emptySet(),
            "device"
    )

    /**
     * Filled by the first read that lacks an optional key; concurrent first reads may each look it
     * up, and the last one stored is reused.
     */
    @Volatile
    private var constructorRef: Constructor<GetPushRulesResponse>? = null

    /**
     * Capacity 42 is the exact length of the built text: 21 for the prefix, 20 for the type name
     * and 1 for the bracket.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetPushRulesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPushRulesResponse {
        reader.beginObject()
        var global: RuleSet? = null
        var device: RuleSet? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for global throws here, while an absent global only fails
                // after the loop.
                0 ->
                    global = ruleSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("global",
                            "global", reader)
                1 -> {
                    device = nullableRuleSetAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 1 is tracked, so -1 with bit 1 cleared gives -3, meaning device was present and
        // no defaults are needed.
        if (mask0 == -3) {
            return GetPushRulesResponse(
                    global ?: throw Util.missingProperty("global", "global",
                            reader),
                    device
            )
        }
        // Some optional properties are missing: the synthetic default constructor fills them in
        val localConstructor: Constructor<GetPushRulesResponse> = this.constructorRef
                ?: GetPushRulesResponse::class.java.getDeclaredConstructor(RuleSet::class.java,
                        RuleSet::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which arguments take their declared defaults;
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                global ?: throw Util.missingProperty("global", "global",
                        reader),
                device,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPushRulesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("global")
        ruleSetAdapter.toJson(writer, value_.global)
        writer.name("device")
        nullableRuleSetAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}

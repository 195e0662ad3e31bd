/*
 * Converts push rules between JSON and objects through Moshi, handing each of the six properties
 * to its own adapter, including a list adapter for PushCondition elements. actions, enabled and
 * rule_id are required, while default, conditions and pattern are optional. fromJson fills locals
 * and tracks the optional keys in a bit mask. It then builds the rule directly when every optional
 * key appeared, or through a cached reflective default-argument constructor otherwise. toJson
 * writes all six keys in the order of the options table.
 */
package org.gallarel.android.sdk.api.pushrules.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushRuleJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PushRule>() {
    /**
     * Index n here is case n in fromJson; names not listed give -1 and are skipped together with
     * their values.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("actions", "default", "enabled", "rule_id", "conditions",
            "pattern")

    /**
     * actions elements are untyped, so Moshi's generic handling decodes them as maps, lists,
     * strings, numbers or booleans.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
            Any::class.java),
            emptySet(),
            "actions"
    )

    /**
     * default uses the boxed Boolean so that a JSON null can be kept as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType
            ,
            emptySet(),
            "default"
    )

    /**
     * enabled uses the primitive type, matching the primitive parameter in the reflective
     * constructor lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "enabled"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "ruleId"
    )

    private val nullableListOfPushConditionAdapter:
            JsonAdapter<List<PushCondition>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PushCondition::class.java),
            emptySet(),
            "conditions"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "pattern"
    )

    /**
     * Set by the first read that lacks an optional key and reused afterwards; concurrent first
     * reads may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<PushRule>? = null

    /**
     * Capacity 30 equals 21 for the prefix, 8 for the type name and 1 for the bracket.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PushRule").append(')')
    }

    override fun fromJson(reader: JsonReader): PushRule {
        reader.beginObject()
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        var actions: List<Any>? = null
        var default: Boolean? = null
        var enabled: Boolean? = null
        var ruleId: String? = null
        var conditions: List<PushCondition>? = null
        var pattern: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // actions, enabled and rule_id each throw on an explicit JSON null here, and if
                // absent they fail after the loop through missingProperty.
                0 ->
                    actions = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
                            "actions", reader)
                1 -> {
                    default = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 ->
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                            "enabled", reader)
                // Both the property name ruleId and the JSON name rule_id are passed so the error
                // can name each.
                3 ->
                    ruleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleId",
                            "rule_id", reader)
                4 -> {
                    conditions = nullableListOfPushConditionAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    pattern = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 1, 4 and 5 stand for default, conditions and pattern; clearing them from -1
        // subtracts 2, 16 and 32, giving -51.
        if (mask0 == -51) {
            return PushRule(
                    actions ?: throw Util.missingProperty("actions", "actions", reader),
                    default,
                    enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                    ruleId ?: throw Util.missingProperty("ruleId", "rule_id", reader),
                    conditions,
                    pattern
            )
        }
        // Some optional properties are missing: the synthetic default constructor fills them in
        val localConstructor: Constructor<PushRule> = this.constructorRef
                ?: PushRule::class.java.getDeclaredConstructor(List::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java,
                        List::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required properties are still checked before newInstance runs. Example: if only pattern
        // is absent, bit 5 stays set and the mask is -19, so only pattern takes its default.
        return localConstructor.newInstance(
                actions ?: throw Util.missingProperty("actions", "actions", reader),
                default,
                enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                ruleId ?: throw Util.missingProperty("ruleId", "rule_id", reader),
                conditions,
                pattern,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushRule?) {
        // A null rule is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        listOfAnyAdapter.toJson(writer, value_.actions)
        writer.name("default")
        nullableBooleanAdapter.toJson(writer, value_.default)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        // The property ruleId is written under the JSON name rule_id, the same name fromJson
        // accepts.
        writer.name("rule_id")
        stringAdapter.toJson(writer, value_.ruleId)
        writer.name("conditions")
        nullableListOfPushConditionAdapter.toJson(writer, value_.conditions)
        writer.name("pattern")
        nullableStringAdapter.toJson(writer, value_.pattern)
        writer.endObject()
    }
}

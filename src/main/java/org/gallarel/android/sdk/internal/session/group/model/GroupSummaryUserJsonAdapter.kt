/*
 * Reads and writes GroupSummaryUser as a JSON object with the optional keys membership and
 * is_publicised. It uses Moshi child adapters for a nullable String and a nullable Boolean.
 * fromJson walks the object once, keeps the last value seen for each key, and clears one mask bit
 * per key found. When both keys appear it calls the constructor directly; otherwise it uses a
 * cached reflective constructor so that absent properties take their defaults.
 */
package org.gallarel.android.sdk.internal.session.group.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class GroupSummaryUserJsonAdapter(moshi: Moshi) : JsonAdapter<GroupSummaryUser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("membership",
            "is_publicised")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "membership")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isPublicised")

    @Volatile
    private var constructorRef: Constructor<GroupSummaryUser>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "GroupSummaryUser" + ")"

    override fun fromJson(reader: JsonReader): GroupSummaryUser? {
        // Each property read clears its bit; unset bits tell the synthetic constructor which defaults to apply
        var mask0 = -1
        var membership: String? = null
        var isPublicised: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Both keys accept null, so an explicit null sets the property to null, while
                    // a missing key leaves it to the default.
                    membership = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    isPublicised = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared; with only membership present the mask is -2 and the
        // reflective path runs.
        return if (mask0 == -4) {
            GroupSummaryUser(
                    membership = membership,
                    isPublicised = isPublicised
            )
        } else {
            // The lookup happens only on the first partial object, and later calls reuse
            // constructorRef.
            val localConstructorRef = this.constructorRef
                    ?: GroupSummaryUser::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // isPublicised stays null when absent, and its still-set bit makes the constructor use
            // the default instead.
            localConstructorRef.newInstance(membership, isPublicised, mask0, null)
        }
    }

    /**
     * Rejects a null value; otherwise names both keys on every call, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value: GroupSummaryUser?): Unit = requireNotNull(value) {
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    }.run {
        writer.beginObject()
        writer.name("membership")
        nullableStringAdapter.toJson(writer, membership)
        writer.name("is_publicised")
        nullableBooleanAdapter.toJson(writer, isPublicised)
        writer.endObject()
    }
}

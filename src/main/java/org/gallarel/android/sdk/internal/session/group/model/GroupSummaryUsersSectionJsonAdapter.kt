/*
 * Maps GroupSummaryUsersSection to and from a JSON object with total_user_count_estimate, a
 * required non-null Int, and users, a non-null string list that may be omitted. fromJson reads the
 * keys in any order, skips others, and marks in mask0 only whether users was seen. A missing count
 * throws in both constructor paths. A null for either key throws as soon as it is read, and a
 * missing users list falls back to its default through the cached reflective constructor.
 */
package org.gallarel.android.sdk.internal.session.group.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class GroupSummaryUsersSectionJsonAdapter(moshi: Moshi) :
        JsonAdapter<GroupSummaryUsersSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total_user_count_estimate",
            "users")

    /**
     * Typed non-null, yet fromJson still returns Int?, hence the null check where it is read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "totalUserCountEstimate")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "users")

    @Volatile
    private var constructorRef: Constructor<GroupSummaryUsersSection>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "GroupSummaryUsersSection" + ")"

    override fun fromJson(reader: JsonReader): GroupSummaryUsersSection? {
        // Only "users" has a default value, so only its bit is tracked
        var mask0 = -1
        var totalUserCountEstimate: Int? = null
        var users: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Absence of this key is caught after the loop by the missingProperty checks,
                    // not by the mask.
                    totalUserCountEstimate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalUserCountEstimate",
                            "total_user_count_estimate", reader)
                }
                1 -> {
                    users = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
                            "users", reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // Bit 0 is never cleared, so -1 with only bit 1 cleared gives -3, meaning users was read;
        // without users the mask stays -1.
        return if (mask0 == -3) {
            GroupSummaryUsersSection(
                    totalUserCountEstimate = totalUserCountEstimate ?: throw Util.missingProperty("totalUserCountEstimate",
                            "total_user_count_estimate", reader),
                    users = users!!
            )
        } else {
            val localConstructorRef = this.constructorRef
                    ?: GroupSummaryUsersSection::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The count check runs before newInstance, so a missing count throws even when users
            // would take its default; users may be null here, and its still-set bit makes the
            // constructor use the default.
            localConstructorRef.newInstance(totalUserCountEstimate ?: throw Util.missingProperty("totalUserCountEstimate",
                    "total_user_count_estimate", reader), users, mask0, null)
        }
    }

    /**
     * Throws for a null value; otherwise writes the count and then the list under their JSON
     * names.
     */
    override fun toJson(writer: JsonWriter, value: GroupSummaryUsersSection?): Unit = requireNotNull(value) {
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    }.run {
        writer.beginObject()
        writer.name("total_user_count_estimate")
        intAdapter.toJson(writer, totalUserCountEstimate)
        writer.name("users")
        listOfStringAdapter.toJson(writer, users)
        writer.endObject()
    }
}

/*
 * Reads and writes UserAccountDataSync as a JSON object whose "events" key holds a list of
 * UserAccountDataEvent items. fromJson decodes that list with a list adapter obtained from the
 * supplied Moshi, which hands each element to Moshi's adapter for UserAccountDataEvent. It records
 * the key's presence in mask0, which then selects either the plain constructor or the reflective
 * one that applies the emptyList() default. toJson writes the list back under "events".
 */
package org.gallarel.android.sdk.internal.session.sync.model.accountdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent

/**
 * JSON adapter for [UserAccountDataSync].
 */
internal class UserAccountDataSyncJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserAccountDataSync>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "events")

    private val listOfUserAccountDataEventAdapter: JsonAdapter<List<UserAccountDataEvent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserAccountDataEvent::class.java),
            emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<UserAccountDataSync>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "UserAccountDataSync" + ")"

    override fun fromJson(reader: JsonReader): UserAccountDataSync {
        var list: List<UserAccountDataEvent>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An "events": null value throws rather than becoming an empty list, because
                    // only a missing key gets the default.
                    list = listOfUserAccountDataEventAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("list", "events", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xfffffffe.toInt()) {
            return UserAccountDataSync(
                    list = list as List<UserAccountDataEvent>
            )
        } else {
            // For example, {} leaves mask0 at -1, so the constructor taking (List, int, marker) is
            // fetched once and stored in constructorRef. It is then called with a null list and
            // bit 0 set, which produces list = emptyList().
            return (this.constructorRef
                ?: UserAccountDataSync::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
                    list,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserAccountDataSync?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfUserAccountDataEventAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}

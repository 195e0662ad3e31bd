/*
 * Converts a rooms section JSON object, with keys total_room_count_estimate and rooms, to and from
 * GroupSummaryRoomsSection through Moshi. fromJson matches each key by index against options and
 * passes the value to one of two child adapters taken once from the Moshi instance. It records in
 * a bit mask which properties appeared, and that mask picks between the plain constructor and a
 * reflective constructor that fills in defaults and is cached in constructorRef.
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

class GroupSummaryRoomsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<GroupSummaryRoomsSection>() {
    /**
     * selectName returns 0 and 1 for these keys in this order, so the branches in fromJson depend
     * on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_room_count_estimate",
            "rooms")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "totalRoomCountEstimate")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "rooms")

    /**
     * Volatile so a constructor found on one thread is seen by others; two threads may both look
     * it up, and the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<GroupSummaryRoomsSection>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "GroupSummaryRoomsSection" + ")"

    override fun fromJson(reader: JsonReader): GroupSummaryRoomsSection? {
        // Each property read clears its bit; unset bits tell the synthetic constructor which defaults to apply
        var mask0 = -1
        var totalRoomCountEstimate: Int? = null
        var rooms: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalRoomCountEstimate = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // An explicit JSON null for rooms throws, while a missing key leaves rooms
                    // null and its bit set.
                    rooms = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rooms",
                            "rooms", reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this branch runs only when both keys were read;
        // reading only rooms leaves -3 and goes to the else branch.
        return if (mask0 == -4) {
            GroupSummaryRoomsSection(
                    totalRoomCountEstimate = totalRoomCountEstimate,
                    rooms = rooms!!
            )
        } else {
            val localConstructorRef = this.constructorRef
                    ?: GroupSummaryRoomsSection::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their declared
            // defaults, and the trailing null fills the marker parameter.
            localConstructorRef.newInstance(totalRoomCountEstimate, rooms, mask0, null)
        }
    }

    /**
     * A null value throws IllegalArgumentException, and both keys are named on every call in the
     * order shown.
     */
    override fun toJson(writer: JsonWriter, value: GroupSummaryRoomsSection?): Unit = requireNotNull(value) {
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    }.run {
        writer.beginObject()
        writer.name("total_room_count_estimate")
        nullableIntAdapter.toJson(writer, totalRoomCountEstimate)
        writer.name("rooms")
        listOfStringAdapter.toJson(writer, rooms)
        writer.endObject()
    }
}

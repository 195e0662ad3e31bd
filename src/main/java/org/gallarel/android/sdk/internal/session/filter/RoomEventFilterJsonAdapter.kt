/*
 * Converts RoomEventFilter objects to and from JSON objects whose snake_case keys map to the nine
 * constructor parameters. Reading walks the object once and routes each known key by its index in
 * options to one of three shared nullable adapters. It also clears that key's bit in a mask, and
 * unknown keys are skipped. After the object closes, the mask picks either the plain constructor
 * or the Kotlin defaults constructor, which is found by reflection and cached in constructorRef.
 * Writing emits the same nine names in the same order.
 */
package org.gallarel.android.sdk.internal.session.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomEventFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomEventFilter>() {

    /**
     * Key order here fixes the indices that selectName returns in fromJson and the bit each key
     * clears, so reordering or inserting a key needs matching changes to the when branches and the
     * mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "limit",
        "not_senders",
        "not_types",
        "senders",
        "types",
        "rooms",
        "not_rooms",
        "contains_url",
        "lazy_load_members")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "limit")

    /**
     * One adapter serves all six string-list fields; the name passed is only the first field it
     * was requested for.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "notSenders")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "containsUrl")

    @Volatile
    private var constructorRef: Constructor<RoomEventFilter>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RoomEventFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomEventFilter {
        // Starts as all ones, so a bit n that is still set means the key at options index n was
        // absent; for example, {"limit":10,"types":[]} clears bits 0 and 4, leaving 0xffffffee.
        var constructorMask = -1
        var limit: Int? = null
        var notSenders: List<String>? = null
        var notTypes: List<String>? = null
        var senders: List<String>? = null
        var types: List<String>? = null
        var rooms: List<String>? = null
        var notRooms: List<String>? = null
        var containsUrl: Boolean? = null
        var lazyLoadMembers: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared whenever the key appears, even with a JSON null value, so
                    // an explicit null is passed through instead of the parameter's default.
                    constructorMask = constructorMask and 0xfffffffe.toInt()
                }
                1 -> {
                    notSenders = nullableListOfStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffd.toInt()
                }
                2 -> {
                    notTypes = nullableListOfStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffb.toInt()
                }
                3 -> {
                    senders = nullableListOfStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffff7.toInt()
                }
                4 -> {
                    types = nullableListOfStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffffef.toInt()
                }
                5 -> {
                    rooms = nullableListOfStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffffdf.toInt()
                }
                6 -> {
                    notRooms = nullableListOfStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffffbf.toInt()
                }
                7 -> {
                    containsUrl = nullableBooleanAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffff7f.toInt()
                }
                8 -> {
                    lazyLoadMembers = nullableBooleanAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName leaves the reader at the value, which must
                    // also be consumed before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is the mask with all nine low bits cleared, meaning every key was present;
        // anything else, like the 0xffffffee example, takes the reflective branch.
        return if (constructorMask == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RoomEventFilter(
                limit,
                notSenders,
                notTypes,
                senders,
                types,
                rooms,
                notRooms,
                containsUrl,
                lazyLoadMembers)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RoomEventFilter> = this.constructorRef ?:
                RoomEventFilter::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                java.util.List::class.java, java.util.List::class.java, java.util.List::class.java,
                java.util.List::class.java, java.util.List::class.java, java.util.List::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Kotlin's defaults constructor takes the mask after the arguments and substitutes the
            // declared default for each parameter whose bit is still set; the trailing null fills
            // the DEFAULT_CONSTRUCTOR_MARKER slot.
            localConstructor.newInstance(
                limit,
                notSenders,
                notTypes,
                senders,
                types,
                rooms,
                notRooms,
                containsUrl,
                lazyLoadMembers,
                constructorMask,
                null)
        }
    }

    /**
     * Writes all nine names in options order, each value through the same adapter used to read it.
     */
    override fun toJson(writer: JsonWriter, value_: RoomEventFilter?) {
        if (value_ == null) {
            // A null filter is rejected rather than written, so callers that need null output must
            // wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)

        writer.name("not_senders")
        nullableListOfStringAdapter.toJson(writer, value_.notSenders)

        writer.name("not_types")
        nullableListOfStringAdapter.toJson(writer, value_.notTypes)

        writer.name("senders")
        nullableListOfStringAdapter.toJson(writer, value_.senders)

        writer.name("types")
        nullableListOfStringAdapter.toJson(writer, value_.types)

        writer.name("rooms")
        nullableListOfStringAdapter.toJson(writer, value_.rooms)

        writer.name("not_rooms")
        nullableListOfStringAdapter.toJson(writer, value_.notRooms)

        writer.name("contains_url")
        nullableBooleanAdapter.toJson(writer, value_.containsUrl)

        writer.name("lazy_load_members")
        nullableBooleanAdapter.toJson(writer, value_.lazyLoadMembers)

        writer.endObject()
    }
}

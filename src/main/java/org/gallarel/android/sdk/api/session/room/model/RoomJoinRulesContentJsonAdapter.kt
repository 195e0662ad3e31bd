/*
 * Converts RoomJoinRulesContent to and from JSON with a "join_rule" string and an "allow" array,
 * whose elements go through the RoomJoinRulesAllowEntry adapter that Moshi supplies. fromJson
 * tracks in a two-bit mask which of the two keys appeared. When both did, it calls the normal
 * constructor. Otherwise it uses a defaults constructor found by reflection and cached in
 * constructorRef, so later calls skip the lookup. toJson writes both keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomJoinRulesContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomJoinRulesContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("join_rule", "allow")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "_joinRules")
    /**
     * Asked for with a MutableList parameterized type so that Moshi's collection adapter handles
     * the JSON array.
     */
    private val nullableListOfRoomJoinRulesAllowEntryAdapter:
            JsonAdapter<List<RoomJoinRulesAllowEntry>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            RoomJoinRulesAllowEntry::class.java), emptySet(), "allowList")
    @Volatile
    private var constructorRef: Constructor<RoomJoinRulesContent>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RoomJoinRulesContent").append(')') }

    override fun fromJson(reader: JsonReader): RoomJoinRulesContent {
        var _joinRules: String? = null
        var allowList: List<RoomJoinRulesAllowEntry>? = null
        // Bit 0 tracks join_rule and bit 1 tracks allow; a set bit means that parameter still
        // takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _joinRules = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    allowList = nullableListOfRoomJoinRulesAllowEntryAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present; with only join_rule,
        // mask0 is -2 and the else branch runs.
        if (mask0 == -4) {
            return RoomJoinRulesContent(
                    _joinRules,
                    allowList
            )
        } else {
            val localConstructor: Constructor<RoomJoinRulesContent> = this.constructorRef ?:
                    RoomJoinRulesContent::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                            also { this.constructorRef = it }
            // mask0 tells the constructor which parameters to default: for -2, allowList takes its
            // declared default while _joinRules keeps the parsed value.
            return localConstructor.newInstance(
                    _joinRules,
                    allowList,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomJoinRulesContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("join_rule")
        nullableStringAdapter.toJson(writer, value_._joinRules)
        writer.name("allow")
        nullableListOfRoomJoinRulesAllowEntryAdapter.toJson(writer, value_.allowList)
        writer.endObject()
    }
}

/*
 * Converts between a JSON object carrying a "sessions" map and RoomKeysBackupData, with each
 * session ID keying a KeyBackupData read by the adapter Moshi supplies for that type. When
 * "sessions" is present, fromJson calls the primary constructor directly. When it is absent,
 * fromJson uses a constructor found by reflection that applies the parameter's default, and caches
 * that constructor for later calls. toJson always writes the single "sessions" field.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomKeysBackupDataJsonAdapter(moshi: Moshi) : JsonAdapter<RoomKeysBackupData>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoomKeysBackupData>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("sessions")

    private val mutableMapOfStringKeyBackupDataAdapter: JsonAdapter<MutableMap<String, KeyBackupData>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
                    String::class.java, KeyBackupData::class.java),
                    emptySet(), "sessionIdToKeyBackupData")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RoomKeysBackupData").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomKeysBackupData {
        var sessionIdToKeyBackupData: MutableMap<String, KeyBackupData>? = null
        // Each cleared bit marks a parameter read from JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionIdToKeyBackupData = mutableMapOfStringKeyBackupDataAdapter.fromJson(reader)
                    if (sessionIdToKeyBackupData == null) {
                        throw Util.unexpectedNull("sessionIdToKeyBackupData", "sessions",
                                reader)
                    }
                    // Clears bit 0, the bit of the only parameter, so mask0 goes from -1 (all bits
                    // set) to -2.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 1.inv() is -2, so this holds exactly when "sessions" was read; the cast cannot fail
        // then, because a null value already threw.
        if (mask0 == 1.inv()) {
            return RoomKeysBackupData(
                    sessionIdToKeyBackupData = sessionIdToKeyBackupData as MutableMap<String, KeyBackupData>
            )
        }
        // Use the synthetic defaults constructor for parameters absent from JSON
        val localConstructor = this.constructorRef
                ?: RoomKeysBackupData::class.java.getDeclaredConstructor(MutableMap::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Reached only when "sessions" was absent, so the map argument is null and mask0 is still
        // -1, which selects the parameter's default; the final null fills the marker argument.
        return localConstructor.newInstance(
                sessionIdToKeyBackupData,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoomKeysBackupData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessions")
        mutableMapOfStringKeyBackupDataAdapter.toJson(writer, value_.sessionIdToKeyBackupData)
        writer.endObject()
    }
}

/*
 * Converts sync responses between JSON objects and SyncResponse, handing each of the eight known
 * keys to its own Moshi adapter. fromJson reads keys in any order and stores each value in a
 * local. It clears one bit of mask0 for each key it sees and skips unknown keys. When all eight
 * keys appeared it calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor reflectively, so absent keys take their declared defaults, and caches that
 * constructor in constructorRef. toJson writes all eight keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.internal.session.sync.model.accountdata.UserAccountDataSync
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is looked up in the constructor, so a property type Moshi cannot adapt
 * fails when this adapter is built rather than during parsing.
 */
internal class SyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SyncResponse>() {
    /**
     * Holds the reflective constructor, filled on the first parse that misses a key; concurrent
     * first calls may each look it up, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SyncResponse>? = null

    /**
     * The index of each name here is the value selectName returns for it, and the when branches in
     * fromJson depend on this order; "rooms" is index 4 and so owns bit 4 (0x10) of the mask.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("account_data", "next_batch", "presence", "to_device",
                    "rooms", "device_lists", "device_one_time_keys_count", "groups")

    /**
     * The third argument is only the property name Moshi uses in error messages.
     */
    private val nullableUserAccountDataSyncAdapter: JsonAdapter<UserAccountDataSync?> =
            moshi.adapter(UserAccountDataSync::class.java, emptySet(), "accountData")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nextBatch")

    private val nullablePresenceSyncResponseAdapter: JsonAdapter<PresenceSyncResponse?> =
            moshi.adapter(PresenceSyncResponse::class.java, emptySet(), "presence")

    private val nullableToDeviceSyncResponseAdapter: JsonAdapter<ToDeviceSyncResponse?> =
            moshi.adapter(ToDeviceSyncResponse::class.java, emptySet(), "toDevice")

    private val nullableRoomsSyncResponseAdapter: JsonAdapter<RoomsSyncResponse?> =
            moshi.adapter(RoomsSyncResponse::class.java, emptySet(), "rooms")

    private val nullableDeviceListResponseAdapter: JsonAdapter<DeviceListResponse?> =
            moshi.adapter(DeviceListResponse::class.java, emptySet(), "deviceLists")

    private val nullableDeviceOneTimeKeysCountSyncResponseAdapter: JsonAdapter<DeviceOneTimeKeysCountSyncResponse?> =
            moshi.adapter(DeviceOneTimeKeysCountSyncResponse::class.java, emptySet(), "deviceOneTimeKeysCount")

    private val nullableGroupsSyncResponseAdapter: JsonAdapter<GroupsSyncResponse?> =
            moshi.adapter(GroupsSyncResponse::class.java, emptySet(), "groups")

    /**
     * Capacity 34 is the exact length of "GeneratedJsonAdapter(SyncResponse)": 21 for the prefix,
     * 12 for the class name, 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(34).apply { append("GeneratedJsonAdapter(").apply { append("SyncResponse") }.append(')') }.toString()
    }

    override fun fromJson(reader: JsonReader): SyncResponse {
        reader.beginObject()
        var accountData: UserAccountDataSync? = null
        var nextBatch: String? = null
        var presence: PresenceSyncResponse? = null
        var toDevice: ToDeviceSyncResponse? = null
        var rooms: RoomsSyncResponse? = null
        var deviceLists: DeviceListResponse? = null
        var deviceOneTimeKeysCount: DeviceOneTimeKeysCountSyncResponse? = null
        var groups: GroupsSyncResponse? = null
        // -1 has all 32 bits set; bit i stands for the option at index i and stays set while that
        // key is unread.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns -1 without consuming a name that matches no option, which is why
            // the unknown branch must call skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    // account_data
                    accountData = nullableUserAccountDataSyncAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the property's default instead of falling back to it.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // next_batch
                    nextBatch = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // presence
                    presence = nullablePresenceSyncResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // to_device
                    toDevice = nullableToDeviceSyncResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // rooms
                    rooms = nullableRoomsSyncResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // device_lists
                    deviceLists = nullableDeviceListResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // device_one_time_keys_count
                    deviceOneTimeKeysCount = nullableDeviceOneTimeKeysCountSyncResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // groups
                    groups = nullableGroupsSyncResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means the low eight bits, one per option, are all cleared, so every key was
        // present and no defaults are needed.
        if (mask0 == 0xffffff00.toInt()) {
            return SyncResponse(
                    accountData = accountData,
                    nextBatch = nextBatch,
                    presence = presence,
                    toDevice = toDevice,
                    rooms = rooms,
                    deviceLists = deviceLists,
                    deviceOneTimeKeysCount = deviceOneTimeKeysCount,
                    groups = groups
            )
        } else {
            // Kotlin compiles a constructor with default arguments into a synthetic one that takes
            // the parameters, an int mask whose set bits select defaults, and a
            // DefaultConstructorMarker; only the low eight bits correspond to parameters here.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SyncResponse> = this.constructorRef ?:
                    SyncResponse::class.java.getDeclaredConstructor(
                    UserAccountDataSync::class.java,
                    String::class.java,
                    PresenceSyncResponse::class.java,
                    ToDeviceSyncResponse::class.java,
                    RoomsSyncResponse::class.java,
                    DeviceListResponse::class.java,
                    DeviceOneTimeKeysCountSyncResponse::class.java,
                    GroupsSyncResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: a body with only "next_batch" and "rooms" gives mask0 = 0xffffffed, so
            // accountData, presence, toDevice, deviceLists, deviceOneTimeKeysCount and groups take
            // their defaults and the nulls passed for them are not used.
            return localConstructor.newInstance(accountData,
                    nextBatch,
                    presence,
                    toDevice,
                    rooms,
                    deviceLists,
                    deviceOneTimeKeysCount,
                    groups,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * A null value is rejected rather than written, so callers needing null support wrap this
     * adapter with nullSafe(); every key is written, null properties included, and the writer's
     * null handling decides whether those appear.
     */
    override fun toJson(writer: JsonWriter, value_: SyncResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_data")
        nullableUserAccountDataSyncAdapter.toJson(writer, value_.accountData)
        writer.name("next_batch")
        nullableStringAdapter.toJson(writer, value_.nextBatch)
        writer.name("presence")
        nullablePresenceSyncResponseAdapter.toJson(writer, value_.presence)
        writer.name("to_device")
        nullableToDeviceSyncResponseAdapter.toJson(writer, value_.toDevice)
        writer.name("rooms")
        nullableRoomsSyncResponseAdapter.toJson(writer, value_.rooms)
        writer.name("device_lists")
        nullableDeviceListResponseAdapter.toJson(writer, value_.deviceLists)
        writer.name("device_one_time_keys_count")
        nullableDeviceOneTimeKeysCountSyncResponseAdapter.toJson(writer, value_.deviceOneTimeKeysCount)
        writer.name("groups")
        nullableGroupsSyncResponseAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}

/*
 * Converts RoomMemberContent to and from JSON keyed by seven names, handing each value to a Moshi
 * adapter for its type. membership is required and non-null: a JSON null or a missing key throws,
 * and it has no mask bit. Each of the six optional keys clears one bit of mask0 when read. Once
 * the object ends, the mask picks the direct constructor if all six were seen, or else a cached
 * reflective defaults constructor that fills in each absent parameter. toJson writes all seven
 * keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.events.model.UnsignedData
import java.lang.reflect.Constructor

class RoomMemberContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomMemberContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("membership", "reason",
        "displayname", "avatar_url", "is_direct", "third_party_invite", "unsigned")
    private val membershipAdapter: JsonAdapter<Membership> = moshi.adapter(Membership::class.java,
            emptySet(), "membership")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reason")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isDirect")
    private val nullableInviteAdapter: JsonAdapter<Invite?> = moshi.adapter(Invite::class.java,
            emptySet(), "thirdPartyInvite")
    private val nullableUnsignedDataAdapter: JsonAdapter<UnsignedData?> =
            moshi.adapter(UnsignedData::class.java, emptySet(), "unsignedData")
    @Volatile
    private var constructorRef: Constructor<RoomMemberContent>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RoomMemberContent").append(')') }

    override fun fromJson(reader: JsonReader): RoomMemberContent {
        var membership: Membership? = null
        var reason: String? = null
        var displayName: String? = null
        var avatarUrl: String? = null
        // Starts as false rather than null so that the reflective path has a non-null value for
        // the primitive boolean slot; when the key is absent, the mask bit, not this value, makes
        // the default apply.
        var isDirect: Boolean? = false
        var thirdPartyInvite: Invite? = null
        var unsignedData: UnsignedData? = null
        // Bits 1 to 6 match options indices 1 to 6, reason through unsigned; bit 0 is never
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    membership = membershipAdapter.fromJson(reader)
                    if (membership == null) {
                        // A key that is present with a JSON null is rejected here, apart from the
                        // missing-key check made after parsing.
                        throw Util.unexpectedNull("membership", "membership", reader)
                    }
                }
                1 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    isDirect = booleanAdapter.fromJson(reader)
                    // Rejects a null result, so isDirect is never null once its key has been read.
                    if (isDirect == null) {
                        throw Util.unexpectedNull("isDirect", "is_direct", reader)
                    }
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    thirdPartyInvite = nullableInviteAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    unsignedData = nullableUnsignedDataAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -127 is -1 with bits 1 to 6 cleared (2+4+8+16+32+64 = 126), so every optional key was
        // present; bit 0 stays set because membership never clears it.
        if (mask0 == -127) {
            return RoomMemberContent(
                    membership = membership ?: throw Util.missingProperty("membership", "membership", reader),
                    reason = reason,
                    displayName = displayName,
                    avatarUrl = avatarUrl,
                    isDirect = isDirect!!,
                    thirdPartyInvite = thirdPartyInvite,
                    unsignedData = unsignedData
            )
        } else {
            val localConstructor: Constructor<RoomMemberContent> = this.constructorRef ?:
                    RoomMemberContent::class.java.getDeclaredConstructor(Membership::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Invite::class.java, UnsignedData::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: input with only membership and displayname leaves mask0 = -1 and ~4 = -5,
            // so reason, avatarUrl, isDirect, thirdPartyInvite and unsignedData take their
            // declared defaults. A missing membership still throws before construction.
            return localConstructor.newInstance(
                    membership ?: throw Util.missingProperty("membership", "membership", reader),
                    reason,
                    displayName,
                    avatarUrl,
                    isDirect,
                    thirdPartyInvite,
                    unsignedData,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomMemberContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, membership included; isDirect is always written as a boolean, and
        // for null values the writer's serializeNulls setting decides whether the key appears.
        writer.beginObject()
        writer.name("membership")
        membershipAdapter.toJson(writer, value_.membership)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("displayname")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("is_direct")
        booleanAdapter.toJson(writer, value_.isDirect)
        writer.name("third_party_invite")
        nullableInviteAdapter.toJson(writer, value_.thirdPartyInvite)
        writer.name("unsigned")
        nullableUnsignedDataAdapter.toJson(writer, value_.unsignedData)
        writer.endObject()
    }
}

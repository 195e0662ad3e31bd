/*
 * Converts FinalizeAddThreePidBody to and from a JSON object with the keys client_secret, sid and
 * auth. The first two use a Moshi string adapter and auth uses a map adapter. fromJson accepts the
 * keys in any order and fails when client_secret or sid is null or absent. It records in mask0
 * whether auth appeared, and that decides whether it calls the constructor directly or through a
 * reflective constructor cached in constructorRef. toJson writes the three keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FinalizeAddThreePidBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FinalizeAddThreePidBody>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, so reordering
     * these strings means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_secret",
            "sid",
            "auth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "clientSecret")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.subtypeOf(Any::class.java)), emptySet(), "auth")

    /**
     * Looked up on the first read that lacks auth and reused afterwards; concurrent first reads
     * may each do the lookup and store the result.
     */
    @Volatile
    private var constructorRef: Constructor<FinalizeAddThreePidBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"FinalizeAddThreePidBody"})"

    override fun fromJson(reader: JsonReader): FinalizeAddThreePidBody {
        var clientSecret: String? = null
        var sid: String? = null
        var auth: Map<String, Any?>? = null
        // Cleared bits mark the optional properties that were present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret", "client_secret", reader)
            1 -> sid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sid", "sid", reader)
            2 -> {
                auth = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                // Clears bit 2, the bit for auth, so an explicit JSON null still counts as present
                // and is passed on as null instead of being replaced by a default.
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            }
        }
        reader.endObject()
        // Example: with all three keys, mask0 becomes -1 and 0xfffffffb, which is 0xfffffffb, so
        // this branch runs; without auth, mask0 stays -1 and the else branch passes -1 to the
        // constructor.
        if (mask0 == 0xfffffffb.toInt()) {
            return FinalizeAddThreePidBody(
                clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret", reader),
                sid = sid ?: throw Util.missingProperty("sid", "sid", reader),
                auth = auth
            )
        } else {
            // Missing optional properties are filled in by the synthetic default-arguments constructor
            val localConstructor: Constructor<FinalizeAddThreePidBody> =
                this.constructorRef ?:
                FinalizeAddThreePidBody::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret", reader),
                sid ?: throw Util.missingProperty("sid", "sid", reader),
                auth,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FinalizeAddThreePidBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_secret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.name("sid")
        stringAdapter.toJson(writer, value_.sid)
        writer.name("auth")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.auth)
        writer.endObject()
    }
}

/*
 * Converts AssertedIdentity to and from a JSON object whose three keys are all nullable strings.
 * fromJson marks each key it sees in a bit mask. If all three appeared it calls the plain
 * constructor; otherwise it calls a cached reflective constructor that takes the mask, so absent
 * properties keep their declared defaults.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.room.model.call.CallAssertedIdentityContent.AssertedIdentity

public class CallAssertedIdentityContent_AssertedIdentityJsonAdapter(moshi: Moshi) : JsonAdapter<AssertedIdentity>() {
    public override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("CallAssertedIdentityContent.AssertedIdentity").append(')')
        }

    /**
     * Key order here fixes the indexes selectName returns: 0 is id, 1 is display_name, 2 is
     * avatar_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "avatar_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Filled on the first decode that lacks a key and reused afterwards; volatile makes a
     * reference stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<AssertedIdentity>? = null

    override fun fromJson(reader: JsonReader): AssertedIdentity {
        // All bits start set. Bit n is cleared once parameter n is read, and a bit still set at
        // construction means that parameter takes its default.
        var mask0 = -1
        var id: String? = null
        var displayName: String? = null
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped along with their value, so extra keys
            // never fail the decode.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning every key was present. For example,
        // {"id":"a"} leaves mask0 at 0xfffffffe, so the reflective path runs with bits 1 and 2
        // still set.
        if (mask0 == 0xfffffff8.toInt()) {
            return AssertedIdentity(
                id = id,
                displayName = displayName,
                avatarUrl = avatarUrl,
            )
        }
        val localConstructor: Constructor<AssertedIdentity> = this.constructorRef ?:
            AssertedIdentity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The trailing null fills the marker parameter that sets this mask-taking constructor
        // apart from the public one.
        return localConstructor.newInstance(id,
                    displayName,
                    avatarUrl,
                    mask0,
                    null)
    }

    override fun toJson(writer: JsonWriter, value_: AssertedIdentity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}

/*
 * Reads and writes CallCandidate as a JSON object with a nullable string sdpMid, an integer
 * sdpMLineIndex and a nullable string candidate. Each key read clears one bit of a mask. A full
 * set of keys takes the direct constructor, and any gap goes through a cached constructor that
 * applies defaults for the bits still set.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CallCandidateJsonAdapter(moshi: Moshi) : JsonAdapter<CallCandidate>() {
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CallCandidate").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("sdpMid", "sdpMLineIndex",
            "candidate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sdpMid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sdpMLineIndex")

    @Volatile
    private var constructorRef: Constructor<CallCandidate>? = null

    override fun fromJson(reader: JsonReader): CallCandidate {
        var mask0 = -1
        var sdpMid: String? = null
        // Starts at 0 rather than null so the later force-unwrap cannot fail. If the key is
        // absent, its mask bit stays set and the constructor applies its own default instead of
        // this 0.
        var sdpMLineIndex: Int? = 0
        var candidate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sdpMid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A null result fails the decode, naming both the property and the JSON key,
                    // instead of leaving sdpMLineIndex null.
                    sdpMLineIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdpMLineIndex",
                            "sdpMLineIndex", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    candidate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // The fast path runs only when all three keys appeared. For example,
        // {"sdpMid":"0","candidate":"c"} leaves bit 1 set, giving 0xfffffffa, and falls through to
        // the reflective constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            return CallCandidate(
                sdpMid = sdpMid,
                sdpMLineIndex = sdpMLineIndex!!,
                candidate = candidate,
            )
        }
        // The lookup happens once; later decodes that lack a key reuse the stored constructor.
        val localConstructor: Constructor<CallCandidate> = this.constructorRef ?:
            CallCandidate::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(sdpMid,
                    sdpMLineIndex,
                    candidate,
                    mask0,
                    null)
    }

    /**
     * Keys are written in the same order as options, and sdpMLineIndex is written as a plain int
     * because the property is non-null.
     */
    override fun toJson(writer: JsonWriter, value_: CallCandidate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sdpMid")
        nullableStringAdapter.toJson(writer, value_.sdpMid)
        writer.name("sdpMLineIndex")
        intAdapter.toJson(writer, value_.sdpMLineIndex)
        writer.name("candidate")
        nullableStringAdapter.toJson(writer, value_.candidate)
        writer.endObject()
    }
}

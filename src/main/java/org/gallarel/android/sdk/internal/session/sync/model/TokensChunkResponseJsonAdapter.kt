/*
 * Converts TokensChunkResponse<T> to and from JSON objects with "start", "end" and "chunk" keys.
 * The element type of chunk is supplied at construction as the one type argument for T. Both token
 * strings share one nullable string adapter, while chunk uses an adapter for a List of that type.
 * fromJson clears one mask bit for each key it reads and calls the constructor directly when all
 * three appear, otherwise the cached defaults constructor; toJson always writes all three keys.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * types must hold exactly one Type, the argument for T; the init block rejects any other count
 * with an IllegalArgumentException before any adapter for chunk is built.
 */
class TokensChunkResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<TokensChunkResponse<T>>() {
    @Volatile
    private var constructorRef: Constructor<TokensChunkResponse<T>>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "chunk")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "start")

    /**
     * Assigned in init only after the size check, because building it reads types[0].
     */
    private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?>

    init {
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        this.nullableListOfTNullableAnyAdapter =
                moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "chunk")
    }

    /**
     * 41 is 21 for "GeneratedJsonAdapter(", 19 for "TokensChunkResponse" and 1 for ")".
     */
    override fun toString(): String = StringBuilder(41).apply { append("GeneratedJsonAdapter(").apply {
        append("TokensChunkResponse")
    }.append(')') }.toString()

    override fun fromJson(reader: JsonReader): TokensChunkResponse<T> {
        reader.beginObject()
        var start: String? = null
        var end: String? = null
        var chunk: List<T>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // start
                    start = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // end
                    end = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // chunk
                    chunk = nullableListOfTNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits cleared, one per key. Example: a body with only "end"
        // and "chunk" gives mask0 = -1 & 0xfffffffd & 0xfffffffb = 0xfffffff9, so bit 0 stays set
        // and start takes its default on the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            return TokensChunkResponse(
                    start = start,
                    end = end,
                    chunk = chunk
            )
        } else {
            // The lookup goes through the erased class, so the result is cast to the generic
            // constructor type, and the cast performs no runtime check of T.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TokensChunkResponse<T>> = this.constructorRef ?:
                    (TokensChunkResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<TokensChunkResponse<T>>).also { this.constructorRef = it }
            return localConstructor.newInstance(start,
                    end,
                    chunk,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TokensChunkResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        nullableStringAdapter.toJson(writer, value_.start)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value_.end)
        writer.name("chunk")
        nullableListOfTNullableAnyAdapter.toJson(writer, value_.chunk)
        writer.endObject()
    }
}

/*
 * Converts SpacesResponse to and from JSON with Moshi, mapping the keys next_batch and rooms to
 * its two nullable properties. Reading walks the object once, hands each value to a nested adapter
 * and records in a bitmask which keys appeared. When both keys appeared it calls the constructor
 * directly; otherwise it calls a defaults constructor found by reflection and cached in a volatile
 * field shared across reads. Writing always names both keys, even when their values are null.
 */
package org.gallarel.android.sdk.internal.session.space

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SpacesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpacesResponse>() {
  /**
   * The position in this list is what selectName returns, so 0 is next_batch and 1 is rooms.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("next_batch", "rooms")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "nextBatch")

  private val nullableListOfSpaceChildSummaryResponseAdapter:
      JsonAdapter<List<SpaceChildSummaryResponse>?> = moshi.adapter<List<SpaceChildSummaryResponse>?>(Types.newParameterizedType(List::class.java, SpaceChildSummaryResponse::class.java), emptySet(),
      "rooms")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SpacesResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): SpacesResponse {
    var nextBatch: String? = null
    var rooms: List<SpaceChildSummaryResponse>? = null
    // Every bit starts set; bit 0 is cleared when next_batch is read and bit 1 when rooms is read,
    // so reading both gives 0xfffffffc, which is -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nextBatch = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          rooms = nullableListOfSpaceChildSummaryResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SpacesResponse(
        nextBatch = nextBatch,
        rooms = rooms
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SpacesResponse> =
          this.constructorRef ?: SpacesResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup runs on first need; concurrent reads may each look it up, and whichever
          // write lands last is kept.
          this.constructorRef = it }
      // The mask marks which arguments were absent so the constructor can apply declared defaults
      // to them, while values that were read, explicit nulls included, are kept; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
        nextBatch,
        rooms,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SpacesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next_batch")
    nullableStringAdapter.toJson(writer, value_.nextBatch)
    writer.name("rooms")
    nullableListOfSpaceChildSummaryResponseAdapter.toJson(writer, value_.rooms)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<SpacesResponse>? = null
}

/*
 * Turns a JSON object with an optional "threepids" array into an AccountThreePidsResponse and
 * back. fromJson records in a bitmask whether the field appeared. If it did, fromJson calls the
 * plain constructor; if not, it calls a defaults constructor found by reflection and cached for
 * later calls. toJson always writes the single field and hands the list elements to the
 * ThirdPartyIdentifier adapter that Moshi supplies.
 */
package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AccountThreePidsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountThreePidsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("threepids")

    private val nullableListOfThirdPartyIdentifierAdapter: JsonAdapter<List<ThirdPartyIdentifier>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ThirdPartyIdentifier::class.javaObjectType), emptySet(),
        "threePids")

    @Volatile
    private var constructorRef: Constructor<AccountThreePidsResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AccountThreePidsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountThreePidsResponse {
        var threePids: List<ThirdPartyIdentifier>? = null
        // Every bit starts set, and bit 0 is cleared once "threepids" is read, so an explicit JSON
        // null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    threePids = nullableListOfThirdPartyIdentifierAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -2 exactly when the field appeared (-1 and ~1 gives 0xfffffffe), and then the
        // read value, even null, is passed straight in.
        if (mask0 == 0xfffffffe.toInt()) {
			    return AccountThreePidsResponse(threePids)
        }
        // For an absent field, the constructor taking the list, the mask and a marker lets Kotlin
        // substitute the declared default, and the lookup is stored in the volatile field so
        // reflection runs once.
        val localConstructor: Constructor<AccountThreePidsResponse> =
                this.constructorRef ?:
            AccountThreePidsResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
		            Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                    this.constructorRef = it
                }
        return localConstructor.newInstance(threePids, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AccountThreePidsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("threepids")
        nullableListOfThirdPartyIdentifierAdapter.toJson(writer, value_.threePids)
        writer.endObject()
    }
}

/*
 * Converts ThreePidCredentials to and from a JSON object with the optional string keys
 * client_secret, id_server and sid, all sharing one nullable String adapter. fromJson records in a
 * bitmask which keys appeared. It calls the plain constructor only when all three were present.
 * Otherwise it calls Kotlin's defaults constructor through reflection, cached after the first
 * lookup, so absent keys take the class's default values. toJson writes the three names in a fixed
 * order.
 */
package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThreePidCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<ThreePidCredentials>() {

    private val options: JsonReader.Options = JsonReader.Options.of("client_secret", "id_server", "sid")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "clientSecret")
    @Volatile
    private var constructorRef: Constructor<ThreePidCredentials>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ThreePidCredentials)"
    }

    override fun fromJson(reader: JsonReader): ThreePidCredentials {
        var clientSecret: String? = null
        var idServer: String? = null
        var sid: String? = null
        // Bit 1 stands for client_secret, 2 for id_server and 4 for sid; reading a key clears its
        // bit even when its value is JSON null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    idServer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    sid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the three low bits cleared. With only sid present, mask0 is -1 with bit 4
        // cleared, which is -5, and the constructor then applies the defaults for clientSecret and
        // idServer.
        return if ((mask0 == -8)) {
            // All parameters with defaults are set, invoke the constructor directly
            ThreePidCredentials(
                    clientSecret = clientSecret,
                    idServer = idServer,
                    sid = sid)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor=constructorRef ?: ThreePidCredentials::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also{constructorRef=it}
            // The parameter types passed to getDeclaredConstructor must line up with this argument
            // list: three strings, the mask as an Int, then null for the marker.
            localConstructor.newInstance(
                    clientSecret,
                    idServer,
                    sid,
                    mask0,

                    /* DefaultConstructorMarker */ null)
        }
    }


    override fun toJson(writer: JsonWriter, value: ThreePidCredentials?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("client_secret")
        nullableStringAdapter.toJson(writer, value.clientSecret)

        writer.name("id_server")
        nullableStringAdapter.toJson(writer, value.idServer)

        writer.name("sid")
        nullableStringAdapter.toJson(writer, value.sid)

        writer.endObject()
    }


}

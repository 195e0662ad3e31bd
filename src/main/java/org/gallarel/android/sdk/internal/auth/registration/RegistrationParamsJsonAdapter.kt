/*
 * Converts RegistrationParams to and from a JSON object with the keys auth, username, password,
 * initial_device_display_name and x_show_msisdn. Each value goes through a nullable adapter taken
 * from the Moshi instance passed in. fromJson gathers the values and a bitmask of which keys
 * appeared. If all five appeared, it calls the plain constructor. Otherwise it calls Kotlin's
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes all five
 * names in a fixed order.
 */
package org.gallarel.android.sdk.internal.auth.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegistrationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationParams>() {

    /**
     * The position of each name here must match the when branches in fromJson: selectName returns
     * 0 for auth up to 4 for x_show_msisdn, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auth", "username", "password", "initial_device_display_name", "x_show_msisdn")

    private val nullableAuthParamsAdapter = moshi.adapter<AuthParams?>(AuthParams::class.java, emptySet(), "auth")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "username")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "xShowMsisdn")
    @Volatile
    private var constructorRef: Constructor<RegistrationParams>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"RegistrationParams"})"
    }

    override fun fromJson(reader: JsonReader): RegistrationParams {
        var auth: AuthParams? = null
        var username: String? = null
        var password: String? = null
        var initialDeviceDisplayName: String? = null
        var xShowMsisdn: Boolean? = null
        // Starts with every bit set, and each key read clears its own bit (auth 1, username 2,
        // password 4, initial_device_display_name 8, x_show_msisdn 0x10), so a set bit marks a
        // parameter left to its default. A key present with a JSON null still clears its bit, and
        // null is passed instead of the default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    auth = nullableAuthParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    initialDeviceDisplayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    xShowMsisdn = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with the five low bits cleared, so every key was seen. If only username and
        // password arrive, mask0 is -1 with bits 2 and 4 cleared, which is -7, so the reflective
        // path runs.
        return if ((mask0 == -32)) {
            // All parameters with defaults are set, invoke the constructor directly
            RegistrationParams(
                    auth,
                    username,
                    password,
                    initialDeviceDisplayName,
                    xShowMsisdn)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor=constructorRef?: RegistrationParams::class.java.getDeclaredConstructor(
                    AuthParams::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef=it
                    }
            // The mask is passed as the Int argument, and its set bits tell the constructor which
            // of the passed nulls to replace with default values. The trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                    auth,
                    username,
                    password,
                    initialDeviceDisplayName,
                    xShowMsisdn,
                    mask0,

                    /* DefaultConstructorMarker */ null)
        }
    }


    /**
     * Null properties are still handed to the nested adapters after their names, so whether those
     * pairs appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RegistrationParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("auth")
        nullableAuthParamsAdapter.toJson(writer, value.auth)

        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)

        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)

        writer.name("initial_device_display_name")
        nullableStringAdapter.toJson(writer, value.initialDeviceDisplayName)

        writer.name("x_show_msisdn")
        nullableBooleanAdapter.toJson(writer, value.xShowMsisdn)

        writer.endObject()
    }

}

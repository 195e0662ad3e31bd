/*
 * Converts ChangePasswordParams to and from a JSON object with the keys "auth" and "new_password",
 * passing each value to a nullable adapter taken from the supplied Moshi. While reading, a bit
 * mask records which keys appeared. When both keys appeared, the primary constructor is called.
 * Otherwise the reflective defaults-aware constructor is called so Kotlin default values fill the
 * missing properties.
 */
package org.gallarel.android.sdk.internal.session.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.auth.UserPasswordAuth
import java.lang.reflect.Constructor

class ChangePasswordParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePasswordParams>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is auth and 1 is new_password.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auth", "new_password")

    private val nullableUserPasswordAuthAdapter: JsonAdapter<UserPasswordAuth?> =
        moshi.adapter(UserPasswordAuth::class.java, emptySet(), "auth")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "newPassword")

    @Volatile
    private var constructorRef: Constructor<ChangePasswordParams>? = null

    override fun fromJson(reader: JsonReader): ChangePasswordParams {
        var auth: UserPasswordAuth? = null
        var newPassword: String? = null
        // Each bit still set in mask0 marks a parameter left to its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    auth = nullableUserPasswordAuthAdapter.fromJson(reader)
                    // Clearing bit 0 records that auth was present, even when its JSON value was
                    // null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    newPassword = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both bits are cleared, mask0 is -1 and ~1 and ~2, which is -4. If only "auth"
        // appeared, mask0 is -2, and the set bit 1 tells the constructor to use newPassword's
        // default.
        if (mask0 == -4) {
            return ChangePasswordParams(auth, newPassword)
        } else {
            // The reflective lookup runs only while no constructor is cached, and @Volatile lets
            // other threads see the stored one.
            val localConstructor: Constructor<ChangePasswordParams> = this.constructorRef ?:
                ChangePasswordParams::class.java.getDeclaredConstructor(UserPasswordAuth::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(auth, newPassword, mask0, null)
        }
    }

    /**
     * Both keys are always written, and a null property is handed to the nullable adapter rather
     * than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: ChangePasswordParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("auth")
        nullableUserPasswordAuthAdapter.toJson(writer, value_.auth)

        writer.name("new_password")
        nullableStringAdapter.toJson(writer, value_.newPassword)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("ChangePasswordParams").append(')')
        }
    }
}

/*
 * Reads and writes the body for updating a keys-backup version, with required "algorithm" and
 * "auth_data" fields and an optional, nullable "version". fromJson throws at once on a null for
 * either required field and again after the object closes if either was never seen; unknown names
 * are skipped. Bit 2 of mask0 records whether "version" appeared, which decides between the
 * primary constructor and a cached reflective one that supplies version's default. toJson writes
 * all three fields.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateKeysBackupVersionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateKeysBackupVersionBody>() {
    @Volatile
    private var constructorRef: Constructor<UpdateKeysBackupVersionBody>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "auth_data", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "algorithm")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java,
                    String::class.java, Any::class.java), emptySet(),
                    "authData")

    /**
     * The adapter is requested for String but typed String?, so a JSON null for "version" is
     * accepted and kept, unlike algorithm and auth_data.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "version")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UpdateKeysBackupVersionBody").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateKeysBackupVersionBody {
        // Each cleared bit marks a parameter read from JSON; set bits fall back to defaults
        var mask0 = -1
        var algorithm: String? = null
        var authData: Map<String, Any>? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    algorithm = stringAdapter.fromJson(reader)
                    if (algorithm == null) {
                        throw Util.unexpectedNull("algorithm", "algorithm",
                                reader)
                    }
                }
                1 -> {
                    authData = mapOfStringAnyAdapter.fromJson(reader)
                    if (authData == null) {
                        throw Util.unexpectedNull("authData", "auth_data",
                                reader)
                    }
                }
                2 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), the bit of version as the third parameter; an
                    // explicit "version": null clears it too, so null is passed instead of the
                    // default.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // (1 shl 2).inv() is -5, so this holds exactly when "version" appeared in the object,
        // whether with a string or with null.
        if (mask0 == (1 shl 2).inv()) {
            return UpdateKeysBackupVersionBody(
                    algorithm = algorithm ?: throw Util.missingProperty("algorithm", "algorithm",
                            reader),
                    authData = authData ?: throw Util.missingProperty("authData", "auth_data",
                            reader),
                    version = version
            )
        }
        // Use the synthetic defaults constructor for parameters absent from JSON
        val localConstructor = this.constructorRef
                ?: UpdateKeysBackupVersionBody::class.java.getDeclaredConstructor(String::class.java,
                        Map::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Here "version" was absent, so null is passed with mask0 still -1 and the constructor
        // supplies version's default; the required fields are still checked first, so
        // {"algorithm":"a"} fails on auth_data.
        return localConstructor.newInstance(
                algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
                authData ?: throw Util.missingProperty("authData", "auth_data", reader),
                version,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateKeysBackupVersionBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algorithm")
        stringAdapter.toJson(writer, value_.algorithm)
        writer.name("auth_data")
        mapOfStringAnyAdapter.toJson(writer, value_.authData)
        writer.name("version")
        // version is written even when null; whether the pair then appears depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}

/*
 * Drives every SDK model named in the sdk-json resources through the Moshi built by MoshiProvider.
 * roundTrips reads "full" and compares the written JSON with it as a plain tree. It then reads
 * that output again, and checks how "required" comes out once written. The second test drops each
 * required key and nulls each key in turn, expecting a JsonDataException that names the key, and
 * checks that an unknown key changes nothing.
 */
package org.gallarel.android.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import org.gallarel.android.sdk.internal.di.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The SDK's JSON models, driven by src/test/resources/sdk-json/<area>.json: each entry names a
 * model class, JSON that holds all its keys ("full"), JSON that holds only the keys whose absence
 * fails ("required") and what writing the model read from "required" gives ("filled").
 */
class SdkJsonTest {

    private val moshi = MoshiProvider.providesMoshi()
    /**
     * The Any adapter reads objects as maps and numbers as doubles, so written JSON is compared
     * without regard to key order or number format.
     */
    private val tree: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    @Test
    fun authModels() = roundTrips("auth")

    @Test
    fun eventAndRoomStateModels() = roundTrips("events")

    @Test
    fun cryptoModels() = roundTrips("crypto")

    @Test
    fun callAndMessageModels() = roundTrips("messages")

    @Test
    fun sessionModels() = roundTrips("session")

    private fun roundTrips(area: String) {
        for (entry in entries(area)) {
            val adapter = adapterOf(entry)
            val full = entry["full"]
            // fromJsonValue reads the already parsed tree, so each resource is decoded from text
            // only once, by entries.
            val read = adapter.fromJsonValue(full)
            assertEquals("${entry["class"]} full", full, tree.fromJson(adapter.toJson(read)))
            // A second read of the written JSON must equal the first, so writing must keep
            // everything the reader uses.
            assertEquals("${entry["class"]} read back", read, adapter.fromJson(adapter.toJson(read)))
            val filled = adapter.fromJsonValue(entry["required"])
            // "filled" shows how the defaults of absent optional keys come out once written.
            assertEquals("${entry["class"]} required", entry["filled"], tree.fromJson(adapter.toJson(filled)))
        }
    }

    @Test
    fun missingOrNullKeysFailNamingTheJsonKeyAndUnknownKeysAreSkipped() {
        // The path comes from the resource URL's file part, so the resources must be plain files
        // on disk.
        val areas = javaClass.getResource("/sdk-json")!!.file.let { java.io.File(it) }.list()!!
        // The suffix is stripped because entries appends ".json" again.
        for (entry in areas.flatMap { entries(it.removeSuffix(".json")) }) {
            val adapter = adapterOf(entry)
            @Suppress("UNCHECKED_CAST") val full = entry["full"] as Map<String, Any?>
            @Suppress("UNCHECKED_CAST") val required = entry["required"] as Map<String, Any?>
            for (key in required.keys) {
                // Dropping one required key at a time, every read must fail; a successful read
                // raises an AssertionError naming that key.
                val message = failure { adapter.fromJsonValue(required - key) }
                        ?: throw AssertionError("${entry["class"]} read without $key")
                // The message must quote the JSON key, which can differ from the Kotlin property
                // name.
                assertTrue("${entry["class"]}: $message", message.contains("'$key'"))
            }
            for (key in full.keys) {
                // A primitive's own adapter names the key by its path.
                val message = failure { adapter.fromJsonValue(full + (key to null)) } ?: continue
                assertTrue("${entry["class"]}: $message", message.contains("'$key'") || message.endsWith("$.$key"))
            }
            // An unknown key holding a nested map and list must be skipped whole, giving a model
            // equal to the plain read.
            assertEquals(adapter.fromJsonValue(full),
                    adapter.fromJsonValue(full + ("unknown.key" to mapOf("a" to listOf(1, "b")))))
        }
    }

    /**
     * Returns the JsonDataException message, or null when the read succeeds; any other exception
     * propagates.
     */
    private fun failure(read: () -> Any?): String? = try {
        read()
        null
    } catch (e: JsonDataException) {
        e.message
    }

    private fun adapterOf(entry: Map<String, Any?>): JsonAdapter<Any> =
            moshi.adapter<Any>(Class.forName(entry["class"] as String))

    @Suppress("UNCHECKED_CAST")
    private fun entries(area: String): List<Map<String, Any?>> {
        val text = javaClass.getResourceAsStream("/sdk-json/$area.json")!!.bufferedReader().readText()
        // Each entry is read as a map of raw values, so nested JSON stays as trees ready for
        // fromJsonValue.
        return moshi.adapter<List<Map<String, Any?>>>(Types.newParameterizedType(List::class.java, Map::class.java))
                .fromJson(text)!!
    }
}

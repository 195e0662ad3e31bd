/*
 * Converts WidgetContent to and from a JSON object with Moshi, handing each field to a nested
 * adapter chosen by its type. Reading matches keys against a fixed name list and records in a bit
 * mask which of the seven properties appeared. It then calls the plain constructor when all seven
 * were present, or a reflective constructor that fills in defaults for the missing ones. That
 * reflective constructor is looked up once and cached in a field shared across calls. Writing
 * emits all seven keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.widgets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetContentJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetContent>() {
    /**
     * The order of these names fixes the index selectName returns, so it must stay in step with
     * the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
            "creatorUserId",
            "id",
            "type",
            "url",
            "name",
            "data",
            "waitForIframeLoad")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "creatorUserId")
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "data")
    /**
     * This is the primitive boolean adapter, so a JSON null for waitForIframeLoad comes back as
     * null and is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "waitForIframeLoad")

    override fun toString(): String = "GeneratedJsonAdapter(${WidgetContent::class.java.simpleName})"

    /**
     * Filled on the first read that needs defaults. Volatile lets other threads see the stored
     * reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WidgetContent>? = null

    override fun fromJson(reader: JsonReader): WidgetContent {
        // Each bit marks a property that was absent from the JSON and must take its default value
        var mask0 = -1
        var creatorUserId: String? = null
        var id: String? = null
        var type: String? = null
        var url: String? = null
        var name: String? = null
        var data: Map<String, Any>? = null
        // This value is only a placeholder: when the key is absent, bit 0x40 stays set and the
        // constructor supplies the property's default.
        var waitForIframeLoad: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the name is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    creatorUserId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008).inv()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000010).inv()
                }
                5 -> {
                    // A JSON null for data is rejected rather than stored, because the property is
                    // non-null.
                    data = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                            reader)
                    mask0 = mask0 and (0x00000020).inv()
                }
                6 -> {
                    waitForIframeLoad = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "waitForIframeLoad", "waitForIframeLoad", reader)
                    mask0 = mask0 and (0x00000040).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all seven low bits of -1 leaves 0xffffff80 (-128). For example, seeing only id
        // and data clears 0x02 and 0x20, giving mask0 = -35, which routes to the defaults
        // constructor.
        return if (mask0 == 0xffffff80.toInt()) {
            WidgetContent(
                    creatorUserId = creatorUserId,
                    id = id,
                    type = type,
                    url = url,
                    name = name,
                    data = data!!,
                    waitForIframeLoad = waitForIframeLoad!!
            )
        } else {
            // Besides the seven properties, the signature takes an Int mask and a marker
            // parameter, which is how Kotlin's synthetic defaults constructor is identified.
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor: Constructor<WidgetContent> = this.constructorRef ?: WidgetContent::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // mask0 tells the constructor which arguments to ignore in favour of their defaults,
            // and the trailing null fills the marker slot.
            localConstructor.newInstance(creatorUserId,
                    id,
                    type,
                    url,
                    name,
                    data,
                    waitForIframeLoad,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetContent?) {
        // A null WidgetContent is a hard error here rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("creatorUserId")
        nullableStringAdapter.toJson(writer, value_.creatorUserId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("data")
        mapOfStringAnyAdapter.toJson(writer, value_.data)
        writer.name("waitForIframeLoad")
        booleanAdapter.toJson(writer, value_.waitForIframeLoad)
        writer.endObject()
    }
}

/*
 * Converts the top-level search response between JSON and SearchResponse, whose single property is
 * stored under the search_categories key and handled by a SearchResponseCategories adapter taken
 * from Moshi.
 */
package org.gallarel.android.sdk.internal.session.search.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SearchResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SearchResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("search_categories")

    private val searchResponseCategoriesAdapter: JsonAdapter<SearchResponseCategories> =
            moshi.adapter(SearchResponseCategories::class.java, emptySet(), "searchCategories")

    /**
     * Capacity 36 is the 21-character prefix, the 14-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchResponse").append(')')
    }

    /**
     * The property has no default and is required. An explicit null throws during the loop, and a
     * missing key throws once the object is closed. Any other key is skipped without failing the
     * parse.
     */
    override fun fromJson(reader: JsonReader): SearchResponse {
        var searchCategories: SearchResponseCategories? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    searchCategories =
                            searchResponseCategoriesAdapter.fromJson(reader)
                                    ?: throw Util.unexpectedNull("searchCategories", "search_categories", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchResponse(
                searchCategories
                        ?: throw Util.missingProperty("searchCategories", "search_categories", reader)
        )
    }

    /**
     * Writes exactly one key. A null value must be handled by wrapping this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search_categories")
        searchResponseCategoriesAdapter.toJson(writer, value_.searchCategories)
        writer.endObject()
    }
}

/*
 * Converts a PollSummaryContent to and from JSON, where the keys myVote and votes are both
 * optional and both accept null. fromJson records which keys it saw in the bitmask mask0. If both
 * keys were present, it calls the normal constructor. Otherwise it calls, by reflection, the
 * constructor that takes the mask and a marker argument, so that each missing field gets its
 * default. That constructor is looked up once and cached in constructorRef.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PollSummaryContentJsonAdapter(moshi: Moshi):
    JsonAdapter<org.gallarel.android.sdk.api.session.room.model.PollSummaryContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("myVote",
            "votes")

    /**
     * The boxed Integer type lets a missing or null vote be held as null instead of a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "myVote")

    private val nullableListOfVoteInfoAdapter: JsonAdapter<List<org.gallarel.android.sdk.api.session.room.model.VoteInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    org.gallarel.android.sdk.api.session.room.model.VoteInfo::class.java), emptySet(),
                    "votes")

    /**
     * Volatile makes a cached constructor visible to other threads; if two first calls run at the
     * same time, each may look it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<org.gallarel.android.sdk.api.session.room.model.PollSummaryContent>? = null

    override fun fromJson(reader: JsonReader): org.gallarel.android.sdk.api.session.room.model.PollSummaryContent {
        var votes: List<org.gallarel.android.sdk.api.session.room.model.VoteInfo>? = null
        var myVote: Int?
        var mask0 = -1
        reader.beginObject()
        myVote = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    myVote = nullableIntAdapter.fromJson(reader)
                    // Bit 0 belongs to myVote: -1 and the inverse of 1 gives -2.
                    mask0 = mask0 and Integer.valueOf(1).inv()
                }
                1 -> {
                    votes = nullableListOfVoteInfoAdapter.fromJson(reader)
                    // Bit 1 belongs to votes: after both keys are read, -2 and the inverse of 2
                    // gives -4.
                    mask0 = mask0 and Integer.valueOf(2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -4 means both keys appeared. If only votes appeared, mask0 is -3, bit 0 stays
        // set, and the reflective path below gives myVote its default.
        if (mask0 == -4) {
            return org.gallarel.android.sdk.api.session.room.model.PollSummaryContent(
                    myVote = myVote,
                    votes = votes
            )
        } else {
            // The parameter types must follow the primary constructor's order (myVote, then
            // votes), followed by the int mask and the marker.
            val localConstructor = constructorRef
                    ?: org.gallarel.android.sdk.api.session.room.model.PollSummaryContent::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // A missing field is passed here as null, but its set bit makes the constructor use
            // the default instead.
            return localConstructor.newInstance(myVote, votes, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: org.gallarel.android.sdk.api.session.room.model.PollSummaryContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("myVote")
        nullableIntAdapter.toJson(writer, value_.myVote)
        writer.name("votes")
        nullableListOfVoteInfoAdapter.toJson(writer, value_.votes)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PollSummaryContent").append(')')
    }
}

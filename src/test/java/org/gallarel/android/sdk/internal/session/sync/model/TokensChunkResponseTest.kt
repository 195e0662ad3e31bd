/*
 * Reads a messages page as TokensChunkResponse of Event through a parameterized Moshi adapter. The
 * test compares it with the expected model and checks that writing it gives back the identical
 * string.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.di.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class TokensChunkResponseTest {

    private val moshi = MoshiProvider.providesMoshi()

    @Test
    fun aMessagesPageReadsItsChunkAsEventsAndWritesItBack() {
        val adapter: JsonAdapter<TokensChunkResponse<Event>> =
                moshi.adapter(Types.newParameterizedType(TokensChunkResponse::class.java, Event::class.java))
        // ${'$'} puts a literal $ into the raw string, so the event id reads as $e.
        val json = """{"start":"t1","end":"t2","chunk":[{"type":"m.room.message","event_id":"${'$'}e","content":{"body":"hi"}}]}"""

        val page = adapter.fromJson(json)!!

        assertEquals(TokensChunkResponse("t1", "t2", listOf(Event(type = "m.room.message", eventId = "\$e",
                content = mapOf("body" to "hi")))), page)
        // Exact string equality needs keys written in declaration order and Event's unset fields
        // left out, as Moshi skips nulls by default.
        assertEquals(json, adapter.toJson(page))
        // An object holding only chunk leaves start and end null.
        assertEquals(TokensChunkResponse<Event>(chunk = emptyList()), adapter.fromJson("""{"chunk":[]}"""))
    }
}

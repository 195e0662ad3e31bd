/*
 * Duration and waveform of an audio clip, where both the list and each sample in it may be null.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioWaveformInfo(
        val duration: Int? = null,
        val waveform: List<Int?>? = null
)

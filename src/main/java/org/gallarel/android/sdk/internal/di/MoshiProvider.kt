package org.gallarel.android.sdk.internal.di

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.CipherSuite

/**
 * The SDK's one Moshi. Models annotated @JsonClass(generateAdapter = true) are read by their
 * generated adapters; other Kotlin classes by reflection, through KotlinJsonAdapterFactory.
 */
object MoshiProvider {

    private val moshi: Moshi = Moshi.Builder()
            .add(UriMoshiAdapter())
            .add(CipherSuiteMoshiAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()

    fun providesMoshi(): Moshi = moshi
}

/** A Uri as its string form. */
internal class UriMoshiAdapter {
    @ToJson
    fun toJson(uri: Uri): String = uri.toString()

    @FromJson
    fun fromJson(uriString: String): Uri = Uri.parse(uriString)
}

/** A CipherSuite as its Java name. */
internal class CipherSuiteMoshiAdapter {
    @ToJson
    fun toJson(cipherSuite: CipherSuite): String = cipherSuite.javaName

    @FromJson
    fun fromJson(javaName: String): CipherSuite = CipherSuite.forJavaName(javaName)
}

/*
 * Builds one shared HTTP stack per instance and turns API interfaces into Retrofit proxies.
 * Properties initialize top to bottom, so okHttpClient and moshi exist before retrofit reads them.
 * The lazy API fields each make their proxy on first access and reuse it afterwards.
 */
package unnamed

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.threeten.bp.Instant
import pribedor.carrot.production.R
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the REST clients: one OkHttpClient, one Moshi and one Retrofit on the api_base_url
 * setting, and from them the app's API interfaces. RxJava3 calls fail with a
 * CommunicateException (see CommunicateCallAdapterFactory); suspend calls throw retrofit's own
 * exceptions. Timestamps travel as epoch milliseconds.
 */
class RestClientFactory(val baseUrl: String) {

    /**
     * Reads the base URL from resources; Retrofit rejects a base URL whose path does not end in a
     * slash.
     */
    constructor(context: Context) : this(context.getString(R.string.api_base_url))

    val okHttpClient: OkHttpClient = OkHttpClient.Builder().build()

    val moshi: Moshi = createMoshi()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(CommunicateCallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    val appApi: AppApi by lazy { create(AppApi::class.java) }
    val orderApi: OrderApi by lazy { create(OrderApi::class.java) }
    val productApi: ProductApi by lazy { create(ProductApi::class.java) }
    val paymentApi: PaymentApi by lazy { create(PaymentApi::class.java) }
    val uploadTicketApi: UploadTicketApi by lazy { create(UploadTicketApi::class.java) }
    val localOfficeRepository: LocalOfficeRepository by lazy { create(LocalOfficeRepository::class.java) }
    val searchApi: SearchApi by lazy { create(SearchApi::class.java) }
    val txApi: TxApi by lazy { create(TxApi::class.java) }

    companion object {
        /**
         * The Moshi the REST models are read with, also what ErrorMapper parses error bodies with.
         */
        @JvmStatic
        fun createMoshi(): Moshi = Moshi.Builder()
            .add(Instant::class.java, EpochMillisInstantAdapter().nullSafe())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    private class EpochMillisInstantAdapter : JsonAdapter<Instant>() {
        /**
         * A JSON number n becomes the Instant n milliseconds after the epoch, and toJson writes
         * the same count back.
         */
        override fun fromJson(reader: JsonReader): Instant = Instant.ofEpochMilli(reader.nextLong())

        override fun toJson(writer: JsonWriter, value: Instant?) {
            writer.value(value!!.toEpochMilli())
        }
    }
}

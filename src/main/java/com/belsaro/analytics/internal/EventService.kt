/*
 * Declares three suspend calls. Each posts a records body as Kafka JSON to a topic-named path
 * under the client's base URL.
 */
package com.belsaro.analytics.internal

import com.belsaro.analytics.internal.request.InternalIdentifyRequest
import com.belsaro.analytics.internal.request.InternalScreenRequest
import com.belsaro.analytics.internal.request.InternalTrackRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface EventService {
  /**
   * No response body is read, since these functions return Unit.
   */
  @Headers("Content-Type: application/vnd.kafka.json.v2+json")
  @POST("link.evt.v1.screen")
  suspend fun postScreen(@Body request: InternalScreenRequest)

  @Headers("Content-Type: application/vnd.kafka.json.v2+json")
  @POST("link.evt.v1.identify")
  suspend fun postIdentify(@Body request: InternalIdentifyRequest)

  @Headers("Content-Type: application/vnd.kafka.json.v2+json")
  @POST("link.evt.v1.track")
  suspend fun postTrack(@Body request: InternalTrackRequest)
}

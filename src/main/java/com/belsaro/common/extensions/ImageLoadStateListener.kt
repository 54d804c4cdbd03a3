/*
 * A Glide request listener that sets the given loading flag to false once an image load ends,
 * whether it failed or succeeded.
 */
package com.belsaro.common.extensions

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadStateListener(private val loading: MutableLiveData<Boolean>) :
  RequestListener<Drawable> {
  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<Drawable>,
    isFirstResource: Boolean,
  ): Boolean {
    loading.value = false
    // Returning true marks the failure as handled, so Glide does not pass it on to the target.
    return true
  }

  override fun onResourceReady(
    resource: Drawable,
    model: Any,
    target: Target<Drawable>?,
    dataSource: DataSource,
    isFirstResource: Boolean,
  ): Boolean {
    loading.value = false
    // Returning false lets Glide put the drawable on the target as usual.
    return false
  }
}

/*
 * Plays a muted, looping video into a TextureView that fills the frame. The ExoPlayer is built on
 * the first play after a URI is set. stop releases it, so the next play builds a fresh one, while
 * pause keeps it. While no player exists, setVideoUri only stores the URI.
 */
package com.miririx.ui.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class SstkMediaPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val textureView = TextureView(context)
    private var player: ExoPlayer? = null
    private var videoUri: Uri? = null

    /**
     * Reports 0 while no player exists.
     */
    val currentPosition: Long
        get() = player?.currentPosition ?: 0L

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setVideoUri(uri: Uri) {
        videoUri = uri
        player?.setMediaItem(MediaItem.fromUri(uri))
    }

    fun play() {
        val uri = videoUri ?: return
        val current = player ?: ExoPlayer.Builder(context).build().also {
            it.setVideoTextureView(textureView)
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.volume = 0f
            it.setMediaItem(MediaItem.fromUri(uri))
            player = it
        }
        // prepare runs only from the idle state, so resuming after pause just calls play.
        if (current.playbackState == Player.STATE_IDLE) current.prepare()
        current.play()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.release()
        player = null
    }
}

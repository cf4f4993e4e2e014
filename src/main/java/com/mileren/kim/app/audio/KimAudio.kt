/*
 * KimAudio plays short effects through one shared SoundPool, looped background music through
 * MediaPlayers cached per raw resource id, and spoken text through TextToSpeech. On its first use
 * an effect is loaded, and the load-complete callback plays it; its sample id is cached in mpHash,
 * so later calls replay it directly. Music players are kept in mpHashMusic and are restarted by
 * stopping them, preparing them asynchronously and starting them from the prepared listener. Asset
 * sounds must be loaded by path with loadSound before playSoundFile can find them. Playback runs
 * in GlobalScope coroutines, so callers return before any sound starts.
 */
package com.mileren.kim.app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.Log
import com.mileren.kim.R
import com.mileren.kim.app.util.JsonProp
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object KimAudio {

    /**
     * Only speak reads this flag, so effects and music still play while it is true.
     */
    var isMute = false
    /**
     * The pool plays at most 60 samples at the same time.
     */
    private const val MAX_STREAMS = 60
    /**
     * Music and the shhh and intro clips play at this gain, while other effects default to the
     * full gain of 1f.
     */
    private const val VOLUME_STANDARD = 0.6f
    private const val TAG = "KimAudio"
    private var mTts: TextToSpeech? = null
    /**
     * This maps a raw resource id to a SoundPool sample id. It is written inside GlobalScope
     * coroutines and read by the stop methods from the caller's thread.
     */
    private val mpHash = ConcurrentHashMap<Int, Int>()
    /**
     * Asset path to sample id, filled by loadSound(context, path) and read by playSoundFile.
     */
    private val soundsIds = HashMap<String, Int>()
    /**
     * From API 21 on the builder is used, and older devices use the legacy constructor on the
     * music stream.
     */
    private val soundPool: SoundPool =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder().setMaxStreams(MAX_STREAMS).build()
        } else {
            SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0)
        }
    /**
     * A resource id whose MediaPlayer.create call returned null is stored with a null value.
     */
    private val mpHashMusic = hashMapOf<Int, MediaPlayer?>()


    fun playCameraShutter(ctx: Context) {

        playSound(ctx, R.raw.camera_shutter)
    }

    fun playOpenGiftSound(ctx: Context) {
        playSound(ctx, R.raw.opengift)
    }

    fun playOpenMapSound(ctx: Context) {
        playSound(ctx, R.raw.openmap)
    }

    fun playBackgroundMusicFromString(ctx: Context, musicTitle: String?) {
        try {
            // getIdentifier returns 0 when no raw resource has that name, so an unknown title
            // plays nothing. The true argument makes the track loop.
            val id = ctx.resources.getIdentifier(musicTitle, "raw", ctx.packageName)

            if (id != 0) {
                playMusic(ctx, id, true, VOLUME_STANDARD)
            }
        } catch (e: Exception) {

        }
    }

    fun stopBackgroundMusicFromString(ctx: Context, musicTitle: String?) {
        try {
            // This stops only a player that playMusic already created for the same resource, and
            // it is not released.
            val id = ctx.resources.getIdentifier(musicTitle, "raw", ctx.packageName)

            if (id != 0) {
                stopMusic(id)
            }
        } catch (e: Exception) {

        }
    }


    fun playLightSwitch(ctx: Context) {
        val id = ctx.resources.getIdentifier("switch_light", "raw", ctx.packageName)
        playSound(ctx, id)
    }

    fun playStretch(ctx: Context) {
        playSound(ctx, R.raw.stretch1)
    }

    fun playTouchFeedback(ctx: Context) {

        playSound(ctx, R.raw.click)

    }

    fun playFloflu(context: Context) {
        playSound(context, R.raw.floflu)
    }

    fun playBiplane(context: Context) {
        val id = context.resources.getIdentifier("aereo", "raw", context.packageName)
        playSound(context, id)
    }

    fun playShhh(context: Context?) {
        try {
            // A null context throws at !!, and the catch swallows it, so nothing plays.
            val id = context!!.resources.getIdentifier("shhhh", "raw", context.packageName)
            playSound(context, id, false, VOLUME_STANDARD)
        } catch (e: Exception) {

        }
    }

    fun playIntroPeople(context: Context?) {

        try {

            val id = context!!.resources.getIdentifier("intro_people", "raw", context.packageName)
            playSound(context, id, false, VOLUME_STANDARD)

        } catch (e: Exception) {

        }
    }


    private fun playSound(
        ctx: Context,
        rawResource: Int,
        loop: Boolean = false,
        volume: Float = 1f
    ) {

        val audioManager =
            ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        soundPool.setVolume(AudioManager.STREAM_MUSIC, streamVolume.toFloat(), 0f)

        GlobalScope.launch {

            // Example: on the first click call the resource is not cached, so the listener is set
            // and the load returns, say, sample 3, which the callback plays. On the next call 3 is
            // found here and replayed without loading.
            if (mpHash.containsKey(rawResource)) {

                val soundToPlay = mpHash[rawResource]!!
                soundPool.stop(soundToPlay)
                soundPool.play(soundToPlay, volume, volume, 1, 0, 1f)

            } else {
                // A new sample cannot play until SoundPool has finished loading it, so playback
                // waits for the load-complete callback. The pool holds only one such listener, so
                // it is set before the load and plays whichever sample has just loaded.
                soundPool.setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener { soundPool, sampleId, status ->
                    soundPool.play(sampleId, volume, volume, 1, 0, 1f)
                })

                // loadSound also stores the id in mpHash, so the entry exists before any later
                // call can check it.
                val soundId = loadSound(ctx, rawResource)

                mpHash[rawResource] = soundId
            }
        }
    }


    /**
     * Play audio file previously loaded from the assets
     */
    private fun playSoundFile(ctx: Context, path: String) {

        // If the path was never passed to loadSound(context, path), the !! below throws, the error
        // is printed and nothing plays.
        GlobalScope.launch {

            try {

                val audioManager =
                    ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                soundPool.setVolume(AudioManager.STREAM_MUSIC, streamVolume.toFloat(), 0f)
                soundPool.play(soundsIds[path]!!, 1f, 1f, 0, 0, 1f)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }




    fun speak(context: Context, stringMessage: String) {

        // When muted, the call returns before the current engine is shut down or a new one is
        // created.
        if (isMute) {

            JsonProp.logd(TAG, "Speak: is muted")

            return
        }

        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // This is the level the utterance listener writes back to the music stream.
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        try {
            // Every call shuts the previous engine down and creates a new one, so onDestroyTTS
            // reaches the only engine still bound. Each callback speaks on its own engine.
            mTts?.shutdown()
            // The init listener must refer to the engine it belongs to, and that engine does not
            // exist while its constructor runs, so lateinit lets the lambda capture it.
            lateinit var tts: TextToSpeech
            tts = TextToSpeech(
                context
            ) { status ->

                try {

                    @Suppress("DEPRECATION")
                    tts.setOnUtteranceCompletedListener {
                        audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            streamVolume,
                            0
                        )
                    }

                    // QUEUE_FLUSH drops anything still queued on this engine. The status passed to
                    // the init listener is not checked before speaking.
                    tts.speak(stringMessage, TextToSpeech.QUEUE_FLUSH, null)

                } catch (e: Exception) {

                }
            }
            mTts = tts
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The reference is kept after shutdown, so the next speak calls shutdown on this engine again
     * before it replaces it.
     */
    fun onDestroyTTS() {
        if (mTts != null) {
            mTts!!.stop()
            mTts!!.shutdown()
            Log.d(TAG, "TTS Destroyed")
        }
    }

    /**
     * This returns the cached sample id for a resource that is already loaded. It returns 0 if
     * loading throws, for example when no raw resource has that id.
     */
    fun loadSound(ctx: Context, rawResource: Int?): Int {
        val soundId: Int

        if (!mpHash.containsKey(rawResource)) {
            try {
                // The priority is 1, and the returned id is usable only after the load-complete
                // callback fires.
                soundId = soundPool.load(ctx, rawResource!!, 1)
                mpHash[rawResource] = soundId
            } catch (e: Exception) {

                return 0
            }
        } else {
            soundId = mpHash[rawResource]!!
        }

        return soundId
    }

    fun loadSound(context: Context, path: String) {

        try {

            // openFd works only on assets stored uncompressed in the package. An IOException, such
            // as one for a missing path, is printed and leaves no entry in soundsIds.
            val descriptor = context.assets.openFd(path)
            soundsIds[path] =
                soundPool.load(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length, 1)
            // SoundPool.load has already received the descriptor, so it can be closed here.
            descriptor.close()

        } catch (e: IOException) {
            e.printStackTrace()
        }


    }

    /**
     * stop one file sound
     *
     * @param rawResource
     */
    fun stopMusic(rawResource: Int) {

        try {
            // With no player for this id, get returns null and !! throws, which is caught, so
            // stopping music that never started does nothing.
            mpHashMusic.get(rawResource)!!.stop()
        } catch (e: Exception) {

        }

    }

    fun stopAll() {

        // The sample ids and players stay in their maps, so later play calls reuse them.
        for (soundId in mpHash.values) {
            try {
                soundPool.stop(soundId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        for (player in mpHashMusic.values) {
            try {
                player!!.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The same stop loop as the first half of stopAll, but music players keep playing.
     */
    fun stopEffects() {

        if (mpHash != null) {
            for (soundId in mpHash.values) {
                try {
                    soundPool.stop(soundId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }
    }


    private fun playMusic(
        ctx: Context,
        rawResource: Int,
        loop: Boolean,
        volume: Float
    ) {

        GlobalScope.launch {
            try {

                val am = ctx
                    .getSystemService(Context.AUDIO_SERVICE) as AudioManager

                val streamVolume = am
                    .getStreamVolume(AudioManager.STREAM_MUSIC)

                // This writes the level just read back to the music stream.
                am.setStreamVolume(
                    AudioManager.STREAM_MUSIC, streamVolume, 0
                )

                var mp: MediaPlayer? = null
                // Esiste riferimento al mediaplayer

                if (!mpHashMusic.containsKey(rawResource)) {
                    mp = MediaPlayer.create(ctx.applicationContext, rawResource)
                    mpHashMusic[rawResource] = mp // Mantiene visibilità del mediaplayer
                } else {

                    mp = mpHashMusic[rawResource]
                }


                mp?.apply {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val audioAttributes =
                            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        setAudioAttributes(audioAttributes)
                    } else { // versions before than 5.0
                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                    }

                    isLooping = loop
                    setVolume(volume, volume)

                    // ferma la riproduzione dello stesso file già in riproduzione
                    if (isPlaying) {
                        stop()
                    }
                    try {
                        // The listener is set before prepareAsync runs in playMusicTask, so
                        // playback starts once preparation finishes.
                        setOnPreparedListener { mediaPlayer -> mediaPlayer.start() }

                        // The Deferred is not awaited. playMusicTask catches its own errors.
                        GlobalScope.async(Dispatchers.Default) {
                            playMusicTask(mp!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * A player fresh from MediaPlayer.create is prepared, one stopped before is not: stopping
     * puts both in the same state, and preparing again fires the prepared listener, which starts
     * playback.
     */
    private fun playMusicTask(mp: MediaPlayer) {
        try {
            mp.stop()
            mp.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getDeviceVolume(context: Context): Float {
        val am =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager


        val currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // Example: level 7 on a stream whose maximum is 15 gives 7 / 15 ≈ 0.467, and a silent
        // stream gives 0.
        return currentVolume.toFloat() / maxVolume
    }

}

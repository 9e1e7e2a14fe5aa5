/*
 * Holds a set of small, unrelated callback implementations and static helpers for a music player.
 * The class answers several library interfaces: it writes GIF bytes to a cache file, steps a
 * cursor, calls a cast service and completes a task, animates pager pages and turns a binder into
 * a service interface. Its companion object holds identity marker objects for coroutine job
 * states, shared instances and stateless helpers. These helpers convert between Song, SongEntity
 * and SongInfo, check arguments, read cursor columns, describe audio files and resume
 * continuations. They also build album-art collages: createCollage loads art per distinct album
 * through loadAlbumArt, fills a 3x3 grid through createRepeatedImages, then rotates and crops the
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.extensions

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.IBinder
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import app.binding.BinderAdapter
import app.cast.internal.SchemaMarker
import castservice.CastServiceClient
import castservice.CastServiceStub
import jobs.EmptyJobState
import code.name.monkey.retromusic.R
import code.name.monkey.retromusic.db.PlaylistEntity
import code.name.monkey.retromusic.db.SongEntity
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.util.MusicUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.Util
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.shape.ShapePath
import decor.DecoratorOptions
import decor.ViewDecorator
import eventstore.SqlEventDatabase
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.ArrayDeque
import java.util.Locale
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.toState
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.updateUndispatchedCompletion
import org.jaudiotagger.audio.AudioFile
import org.jaudiotagger.audio.AudioFileIO
import playservices.PlayServiceProxy
import songinfo.SongInfo
import kotlin.coroutines.Continuation

/**
 * One class implements all of these interfaces, so any single instance can be handed to any of
 * those callers, and each method casts its untyped arguments to the one type it expects.
 */
open class AppExtensions() : ResourceEncoder<GifDrawable>, ViewDecorator, SchemaMarker,
    RemoteCall<Any?, Any?>, SqlEventDatabase.Operation,
    BinderAdapter, ViewPager.PageTransformer, v6.j_2.b_2 {

    /**
     * Ignores its argument and produces the same state as the no-argument constructor.
     */
    constructor(ignored: DecoratorOptions) : this()

    override fun create(): Any {
        // Returns a new empty deque on each call, so callers never share one.
        return ArrayDeque<Any?>()
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE tells the image cache that encode writes the original GIF bytes rather than a
        // re-encoded image.
        return EncodeStrategy.SOURCE
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        var encoded: Boolean
        try {
            // Copies the drawable's whole backing buffer into the file; a partial write that
            // throws IOException is reported as false.
            ByteBufferUtil.toFile(drawable.buffer, file)
            encoded = true
        } catch (e: IOException) {
            // The warning is logged only when the tag is enabled at WARN level, but false is
            // returned either way.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            encoded = false
        }
        return encoded
    }

    override fun apply(t: Any?): Any {
        // Advances the cursor one row and returns whether a row was there, so repeated calls walk
        // the cursor until false; a non-Cursor argument throws ClassCastException.
        return (t as Cursor).moveToNext()
    }

    override fun accept(t: Any, u: Any) {
        val client = t as CastServiceClient
        // The task receives its null result only after C1 returns; if C1 throws, setResult is
        // never reached and the task stays incomplete.
        val completion = u as TaskCompletionSource<Any?>
        (client.getServiceInterface() as CastServiceStub).C1()
        completion.setResult(null)
    }

    /**
     * position is the page's offset from the centred page in page widths: 0 is centred, -1 is one
     * page to the left, and 1 is one page to the right.
     */
    override fun transformPage(page: View, position: Float) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.alpha = 0f
        } else if (position <= 0) { // [-1,0]
            page.alpha = 1f
            // Pages leaving to the left tilt in proportion to how far they have moved, for example
            // -22.5 degrees at position -0.5.
            page.rotation = 45f * position
            // page.width / 3 is integer division before the float multiply, so a 1080-pixel page
            // at -0.5 moves by 360 * -0.5 = -180 pixels.
            page.translationX = page.width / 3 * position
        } else {
            page.alpha = 1f
            page.rotation = 0f
            // Shrinks by 40 pixels per page of offset relative to the width, for example (1000 -
            // 40 * 0.5) / 1000 = 0.98 for a 1000-pixel page at 0.5.
            val scaleFactor = (page.width - 40 * position) / page.width
            page.scaleX = scaleFactor

            page.scaleY = scaleFactor
            // Cancels the pager's own sideways slide, so pages to the right stay stacked behind
            // the current one and drop 32 pixels per page instead. Positions above 1 also take
            // this branch.
            page.translationX = -page.width * position
            page.translationY = 40 * 0.8f * position
        }
    }

    override fun asInterface(obj: IBinder): Any? {
        // Hands the binder to the proxy's asInterface and returns its result unchanged.
        return PlayServiceProxy.asInterface(obj)
    }


    open fun unimplemented(path: ShapePath, totalCutoff: Float, leftCornerSize: Float, rightCornerSize: Float) {
        throw NullPointerException()

    }




    companion object {
        /**
         * Mutable shared slot that starts as null; as a JvmField it appears to Java as a static
         * field.
         */
        @JvmField
        var instance: AppExtensions? = null

        @JvmField
        val defaultInstance = AppExtensions()

        /**
         * Each Symbol is a distinct marker object, and code compares these markers by identity, so
         * two markers with the same name text are still different values.
         */
        @JvmField
        val completingAlready: Any = Symbol("COMPLETING_ALREADY")

        /**
         * Reuses the library's own marker rather than a new Symbol, so identity checks against the
         * library constant match this field.
         */
        @JvmField
        val completingWaitingChildren: Any = COMPLETING_WAITING_CHILDREN

        @JvmField
        val completingRetry: Any = Symbol("COMPLETING_RETRY")

        @JvmField
        val tooLateToCancel: Any = Symbol("TOO_LATE_TO_CANCEL")


        @JvmField
        val sealed: Any = Symbol("SEALED")

        @JvmField
        val emptyNew: EmptyJobState = EmptyJobState(false)

        @JvmField
        val emptyActive: EmptyJobState = EmptyJobState(true)

        @JvmField
        val noValue: Any = Symbol("NO_VALUE")

        @JvmField
        val undefined: Any = Symbol("UNDEFINED")

        @JvmField
        val reusableClaimed: Any = Symbol("REUSABLE_CLAIMED")

        /**
         * defaultInstance, noOpCallback and emptyInstance each call the constructor separately, so
         * they are three distinct objects.
         */
        @JvmField
        val noOpCallback: BinderAdapter = AppExtensions()


        @JvmField
        val emptyInstance: AppExtensions = AppExtensions()

        /**
         * Copies the song's fields into a playlist row for the given playlist. The id, title and
         * other song fields are kept in the same order that songEntityToSong reads them back.
         */
        @JvmStatic
        fun songToSongEntity(song: Song, playlistId: Long): SongEntity {
            return SongEntity(
                0,
                playlistId,
                song.id,
                song.title,
                song.trackNumber,
                song.year,
                song.duration,
                song.data,
                song.dateModified,
                song.albumId,
                song.albumName,
                song.artistId,
                song.artistName,
                song.composer,
                song.albumArtist
            )
        }

        /**
         * Maps each entity through songEntityToSong, keeping order; an empty list gives an empty
         * list.
         */
        @JvmStatic
        fun songEntitiesToSongs(songs: List<SongEntity>): List<Song> {
            return songs.map { songEntityToSong(it) }
        }

        /**
         * Every song gets the same playlistEntity.playlistId; a song listed twice yields two rows.
         */
        @JvmStatic
        fun songsToPlaylistEntities(
            songs: List<Song>,
            playlistEntity: PlaylistEntity
        ): List<SongEntity> {
            return songs.map {
                songToSongEntity(it, playlistEntity.playlistId)
            }
        }

        @JvmStatic
        fun unwrapDeferred(value: Any?): Any? {
            // A value that is not a boxed incomplete state, or a box holding null, comes back unchanged.
            return value.unboxState()
        }


        /**
         * toString is called only when the check fails; a null supplier gives the message "null".
         */
        @JvmStatic
        fun check(expression: Boolean, errorMessageSupplier: Any?) {
            if (!expression) {
                throw IllegalArgumentException(errorMessageSupplier.toString())
            }
        }
        /**
         * Zero passes and is returned unchanged; any negative index throws without a message.
         */
        @JvmStatic
        fun requireNonNegative(index: Int): Int {
            if (index < 0) {
                throw IllegalArgumentException()
            } else {
                return index
            }
        }
        /**
         * Same rule as the overload above, but the exception carries message, which may be null.
         */
        @JvmStatic
        fun requireNonNegative(index: Int, message: String?): Int {
            if (index < 0) {
                throw IllegalArgumentException(message)
            } else {
                return index
            }
        }
        /**
         * Returns the same reference when it is non-null, so the call can wrap an expression
         * inline.
         */
        @JvmStatic
        fun requireNonNull(obj: Any?, messageSupplier: Any?): Any? {
            if (obj == null) {
                throw NullPointerException(messageSupplier.toString())
            } else {
                return obj
            }
        }
        /**
         * Unlike check, a false expression throws IllegalStateException with the message used as
         * given.
         */
        @JvmStatic
        fun checkState(expression: Boolean, errorMessage: String?) {
            if (!expression) {
                throw IllegalStateException(errorMessage)
            }
        }
        /**
         * Renders the view at its current size into a new bitmap of the given config; a view that
         * has not been laid out throws instead of producing an empty image.
         */
        @JvmStatic
        fun View.drawToBitmap(config: Bitmap.Config): Bitmap {
            if (!ViewCompat.isLaidOut(this)) {
                throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
            }

            // A laid-out view with zero width or height makes createBitmap throw here.
            val bitmap = Bitmap.createBitmap(width, height, config)
            val canvas = Canvas(bitmap)
            // Shifts the canvas back by the scroll offset, so with scrollY 300 the content at y =
            // 300 lands on the bitmap's top edge.
            canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
            draw(canvas)
            return bitmap
        }

        /**
         * Shows the view with the resolved text, typeface and colour, or hides it when there is
         * nothing to show.
         */
        @JvmStatic
        fun MaterialDialog.setTextOrHide(
            view: TextView,
            res: Int? = null,
            text: CharSequence? = null,
            fallbackRes: Int = 0,
            typeface: Typeface?,
            textColor: Int? = null,
        ) {
            // text wins when non-null; otherwise res, then fallbackRes, is looked up. A resource
            // id of 0 counts as none, so text null, res null and fallbackRes 0 give null and the
            // view is hidden.
            val content = text ?: (res ?: fallbackRes).takeIf { it != 0 }?.let { this.windowContext.resources.getText(it) }
            if (content != null) {
                // When there is content, the view must have a View parent, because that parent is
                // made visible too.
                val parent = view.parent as View
                parent.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
                view.text = content
                typeface?.let { view.typeface = it }
                with(MDUtil) {
                    view.maybeSetTextColor(windowContext, textColor, null)
                }
            } else {
                // Only the view itself is hidden; the parent keeps whatever visibility it had.
                view.visibility = View.GONE
            }
        }
        /**
         * Blocks while album art loads, so it must run off the UI thread, and with two or more
         * songs createRepeatedImages throws on a foreground thread.
         */
        @JvmStatic
        fun createCollage(
            context: Context,
            songs: List<Song>
        ): Bitmap? {
            val size = 1600
            // (1600 * 0.3333333333).toInt() is 533 pixels per cell; with 50-pixel gaps, the third
            // column starts at 1166 and its last 99 pixels fall past the 1600 canvas edge.
            val imageSize = (size * 0.3333333333).toInt()
            val imageMargin = 50
            val rotateDegree = 9.0f
            val centerTranslation = 400

            // No songs gives the bundled default art. A single song gives its album art directly,
            // which is null when that load fails.
            // Two or more songs give null too when no album's art loads.
            return if (songs.isEmpty()) {
                BitmapFactory.decodeResource(context.resources, R.drawable.default_album_art)
            } else if (songs.size == 1) {
                loadAlbumArt(context, songs[0].albumId)
            } else {
                // Keeps each album id once, in first-seen order, so several songs from one album
                // give one cover.
                val albumArtURIs = ArrayList<Long>()
                for (song in songs) {
                    // Skip if present
                    if (albumArtURIs.contains(song.albumId)) continue
                    albumArtURIs.add(song.albumId)
                }
                val albumCoverBitmaps = ArrayList<Bitmap>()
                for (albumArtURI in albumArtURIs) {
                    val bitmap = loadAlbumArt(context, albumArtURI)
                    if (bitmap != null) {
                        albumCoverBitmaps.add(bitmap)
                    }
                    // Stops after nine covers load, since the grid has nine cells; albums whose
                    // art fails to load do not count.
                    if (albumCoverBitmaps.size == 9) break
                }
                if (albumCoverBitmaps.isEmpty()) return null
                val imageBitmaps = createRepeatedImages(albumCoverBitmaps)
                val finalBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(finalBitmap)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                for ((index, imageBitmap) in imageBitmaps.withIndex()) {

                    val albumArt = imageBitmap
                    val scaledBmp = Bitmap.createScaledBitmap(
                        albumArt,
                        imageSize,
                        imageSize,
                        true
                    )

                    // Cells fill row by row, for example index 4 is row 1, column 1, drawn at 533
                    // + 50 = 583 on both axes.
                    val row = index / 3 ; val col = index % 3
                    canvas.drawBitmap(
                        scaledBmp,
                        imageSize * col + imageMargin * col.toFloat(),
                        imageSize * row + imageMargin * row.toFloat(),
                        paint
                    )
                    // Only the scaled copy is recycled; the source bitmaps can appear in several
                    // cells and are still needed.
                    scaledBmp.recycle()
                }
                val matrix = Matrix()
                matrix.postRotate(rotateDegree)

                // Rotating by 9 degrees makes a larger bitmap, about 1600 * (cos 9 + sin 9) ≈ 1831
                // pixels square, with the corners around the tilted grid left transparent.
                val rotatedBitmap = Bitmap.createBitmap(
                    finalBitmap,
                    0,
                    0,
                    size,
                    size,
                    matrix,
                    true
                )
                finalBitmap.recycle()

                // 1600 - 600 = 1000, so the crop covers x and y from 400 to 1400 of the rotated
                // image, inside the tilted grid.
                val secondImageSize = size - (centerTranslation * 1.5).toInt()
                val secondBitmap = Bitmap.createBitmap(
                    rotatedBitmap,
                    centerTranslation,
                    centerTranslation,
                    secondImageSize,
                    secondImageSize
                )
                rotatedBitmap.recycle()
                finalBitmap.recycle()
                secondBitmap
            }
        }
        /**
         * Requests the album's cover scaled to 200 by 200 with 20-pixel rounded corners and waits
         * for it. Any exception, including a missing cover, yields null.
         */
        @JvmStatic
        fun loadAlbumArt(context: Context, albumId: Long): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                val request = Glide.with(context)
                    .asBitmap()
                    .transform(RoundedCorners(20))
                    .load(MusicUtil.getAlbumCoverUri(albumId))
                // submit starts the load and get blocks the calling thread until the bitmap or an
                // error arrives.
                val target = request.submit(200, 200)
                bitmap = target.get()
            } catch (e: Exception) {
            }
            return bitmap
        }

        private fun createRepeatedImages(albumCoverBitmaps: ArrayList<Bitmap>): List<Bitmap> {
            // This method can only be called on non-UI thread
            if (!Util.isOnBackgroundThread()) {
                throw IllegalArgumentException("You must call this method on a background thread")
            }

            val albumArtWorks: List<Bitmap>
            // Spreads fewer than nine covers over the nine cells in reading order. createCollage
            // returns before calling this method with an empty list.
            when (albumCoverBitmaps.size) {
                1 -> {
                    // Repeat the same image for all of the 9 images
                    val bitmap = albumCoverBitmaps[0]
                    albumArtWorks =
                        listOf(
                            bitmap, bitmap, bitmap,
                            bitmap, bitmap, bitmap,
                            bitmap, bitmap, bitmap
                        )
                }

                // With two covers the cells form a checkerboard, with the first cover in the
                // corners and centre.
                2 -> {
                    val bitmap = albumCoverBitmaps[0]
                    val bitmap1 = albumCoverBitmaps[1]
                    albumArtWorks =
                        listOf(
                            bitmap, bitmap1, bitmap,
                            bitmap1, bitmap, bitmap1,
                            bitmap, bitmap1, bitmap
                        )
                }

                // Each row is the previous one shifted right by one, so every row and every column
                // holds all three covers.
                3 -> {
                    val bitmap = albumCoverBitmaps[0]
                    val bitmap1 = albumCoverBitmaps[1]
                    val bitmap2 = albumCoverBitmaps[2]
                    albumArtWorks =
                        listOf(
                            bitmap, bitmap1, bitmap2,
                            bitmap2, bitmap, bitmap1,
                            bitmap1, bitmap2, bitmap
                        )
                }

                // The four covers cycle in reading order (0, 1, 2, 3, 0, 1, 2, 3, 0), so the first
                // one fills both the first and last cell.
                4 -> {
                    val bitmap = albumCoverBitmaps[0]
                    val bitmap1 = albumCoverBitmaps[1]
                    val bitmap2 = albumCoverBitmaps[2]
                    val bitmap3 = albumCoverBitmaps[3]
                    albumArtWorks =
                        listOf(
                            bitmap, bitmap1, bitmap2,
                            bitmap3, bitmap, bitmap1,
                            bitmap2, bitmap3, bitmap
                        )
                }

                else -> {
                    // Five to eight covers: only the first five are used, with the fifth in the
                    // centre, and any sixth to eighth are left out.
                    if (albumCoverBitmaps.size < 9) {

                        val bitmap = albumCoverBitmaps[0]
                        val bitmap1 = albumCoverBitmaps[1]
                        val bitmap2 = albumCoverBitmaps[2]
                        val bitmap3 = albumCoverBitmaps[3]

                        val bitmap4 = albumCoverBitmaps[4]
                        albumArtWorks =
                            listOf(
                                bitmap, bitmap1, bitmap2,
                                bitmap3, bitmap4, bitmap1,
                                bitmap2, bitmap3, bitmap
                            )
                    } else {
                        // Nine images are used as they are
                        albumArtWorks = albumCoverBitmaps
                    }
                }
            }

            return albumArtWorks
        }
        /**
         * Each cursor helper wraps both a missing column and a failed read in
         * IllegalStateException naming the column.
         */
        @JvmStatic
        fun Cursor.getIntColumn(column: String): Int {
            return try {
                this.getInt(this.getColumnIndexOrThrow(column))
            } catch (e: Throwable) {
                throw IllegalStateException("invalid column $column", e)
            }
        }
        @JvmStatic
        fun Cursor.getLongColumn(column: String): Long {
            return try {
                this.getLong(this.getColumnIndexOrThrow(column))
            } catch (e: Throwable) {
                throw IllegalStateException("invalid column $column", e)
            }
        }
        @JvmStatic
        fun Cursor.getStringColumn(column: String): String {
            return try {
                // A SQL NULL makes !! throw, so it is also reported as "invalid column"; use
                // getNullableStringColumn where null is allowed.
                this.getString(this.getColumnIndexOrThrow(column))!!
            } catch (e: Throwable) {
                throw IllegalStateException("invalid column $column", e)
            }
        }
        @JvmStatic
        fun Cursor.getNullableStringColumn(column: String): String? {
            return try {
                this.getString(this.getColumnIndexOrThrow(column))
            } catch (e: Throwable) {
                throw IllegalStateException("invalid column $column", e)
            }
        }
        /**
         * Copies the same thirteen song fields as songToSongEntity and adds localToCloudMap as the
         * last argument.
         */
        @JvmStatic
        fun songToSongInfo(song: Song, localToCloudMap: Long): SongInfo {
            return SongInfo(
                song.id,
                song.title,
                song.trackNumber,
                song.year,
                song.duration,
                song.data,
                song.dateModified,
                song.albumId,
                song.albumName,
                song.artistId,
                song.artistName,
                song.composer,
                song.albumArtist,
                localToCloudMap
            )
        }
        /**
         * Reads back the thirteen fields that songToSongEntity stored, so a round trip keeps the
         * song's own data while the playlist id stays behind in the entity.
         */
        @JvmStatic
        fun songEntityToSong(songEntity: SongEntity): Song {
            return Song(
                songEntity.id,
                songEntity.title,
                songEntity.trackNumber,
                songEntity.year,
                songEntity.duration,
                songEntity.data,
                songEntity.dateModified,
                songEntity.albumId,
                songEntity.albumName,
                songEntity.artistId,
                songEntity.artistName,
                songEntity.composer,
                songEntity.albumArtist
            )
        }

        /**
         * Inverse of songToSongInfo: localToCloudMap is dropped.
         */
        @JvmStatic
        fun songInfoToSong(songInfo: SongInfo): Song {
            return Song(
                songInfo.id,
                songInfo.title,
                songInfo.trackNumber,
                songInfo.year,
                songInfo.duration,
                songInfo.data,
                songInfo.dateModified,
                songInfo.albumId,
                songInfo.albumName,
                songInfo.artistId,
                songInfo.artistName,
                songInfo.composer,
                songInfo.albumArtist
            )
        }
        /**
         * Returns "-" when the file is missing and " - " when the file exists but any step of
         * reading its header or formatting throws.
         */
        @JvmStatic
        fun getFileInfo(song: Song): String {
            val file = File(song.data)
            if (file.exists()) {
                val audioFile: AudioFile
                return try {
                    audioFile = AudioFileIO.read(File(song.data))
                    // Despite the name, this is the uppercased file extension, for example "MP3"
                    // for a path ending in ".mp3".
                    val mimeType = MimeTypeMap.getFileExtensionFromUrl(
                        URLEncoder.encode(
                            Uri.fromFile(file).toString(),
                            "utf-8"
                        )
                    ).uppercase(Locale.ROOT)
                    val bitrate = audioFile.audioHeader.bitRate
                    val samplingRate = audioFile.audioHeader.sampleRate
                    // The sample rate comes as text and is turned into kilohertz, for example
                    // "44100" becomes 44.1, giving "MP3 • 320 kb/s • 44.1 kHz"; non-numeric text
                    // throws and gives " - ".
                    val khz = (Integer.parseInt(samplingRate) / 1000.0).toFloat()
                    "$mimeType • $bitrate kb/s • $khz kHz"
                } catch (e: Exception) {
                    " - "
                }
            } else return "-"
        }

        /**
         * Resumes a continuation on the dispatcher it asks for, queues it on an active unconfined
         * loop, or runs it on the spot. On the spot, a cancelled job turns the value into a
         * failure.
         */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun resumeCancellableWith(
            continuation: Continuation<Any?>,
            value: Result<Any?>,
            onCancellation: ((Throwable) -> Unit)?
        ) {
            // Continuations that are not dispatched ones are resumed directly.
            val dispatched = continuation as? DispatchedContinuation<Any?> ?: return continuation.resumeWith(value)
            // When onCancellation is supplied, a successful value is wrapped together with it,
            // which is the CompletedWithCancellation case handled below.
            val state = value.toState(onCancellation)
            // In this branch the state is stored with resumeMode 1 before dispatch is handed the
            // continuation, so it is in place when dispatch runs.
            if (dispatched.dispatcher.isDispatchNeeded(dispatched.context)) {
                dispatched._state = state
                dispatched.resumeMode = 1
                dispatched.dispatcher.dispatch(dispatched.context, dispatched)
            } else {
                // executes block in current thread
                val eventLoop = ThreadLocalEventLoop.eventLoop
                // While an unconfined loop is already running on this thread, the continuation is
                // queued on that loop rather than run nested inside it.
                if (eventLoop.isUnconfinedLoopActive) {
                    dispatched._state = state
                    dispatched.resumeMode = 1
                    eventLoop.dispatchUnconfined(dispatched)
                } else {
                    // incrementUseCount(true) is paired with decrementUseCount(true) in the finally
                    // block, so the pair stays balanced even when resuming throws.
                    eventLoop.incrementUseCount(true)
                    try {
                        var handled = false
                        val job = dispatched.context.get(Job)
                        // When the context holds a job that is no longer active, the continuation is
                        // resumed with its cancellation exception instead of value. A
                        // CompletedWithCancellation state first has onCancellation called with it.
                        if (job != null && !job.isActive) {
                            val ce = job.getCancellationException()
                            if (state is CompletedWithCancellation) {
                                state.onCancellation(ce)
                            }
                            dispatched.resumeWith(Result.failure(ce))
                            handled = true
                        }
                        if (!handled) {
                            val delegate = dispatched.continuation

                            val context = delegate.context
                            // The thread context set up here is restored in the finally block
                            // below. The restore happens only when undispatchedCompletion is null
                            // or its clearThreadContext() returns true.
                            val countOrElement = updateThreadContext(context, dispatched.countOrElement)
                            // The undispatched completion is looked up only when
                            // updateThreadContext actually installed thread elements.
                            val undispatchedCompletion =
                                if (countOrElement !== NO_THREAD_ELEMENTS) delegate.updateUndispatchedCompletion(
                                    context,
                                    countOrElement
                                ) else null
                            try {
                                dispatched.continuation.resumeWith(value)
                            } finally {
                                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                    restoreThreadContext(
                                        context,
                                        countOrElement
                                    )
                                }
                            }
                        }
                        // Keeps processing unconfined events until none is left.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        // Anything thrown while resuming or in that loop goes to handleFatalException
                        // instead of propagating.
                        dispatched.handleFatalException(e, null)
                    } finally {
                        eventLoop.decrementUseCount(true)
                    }
                }
            }
        }


        /**
         * Delegates to resumeCancellableWith without a cancellation callback, so the stored state
         * never carries one.
         */
        @JvmStatic
        fun resumeCancellableWithDefault(
            continuation: Continuation<Any?>,
            value: Result<Any?>,
            onCancellation: ((Throwable) -> Unit)?,
            i: Int,
        ) {
            resumeCancellableWith(continuation, value, null)
        }
    }
}
